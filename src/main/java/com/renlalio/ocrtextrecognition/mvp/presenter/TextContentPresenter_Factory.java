package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;
import com.renlalio.ocrtextrecognition.contract.DiscernTtsPresenter;
import com.renlalio.ocrtextrecognition.contract.OcrInputView;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TextContentPresenter_Factory implements b<TextContentPresenter> {
  private final a<DiscernTtsPresenter> modelProvider;

  private final a<OcrInputView> viewProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<com.jess.arms.b.e.b> imageLoaderProvider;

  private final a<f_2> appManagerProvider;

  public TextContentPresenter_Factory(a<DiscernTtsPresenter> modelProvider,
      a<OcrInputView> viewProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> imageLoaderProvider,
      a<f_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static TextContentPresenter_Factory create(a<DiscernTtsPresenter> modelProvider,
      a<OcrInputView> viewProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> imageLoaderProvider,
      a<f_2> appManagerProvider) {
    return new TextContentPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider , appManagerProvider);
  }

  @Override
  public TextContentPresenter get() {
    TextContentPresenter instance = new TextContentPresenter(modelProvider.get(), viewProvider.get());
    TextContentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TextContentPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TextContentPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TextContentPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
