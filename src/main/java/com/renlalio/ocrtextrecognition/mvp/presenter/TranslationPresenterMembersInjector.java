package com.renlalio.ocrtextrecognition.mvp.presenter;

import com.jess.arms.http.imageloader.ImageLoader;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write directly into presenter fields, so those fields must stay visible in
 * this package; the factory calls them after construction.
 */
public final class TranslationPresenterMembersInjector implements MembersInjector<TranslationPresenter> {
  public static void injectErrorHandler(TranslationPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(TranslationPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(TranslationPresenter instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(TranslationPresenter instance, AppManager imageLoader) {
    instance.appManager = imageLoader;
  }
}
