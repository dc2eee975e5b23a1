package com.renlalio.ocrtextrecognition.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the four shared fields of an AboutUsPresenter directly. Values,
 * including null, are stored without any check.
 */
public final class AboutUsPresenterMembersInjector implements MembersInjector<AboutUsPresenter> {
    public static void injectErrorHandler(AboutUsPresenter instance, RxErrorHandler proxyErrorHandler) {
        instance.errorHandler = proxyErrorHandler;
    }

    public static void injectApplication(AboutUsPresenter instance, Application proxyApplication) {
        instance.application = proxyApplication;
    }

    public static void injectImageLoader(AboutUsPresenter instance, ImageLoader proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(AboutUsPresenter instance, AppManager proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
