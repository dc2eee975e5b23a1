package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write directly into presenter fields, so those fields must stay visible in
 * this package; the factory calls them after construction.
 */
public final class GuidePresenterMembersInjector implements MembersInjector<GuidePresenter> {
  public static void injectErrorHandler(GuidePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GuidePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(GuidePresenter instance, com.jess.arms.b.e.b appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(GuidePresenter instance, f_2 imageLoader) {
    instance.appManager = imageLoader;
  }
}
