package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;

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

    public static void injectImageLoader(AboutUsPresenter instance, com.jess.arms.b.e.b proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(AboutUsPresenter instance, f_2 proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
