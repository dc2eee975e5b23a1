package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;
import com.renlalio.ocrtextrecognition.contract.ProfilePresenter;
import com.renlalio.ocrtextrecognition.contract.ActivityView;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a WelcomePresenter from six injected sources. The fields are final and set only in the
 * constructor, so a factory keeps the same sources for its whole life.
 */
public final class WelcomePresenterFactory implements b<WelcomePresenter> {
  private final a<ProfilePresenter> modelProvider;

  private final a<ActivityView> repositoryProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<com.jess.arms.b.e.b> appManagerProvider;

  private final a<f_2> imageLoaderProvider;

  public WelcomePresenterFactory(a<ProfilePresenter> modelProvider,
      a<ActivityView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider,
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
  public static WelcomePresenterFactory create(a<ProfilePresenter> modelProvider,
      a<ActivityView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider, a<com.jess.arms.b.e.b> appManagerProvider,
      a<f_2> imageLoaderProvider) {
    return new WelcomePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  @Override
  public WelcomePresenter get() {
    // Every get() call asks each source again and returns a new presenter; nothing is cached here.
    WelcomePresenter instance = new WelcomePresenter(modelProvider.get(), repositoryProvider.get());
    // Field injection runs only after the constructor returns, so the presenter constructor must
    // not rely on these four fields.
    WelcomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WelcomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WelcomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    WelcomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
