/*
 * Builds word-list presenters. get() constructs a WordListPresenter from a model and a view. It
 * then sets the error handler, application, image loader and app manager via
 * WordListPresenterMembersInjector's static setters. The providers are stored once and queried
 * again on every get(), so each call returns a new presenter.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IWordListModel;
import com.renlalio.ocrtextrecognition.contract.WordListView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WordListPresenterFactory implements Factory<WordListPresenter> {
  /**
   * Provides the constructor's model. Only this provider and the view provider are used before the
   * presenter exists.
   */
  private final Provider<IWordListModel> modelProvider;

  private final Provider<WordListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WordListPresenterFactory(Provider<IWordListModel> modelProvider,
      Provider<WordListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static form of the constructor; it takes the same six providers in the same order.
   */
  public static WordListPresenterFactory create(Provider<IWordListModel> modelProvider,
      Provider<WordListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WordListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public WordListPresenter get() {
    // Injection follows construction, so the WordListPresenter constructor sees errorHandler,
    // application, imageLoader and appManager as null.
    WordListPresenter instance = new WordListPresenter(modelProvider.get(), viewProvider.get());
    WordListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WordListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WordListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WordListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
