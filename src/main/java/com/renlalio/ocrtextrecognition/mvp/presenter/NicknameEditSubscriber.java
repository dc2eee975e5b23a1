package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.content.DialogInterface;

import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.PersonalView;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Handles the reply to a nickname change for PersonalPresenter. It keeps the new nickname and the
 * dialog so it can apply the result locally and close the dialog.
 */
class NicknameEditSubscriber extends ErrorHandleSubscriber<Resp> {
    final PersonalPresenter presenter;
    final String nickname;
    final DialogInterface dialog;

    NicknameEditSubscriber(PersonalPresenter presenter, RxErrorHandler rxErrorHandler, String nickname, DialogInterface dialog) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.nickname = nickname;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Resp resp) {
        // Only code 1 counts as success. Any other code leaves currentUser unchanged.
        if (resp.getCode() == 1) {
            ToastUtils.showToast(R.string.personal_nickname_edit_success);
            // The nickname must be set first: showSuccess reads it back from currentUser, and the
            // cached user bean must carry the new value.
            presenter.currentUser.setNickName(nickname);
            ((PersonalView) presenter.view()).showSuccess(presenter.currentUser.getNickName());
            AppCache.setUserBean(presenter.currentUser);
            dialog.dismiss();
        } else {
            dialog.dismiss();
            ToastUtils.showToast(R.string.personal_nickname_edit_error);
        }
    }

    @Override
    public void onError(Throwable t) {
        // A failed request only shows a toast. This method does not dismiss the dialog or change
        // currentUser.
        ToastUtils.showToast(R.string.personal_network_error2);
    }
}
