/*
 * Produces data-restore presenters. get() passes a model and a view to the DataRestorePresenter
 * constructor. It then sets the error handler, application, image loader and app manager fields
 * using DataRestorePresenterMembersInjector's static setters. Providers are captured at
 * construction and asked for values anew on each get() call, and each call builds a fresh
 * presenter instead of reusing one.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IDataRestoreModel;
import com.renlalio.ocrtextrecognition.contract.DataRestoreView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DataRestorePresenterFactory implements Factory<DataRestorePresenter> {
  /**
   * The model and view come in through the constructor. The remaining four providers only feed
   * field writes made after the object exists.
   */
  private final Provider<IDataRestoreModel> modelProvider;

  private final Provider<DataRestoreView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DataRestorePresenterFactory(Provider<IDataRestoreModel> modelProvider,
      Provider<DataRestoreView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Equivalent to calling the constructor with the same six providers; nothing is cached between
   * calls.
   */
  public static DataRestorePresenterFactory create(Provider<IDataRestoreModel> modelProvider,
      Provider<DataRestoreView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DataRestorePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public DataRestorePresenter get() {
    // Order matters here. The presenter is fully constructed first and the fields are set
    // afterwards, so the four injected fields read as null anywhere in the DataRestorePresenter
    // constructor.
    DataRestorePresenter instance = new DataRestorePresenter(modelProvider.get(), viewProvider.get());
    DataRestorePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DataRestorePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DataRestorePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DataRestorePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
