package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.content.DialogInterface;

import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.FeedbackView;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Handles the reply to a nickname change. Only a reply code of 1 applies the new name; any other
 * code just closes the dialog and shows a failure toast.
 */
class NickNameEditSubscriber extends ErrorHandleSubscriber<Resp> {

    final FeedbackPresenter presenter;
    final UserBean user;
    final String nickName;
    final DialogInterface dialog;

    NickNameEditSubscriber(FeedbackPresenter presenter, RxErrorHandler rxErrorHandler, UserBean user, String nickName, DialogInterface dialog) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.user = user;
        this.nickName = nickName;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Resp resp) {
        if (resp.getCode() == 1) {
            ToastUtils.showToast(R.string.personal_nickname_edit_success);
            // Set first so the view and the cache both receive the new name.
            user.setNickName(nickName);
            ((FeedbackView) presenter.view()).showPhone(user.getNickName());
            AppCache.setUserBean(user);
            dialog.dismiss();
        } else {
            dialog.dismiss();
            ToastUtils.showToast(R.string.personal_nickname_edit_error);
        }
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.showToast(R.string.feedback_server_exception);
    }
}
