/*
 * Builds PromoteWebPresenter instances for Dagger. get() takes the model and view from their
 * providers and calls the constructor with them. It then injects the error handler, application,
 * image loader and app manager through PromoteWebPresenter_MembersInjector's static setters. Each
 * get() yields a new presenter and calls each of the six providers once.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.PromoteWebView;
import com.renlalio.ocrtextrecognition.contract.IPromoteWebModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromoteWebPresenter_Factory implements Factory<PromoteWebPresenter> {
  /**
   * Providers rather than values are kept, so every get() asks them afresh. Whether that gives a
   * shared or a new object depends on each provider's binding.
   */
  private final Provider<IPromoteWebModel> modelProvider;

  private final Provider<PromoteWebView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PromoteWebPresenter_Factory(Provider<IPromoteWebModel> modelProvider,
      Provider<PromoteWebView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor, accepting the same six providers in the same order.
   */
  public static PromoteWebPresenter_Factory create(Provider<IPromoteWebModel> modelProvider,
      Provider<PromoteWebView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PromoteWebPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider , appManagerProvider);
  }

  @Override
  public PromoteWebPresenter get() {
    // The model and view are the only constructor arguments. The remaining four fields are
    // assigned afterwards, so they are null during the PromoteWebPresenter constructor.
    PromoteWebPresenter instance = new PromoteWebPresenter(modelProvider.get(), viewProvider.get());
    PromoteWebPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PromoteWebPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PromoteWebPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PromoteWebPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
