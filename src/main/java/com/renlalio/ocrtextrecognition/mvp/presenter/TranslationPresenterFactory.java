/*
 * Produces translation presenters. get() hands a model and a view to the TranslationPresenter
 * constructor. It then sets the error handler, application, image loader and app manager through
 * TranslationPresenterMembersInjector's static setters. Providers are stored at construction and
 * queried again on each get(), so every call yields a fresh presenter.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.ITranslationModel;
import com.renlalio.ocrtextrecognition.contract.TranslationView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TranslationPresenterFactory implements Factory<TranslationPresenter> {
  /**
   * Feeds the constructor. The model and view are the only dependencies present while
   * TranslationPresenter is being constructed.
   */
  private final Provider<ITranslationModel> modelProvider;

  private final Provider<TranslationView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TranslationPresenterFactory(Provider<ITranslationModel> modelProvider,
      Provider<TranslationView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static wrapper around the constructor, with the same arguments in the same order.
   */
  public static TranslationPresenterFactory create(Provider<ITranslationModel> modelProvider,
      Provider<TranslationView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TranslationPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public TranslationPresenter get() {
    // Construction happens first, and field injection follows. Inside the TranslationPresenter
    // constructor, the injected fields are still null.
    TranslationPresenter instance = new TranslationPresenter(modelProvider.get(), viewProvider.get());
    TranslationPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TranslationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TranslationPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TranslationPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
