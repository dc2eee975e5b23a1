package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the four shared fields of a MainPresenter directly. There is no null
 * check, and the fields must remain visible to this package.
 */
public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
    public static void injectErrorHandler(MainPresenter instance, RxErrorHandler proxyErrorHandler) {
        instance.errorHandler = proxyErrorHandler;
    }

    public static void injectApplication(MainPresenter instance, Application proxyApplication) {
        instance.application = proxyApplication;
    }

    public static void injectImageLoader(MainPresenter instance, com.jess.arms.b.e.b proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(MainPresenter instance, f_2 proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
