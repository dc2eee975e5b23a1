package com.renlalio.ocrtextrecognition.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;

import android.app.Application;

import com.jess.arms.integration.AppManager;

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

  public static void injectImageLoader(PromoteWebPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PromoteWebPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
