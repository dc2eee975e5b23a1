package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;
import com.renlalio.ocrtextrecognition.contract.FeedbackPresenter2;
import com.renlalio.ocrtextrecognition.contract.ResultToolbarView;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a DataRestorePresenter from six injected sources. The fields are final and set only in
 * the constructor, so a factory keeps the same sources for its whole life.
 */
public final class DataRestorePresenterFactory implements b<DataRestorePresenter> {
  private final a<FeedbackPresenter2> modelProvider;

  private final a<ResultToolbarView> repositoryProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<com.jess.arms.b.e.b> appManagerProvider;

  private final a<f_2> imageLoaderProvider;

  public DataRestorePresenterFactory(a<FeedbackPresenter2> modelProvider,
      a<ResultToolbarView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> appManagerProvider,
      a<f_2> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Only forwards the six arguments, in the same order, to the constructor, so the two parameter
   * lists must stay aligned.
   */
  public static DataRestorePresenterFactory create(a<FeedbackPresenter2> modelProvider,
      a<ResultToolbarView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> appManagerProvider,
      a<f_2> imageLoaderProvider) {
    return new DataRestorePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  @Override
  public DataRestorePresenter get() {
    // Every get() call asks each source again and returns a new presenter; nothing is cached here.
    DataRestorePresenter instance = new DataRestorePresenter(modelProvider.get(), repositoryProvider.get());
    // These fields are set only after construction, so the DataRestorePresenter constructor must
    // not rely on any of the four.
    DataRestorePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DataRestorePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DataRestorePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    DataRestorePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
