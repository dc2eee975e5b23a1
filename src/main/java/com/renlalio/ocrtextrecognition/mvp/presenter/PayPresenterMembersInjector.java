package com.renlalio.ocrtextrecognition.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign the four shared fields of a PayPresenter directly. A null argument is
 * stored as is, with no check.
 */
public final class PayPresenterMembersInjector implements MembersInjector<PayPresenter> {
    public static void injectErrorHandler(PayPresenter instance, RxErrorHandler proxyErrorHandler) {
        instance.errorHandler = proxyErrorHandler;
    }

    public static void injectApplication(PayPresenter instance, Application proxyApplication) {
        instance.application = proxyApplication;
    }

    public static void injectImageLoader(PayPresenter instance, ImageLoader proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(PayPresenter instance, AppManager proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
