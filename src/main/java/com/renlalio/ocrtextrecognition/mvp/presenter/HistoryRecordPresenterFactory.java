/*
 * Builds history-record presenters. get() passes a model and a view into the
 * HistoryRecordPresenter constructor. It then sets the error handler, application, image loader
 * and app manager through HistoryRecordPresenterMembersInjector's static setters. Providers are
 * held from construction and queried again on each get() call, so every call yields a separate
 * presenter.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IHistoryRecordModel;
import com.renlalio.ocrtextrecognition.contract.HistoryRecordView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HistoryRecordPresenterFactory implements Factory<HistoryRecordPresenter> {
  /**
   * Supplies the constructor's model argument. Of the six providers, only this one and the view
   * provider take part in construction itself.
   */
  private final Provider<IHistoryRecordModel> modelProvider;

  private final Provider<HistoryRecordView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HistoryRecordPresenterFactory(Provider<IHistoryRecordModel> modelProvider,
      Provider<HistoryRecordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static equivalent of the constructor. Each call returns a new factory that holds references to
   * the given providers.
   */
  public static HistoryRecordPresenterFactory create(Provider<IHistoryRecordModel> modelProvider,
      Provider<HistoryRecordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HistoryRecordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public HistoryRecordPresenter get() {
    // The presenter is constructed before its fields are injected. Code in the
    // HistoryRecordPresenter constructor therefore finds errorHandler, application, imageLoader
    // and appManager still null.
    HistoryRecordPresenter instance = new HistoryRecordPresenter(modelProvider.get(), viewProvider.get());
    HistoryRecordPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HistoryRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HistoryRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    HistoryRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
