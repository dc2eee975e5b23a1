/*
 * Builds CollectionPresenter instances for Dagger. get() passes the model and view from their
 * providers to the constructor. It then sets the error handler, application, image loader and app
 * manager through the static setters of CollectionPresenter_MembersInjector. Every call to get()
 * creates a fresh presenter and queries each of the six providers exactly once.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.ICollectionModel;
import com.renlalio.ocrtextrecognition.contract.CollectionView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  /**
   * Providers are stored instead of values, so each get() asks them again. Whether the result is
   * shared or new depends on how each provider was bound.
   */
  private final Provider<ICollectionModel> modelProvider;

  private final Provider<CollectionView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CollectionPresenter_Factory(Provider<ICollectionModel> modelProvider,
      Provider<CollectionView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public static CollectionPresenter_Factory create(Provider<ICollectionModel> modelProvider,
      Provider<CollectionView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CollectionPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider , appManagerProvider);
  }

  @Override
  public CollectionPresenter get() {
    // Construction comes first and field injection after it. The four injected fields are
    // therefore still null while the CollectionPresenter constructor runs.
    CollectionPresenter instance = new CollectionPresenter(modelProvider.get(), viewProvider.get());
    CollectionPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CollectionPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CollectionPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CollectionPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
