package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AgreementPresenter_MembersInjector implements MembersInjector<AgreementPresenter> {
  public static void injectErrorHandler(AgreementPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AgreementPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AgreementPresenter instance, com.jess.arms.b.e.b imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AgreementPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }
}
