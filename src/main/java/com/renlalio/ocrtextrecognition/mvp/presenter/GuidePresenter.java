/*
 * Connects IGuideModel to GuideView through BasePresenter with no logic of its own. onDestroy only
 * defers to the base class and, unlike several presenters here, does not clear application.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.contract.IGuideModel;
import com.renlalio.ocrtextrecognition.contract.GuideView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GuidePresenter extends BasePresenter<IGuideModel, GuideView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public GuidePresenter(IGuideModel model, GuideView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
