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
public final class FeedbackPresenterMembersInjector implements MembersInjector<FeedbackPresenter> {
  public static void injectErrorHandler(FeedbackPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FeedbackPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(FeedbackPresenter instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(FeedbackPresenter instance, AppManager imageLoader) {
    instance.appManager = imageLoader;
  }
}
