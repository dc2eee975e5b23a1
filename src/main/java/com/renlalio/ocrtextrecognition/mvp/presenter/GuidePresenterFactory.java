/*
 * Supplies guide presenters. get() constructs a GuidePresenter from a model and a view. It then
 * sets the error handler, application, image loader and app manager with
 * GuidePresenterMembersInjector's static setters. The stored providers are asked again on every
 * get(), and each call returns a brand-new presenter.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IGuideModel;
import com.renlalio.ocrtextrecognition.contract.GuideView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GuidePresenterFactory implements Factory<GuidePresenter> {
  /**
   * Feeds the constructor along with the view provider. The other providers are used only after
   * the presenter is built.
   */
  private final Provider<IGuideModel> modelProvider;

  private final Provider<GuideView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GuidePresenterFactory(Provider<IGuideModel> modelProvider,
      Provider<GuideView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Does the same as calling the constructor; it holds no shared instance.
   */
  public static GuidePresenterFactory create(Provider<IGuideModel> modelProvider,
      Provider<GuideView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GuidePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public GuidePresenter get() {
    // The constructor runs with only the model and view in place. The four injected fields are
    // still null until the setter calls below.
    GuidePresenter instance = new GuidePresenter(modelProvider.get(), viewProvider.get());
    GuidePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GuidePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GuidePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GuidePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
