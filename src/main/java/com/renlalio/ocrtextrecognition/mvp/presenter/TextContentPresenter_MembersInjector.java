package com.renlalio.ocrtextrecognition.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TextContentPresenter_MembersInjector implements MembersInjector<TextContentPresenter> {
  public static void injectErrorHandler(TextContentPresenter instance,
      RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(TextContentPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(TextContentPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(TextContentPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
