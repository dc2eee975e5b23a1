/*
 * Joins IPromoteWebModel and PromoteWebView through BasePresenter; its own onDestroy adds nothing
 * beyond the base teardown.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.contract.PromoteWebView;
import com.renlalio.ocrtextrecognition.contract.IPromoteWebModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PromoteWebPresenter extends BasePresenter<IPromoteWebModel, PromoteWebView> {
    /**
     * These package-private fields are set from outside; none of them is read in the code here.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PromoteWebPresenter(IPromoteWebModel model, PromoteWebView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
