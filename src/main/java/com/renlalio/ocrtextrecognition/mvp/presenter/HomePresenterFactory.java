/*
 * Creates home-screen presenters. get() constructs a HomePresenter from a model and a view. It
 * then sets the error handler, application, app manager and image loader through
 * HomePresenterMembersInjector's static setters. The six providers are kept and queried afresh on
 * each get(), and each call builds a new presenter.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IHomeModel;
import com.renlalio.ocrtextrecognition.contract.HomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  /**
   * Used only at construction time, together with the view provider.
   */
  private final Provider<IHomeModel> modelProvider;

  private final Provider<HomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomePresenterFactory(Provider<IHomeModel> modelProvider,
      Provider<HomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Same result as calling the constructor directly; no factory instance is shared between calls.
   */
  public static HomePresenterFactory create(Provider<IHomeModel> modelProvider,
      Provider<HomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public HomePresenter get() {
    // Fields are injected only after the HomePresenter constructor returns, so the constructor
    // sees all four of them as null.
    HomePresenter instance = new HomePresenter(modelProvider.get(), viewProvider.get());
    HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    // In this factory the app manager provider is asked before the image loader provider, the
    // reverse of the order used in the other factories here.
    HomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    HomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
