package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;
import com.renlalio.ocrtextrecognition.contract.BaseMainView;
import com.renlalio.ocrtextrecognition.contract.ScanPresenter;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AgreementPresenter_Factory implements b<AgreementPresenter> {
  private final a<ScanPresenter> modelProvider;

  private final a<BaseMainView> viewProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<com.jess.arms.b.e.b> imageLoaderProvider;

  private final a<f_2> appManagerProvider;

  public AgreementPresenter_Factory(a<ScanPresenter> modelProvider, a<BaseMainView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider, a<Application> applicationProvider,
      a<com.jess.arms.b.e.b> imageLoaderProvider, a<f_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static AgreementPresenter_Factory create(a<ScanPresenter> modelProvider,
      a<BaseMainView> viewProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> imageLoaderProvider,
      a<f_2> appManagerProvider) {
    return new AgreementPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider , appManagerProvider);
  }

  @Override
  public AgreementPresenter get() {
    AgreementPresenter instance = new AgreementPresenter(modelProvider.get(), viewProvider.get());
    AgreementPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AgreementPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    AgreementPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AgreementPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
