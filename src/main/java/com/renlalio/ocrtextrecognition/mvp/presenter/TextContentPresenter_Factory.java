/*
 * Builds TextContentPresenter instances for Dagger. get() passes the model and view from their
 * providers to the constructor. It then sets the error handler, application, image loader and app
 * manager through the static setters of TextContentPresenter_MembersInjector. Every get() call
 * creates a new presenter and queries each of the six providers once.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.ITextContentModel;
import com.renlalio.ocrtextrecognition.contract.TextContentView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TextContentPresenter_Factory implements Factory<TextContentPresenter> {
  /**
   * The providers themselves are stored, so each get() calls them again. Whether that yields a
   * shared or a new object depends on how each provider was bound.
   */
  private final Provider<ITextContentModel> modelProvider;

  private final Provider<TextContentView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TextContentPresenter_Factory(Provider<ITextContentModel> modelProvider,
      Provider<TextContentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static TextContentPresenter_Factory create(Provider<ITextContentModel> modelProvider,
      Provider<TextContentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TextContentPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider , appManagerProvider);
  }

  @Override
  public TextContentPresenter get() {
    // The constructor receives only the model and view. The error handler and the other three
    // fields are set after it returns, so they are still null inside the TextContentPresenter
    // constructor.
    TextContentPresenter instance = new TextContentPresenter(modelProvider.get(), viewProvider.get());
    TextContentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TextContentPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TextContentPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TextContentPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
