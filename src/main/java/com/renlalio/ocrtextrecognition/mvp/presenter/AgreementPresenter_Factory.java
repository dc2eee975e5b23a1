/*
 * Builds AgreementPresenter instances for Dagger. get() first takes the model and view from their
 * providers and passes them to the constructor. It then hands the error handler, application,
 * image loader and app manager to the static setters of AgreementPresenter_MembersInjector. Each
 * get() call makes a new presenter and asks each of the six providers once.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.AgreementView;
import com.renlalio.ocrtextrecognition.contract.IAgreementModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AgreementPresenter_Factory implements Factory<AgreementPresenter> {
  /**
   * The providers are kept rather than their values, so every get() asks them again. Whether that
   * returns a shared object or a new one depends on how each provider was bound.
   */
  private final Provider<IAgreementModel> modelProvider;

  private final Provider<AgreementView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AgreementPresenter_Factory(Provider<IAgreementModel> modelProvider, Provider<AgreementView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static AgreementPresenter_Factory create(Provider<IAgreementModel> modelProvider,
      Provider<AgreementView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AgreementPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider , appManagerProvider);
  }

  @Override
  public AgreementPresenter get() {
    // Only the model and view go through the constructor. The other four fields are set
    // afterwards, so they are still null while the AgreementPresenter constructor runs.
    AgreementPresenter instance = new AgreementPresenter(modelProvider.get(), viewProvider.get());
    AgreementPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AgreementPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    AgreementPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AgreementPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
