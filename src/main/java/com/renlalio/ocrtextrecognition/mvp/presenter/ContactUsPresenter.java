/*
 * Copies one of three contact strings from resources to the system clipboard, chosen by an index,
 * then shows the copy confirmation toast. application supplies both the clipboard service and the
 * resources. onDestroy clears it, so copyContact has to be called before that.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.IContactUsModel;
import com.renlalio.ocrtextrecognition.contract.ContactUsView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ContactUsPresenter extends BasePresenter<IContactUsModel, ContactUsView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ContactUsPresenter(IContactUsModel model, ContactUsView rootView) {
        super(model, rootView);
    }

    /**
     * Index 0, 1 and 2 select contact_us_qq, contact_us_after_qq and contact_us_phone. For
     * example, copyContact(2) puts the phone string on the clipboard under the label "Label".
     */
    public void copyContact(int index) {
        ClipboardManager cm = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = null;
        if (index == 0) {
            clipData = ClipData.newPlainText("Label", application.getResources().getString(R.string.contact_us_qq));
        } else if (index == 1) {
            clipData = ClipData.newPlainText("Label", application.getResources().getString(R.string.contact_us_after_qq));
        } else if (index == 2) {
            clipData = ClipData.newPlainText("Label", application.getResources().getString(R.string.contact_us_phone));
        }
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(clipData);
        ToastUtils.showToast(R.string.contact_us_copy);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
