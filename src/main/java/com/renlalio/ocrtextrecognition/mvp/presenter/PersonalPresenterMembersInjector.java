package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign the four shared fields of a PersonalPresenter directly. Nothing is
 * validated, so null passes straight into the field.
 */
public final class PersonalPresenterMembersInjector implements MembersInjector<PersonalPresenter> {
    public static void injectErrorHandler(PersonalPresenter instance, RxErrorHandler proxyErrorHandler) {
        instance.errorHandler = proxyErrorHandler;
    }

    public static void injectApplication(PersonalPresenter instance, Application proxyApplication) {
        instance.application = proxyApplication;
    }

    public static void injectImageLoader(PersonalPresenter instance, com.jess.arms.b.e.b proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(PersonalPresenter instance, f_2 proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
