package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;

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

    public static void injectImageLoader(PayPresenter instance, com.jess.arms.b.e.b proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(PayPresenter instance, f_2 proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
