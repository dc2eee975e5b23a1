package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;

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

  public static void injectImageLoader(TextContentPresenter instance, com.jess.arms.b.e.b imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(TextContentPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }
}
