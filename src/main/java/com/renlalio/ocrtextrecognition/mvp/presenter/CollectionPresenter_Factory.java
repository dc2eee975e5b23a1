package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;
import com.renlalio.ocrtextrecognition.contract.PhotoPresenter;
import com.renlalio.ocrtextrecognition.contract.ProgressView;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectionPresenter_Factory implements b<CollectionPresenter> {
  private final a<PhotoPresenter> modelProvider;

  private final a<ProgressView> viewProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<com.jess.arms.b.e.b> imageLoaderProvider;

  private final a<f_2> appManagerProvider;

  public CollectionPresenter_Factory(a<PhotoPresenter> modelProvider,
      a<ProgressView> viewProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> imageLoaderProvider,
      a<f_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static CollectionPresenter_Factory create(a<PhotoPresenter> modelProvider,
      a<ProgressView> viewProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> imageLoaderProvider,
      a<f_2> appManagerProvider) {
    return new CollectionPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider , appManagerProvider);
  }

  @Override
  public CollectionPresenter get() {
    CollectionPresenter instance = new CollectionPresenter(modelProvider.get(), viewProvider.get());
    CollectionPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CollectionPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CollectionPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CollectionPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
