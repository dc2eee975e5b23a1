package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromoteWebPresenter_MembersInjector implements MembersInjector<PromoteWebPresenter> {
  public static void injectErrorHandler(PromoteWebPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PromoteWebPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PromoteWebPresenter instance, com.jess.arms.b.e.b imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PromoteWebPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }
}
