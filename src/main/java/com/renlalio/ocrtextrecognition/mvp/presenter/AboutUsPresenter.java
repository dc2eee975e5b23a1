/*
 * Copies the cached user's account to the system clipboard and confirms with a toast. The
 * application field supplies the clipboard service, so it has to be set before copyAccount runs.
 * onDestroy clears it, so copyAccount must not be called after that.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.AboutUsView;
import com.renlalio.ocrtextrecognition.contract.IAboutUsModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AboutUsPresenter extends BasePresenter<IAboutUsModel, AboutUsView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public AboutUsPresenter(IAboutUsModel model, AboutUsView rootView) {
        super(model, rootView);
    }

    /**
     * Returns without touching the clipboard or showing a toast when no user is cached or the
     * account is null or empty, because TextUtils.isEmpty treats both cases as empty.
     */
    public void copyAccount() {
        ClipboardManager cm = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        UserBean userBean = AppCache.getUserBean();
        String account = null;
        if (userBean != null) {
            account = AppCache.getUserBean().getAccount();
        }
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", account));
        // The toast shows only after a non-empty account was placed on the clipboard.
        ToastUtils.showToast(R.string.contact_us_copy);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, copyAccount would fail at getSystemService, so the view must stop calling it
        // once the presenter is destroyed.
        this.application = null;
    }

}
