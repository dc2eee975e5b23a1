/*
 * Connects IAgreementModel to AgreementView through BasePresenter and adds no behaviour of its
 * own. onDestroy only defers to the base class, so all model and view lifecycle handling rests
 * with BasePresenter.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.contract.AgreementView;
import com.renlalio.ocrtextrecognition.contract.IAgreementModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AgreementPresenter extends BasePresenter<IAgreementModel, AgreementView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public AgreementPresenter(IAgreementModel model, AgreementView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
