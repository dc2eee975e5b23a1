package com.renlalio.ocrtextrecognition.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;

import android.app.Application;

import com.jess.arms.integration.AppManager;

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

    public static void injectImageLoader(MainPresenter instance, ImageLoader proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(MainPresenter instance, AppManager proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
