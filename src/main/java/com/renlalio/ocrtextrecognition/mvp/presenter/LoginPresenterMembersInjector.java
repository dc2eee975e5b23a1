package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;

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

    public static void injectImageLoader(LoginPresenter instance, com.jess.arms.b.e.b proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(LoginPresenter instance, f_2 proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
