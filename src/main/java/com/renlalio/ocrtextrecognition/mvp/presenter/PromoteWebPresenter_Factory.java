package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;
import com.renlalio.ocrtextrecognition.contract.SettingsView;
import com.renlalio.ocrtextrecognition.contract.TextTranslatePresenter;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromoteWebPresenter_Factory implements b<PromoteWebPresenter> {
  private final a<TextTranslatePresenter> modelProvider;

  private final a<SettingsView> viewProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<com.jess.arms.b.e.b> imageLoaderProvider;

  private final a<f_2> appManagerProvider;

  public PromoteWebPresenter_Factory(a<TextTranslatePresenter> modelProvider,
      a<SettingsView> viewProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> imageLoaderProvider,
      a<f_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static PromoteWebPresenter_Factory create(a<TextTranslatePresenter> modelProvider,
      a<SettingsView> viewProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> imageLoaderProvider,
      a<f_2> appManagerProvider) {
    return new PromoteWebPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider , appManagerProvider);
  }

  @Override
  public PromoteWebPresenter get() {
    PromoteWebPresenter instance = new PromoteWebPresenter(modelProvider.get(), viewProvider.get());
    PromoteWebPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PromoteWebPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PromoteWebPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PromoteWebPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
