package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectionPresenter_MembersInjector implements MembersInjector<CollectionPresenter> {
  public static void injectErrorHandler(CollectionPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CollectionPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CollectionPresenter instance, com.jess.arms.b.e.b imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CollectionPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }
}
