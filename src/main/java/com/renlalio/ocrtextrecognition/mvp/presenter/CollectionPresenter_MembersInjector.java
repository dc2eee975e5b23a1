package com.renlalio.ocrtextrecognition.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;

import android.app.Application;

import com.jess.arms.integration.AppManager;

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

  public static void injectImageLoader(CollectionPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CollectionPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
