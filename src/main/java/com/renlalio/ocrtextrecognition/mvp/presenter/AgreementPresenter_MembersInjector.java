package com.renlalio.ocrtextrecognition.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;

import android.app.Application;

import com.jess.arms.integration.AppManager;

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

  public static void injectImageLoader(AgreementPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AgreementPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
