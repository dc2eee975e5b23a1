/*
 * Creates VIP-center presenters. get() builds a VipCenterPresenter from a model and a view. It
 * then sets the error handler, application, image loader and app manager using
 * VipCenterPresenterMembersInjector's static setters. The providers live as long as the factory
 * and are asked again on every get(), and each call constructs a separate presenter.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IVipCenterModel;
import com.renlalio.ocrtextrecognition.contract.VipCenterView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipCenterPresenterFactory implements Factory<VipCenterPresenter> {
  /**
   * Constructor dependency. Together with the view provider, it is everything the presenter has
   * while its constructor runs.
   */
  private final Provider<IVipCenterModel> modelProvider;

  private final Provider<VipCenterView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VipCenterPresenterFactory(Provider<IVipCenterModel> modelProvider,
      Provider<VipCenterView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Returns a new factory holding the given providers; it behaves the same as calling the
   * constructor.
   */
  public static VipCenterPresenterFactory create(Provider<IVipCenterModel> modelProvider,
      Provider<VipCenterView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VipCenterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public VipCenterPresenter get() {
    // The four setter calls below run only after construction, so those fields read as null inside
    // the VipCenterPresenter constructor.
    VipCenterPresenter instance = new VipCenterPresenter(modelProvider.get(), viewProvider.get());
    VipCenterPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VipCenterPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VipCenterPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VipCenterPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
