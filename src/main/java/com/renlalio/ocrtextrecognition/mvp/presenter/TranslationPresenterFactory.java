package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;
import com.renlalio.ocrtextrecognition.contract.TranslationApiPresenter;
import com.renlalio.ocrtextrecognition.contract.TranslateInputView;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TranslationPresenter from six injected sources. The fields are final and set only in
 * the constructor, so a factory keeps the same sources for its whole life.
 */
public final class TranslationPresenterFactory implements b<TranslationPresenter> {
  private final a<TranslationApiPresenter> modelProvider;

  private final a<TranslateInputView> repositoryProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<com.jess.arms.b.e.b> appManagerProvider;

  private final a<f_2> imageLoaderProvider;

  public TranslationPresenterFactory(a<TranslationApiPresenter> modelProvider,
      a<TranslateInputView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider,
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
  public static TranslationPresenterFactory create(a<TranslationApiPresenter> modelProvider,
      a<TranslateInputView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> appManagerProvider,
      a<f_2> imageLoaderProvider) {
    return new TranslationPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  @Override
  public TranslationPresenter get() {
    // Every get() call asks each source again and returns a new presenter; nothing is cached here.
    TranslationPresenter instance = new TranslationPresenter(modelProvider.get(), repositoryProvider.get());
    // These fields are set only after construction, so the TranslationPresenter constructor must
    // not rely on any of the four.
    TranslationPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TranslationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TranslationPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    TranslationPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
