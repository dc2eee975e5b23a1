package com.renlalio.ocrtextrecognition.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign the four shared fields of a LoginPresenter directly. Arguments are
 * not checked, so a null is stored unchanged.
 */
public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
    public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler proxyErrorHandler) {
        instance.errorHandler = proxyErrorHandler;
    }

    public static void injectApplication(LoginPresenter instance, Application proxyApplication) {
        instance.application = proxyApplication;
    }

    public static void injectImageLoader(LoginPresenter instance, ImageLoader proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(LoginPresenter instance, AppManager proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
