/*
 * Supplies welcome-screen presenters. get() passes a model and a view into the WelcomePresenter
 * constructor. It then sets the error handler, application, image loader and app manager through
 * WelcomePresenterMembersInjector's static setters. Each get() queries the stored providers again
 * and returns a newly constructed presenter.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IWelcomeModel;
import com.renlalio.ocrtextrecognition.contract.WelcomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WelcomePresenterFactory implements Factory<WelcomePresenter> {
  /**
   * Together with the view provider, this supplies the constructor's arguments. The other four
   * providers are used only for fields set after construction.
   */
  private final Provider<IWelcomeModel> modelProvider;

  private final Provider<WelcomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WelcomePresenterFactory(Provider<IWelcomeModel> modelProvider,
      Provider<WelcomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Equivalent to the constructor; each call gives an independent factory.
   */
  public static WelcomePresenterFactory create(Provider<IWelcomeModel> modelProvider,
      Provider<WelcomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WelcomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public WelcomePresenter get() {
    // Field injection waits until the constructor has returned, so the four injected fields are
    // null throughout the WelcomePresenter constructor.
    WelcomePresenter instance = new WelcomePresenter(modelProvider.get(), viewProvider.get());
    WelcomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WelcomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WelcomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WelcomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
