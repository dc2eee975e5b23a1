package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IFeedbackModel;
import com.renlalio.ocrtextrecognition.contract.FeedbackView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a FeedbackPresenter from six injected sources. The fields are final and set only in the
 * constructor, so a factory keeps the same sources for its whole life.
 */
public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final Provider<IFeedbackModel> modelProvider;

  private final Provider<FeedbackView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> appManagerProvider;

  private final Provider<AppManager> imageLoaderProvider;

  public FeedbackPresenterFactory(Provider<IFeedbackModel> modelProvider,
      Provider<FeedbackView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> imageLoaderProvider) {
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
  public static FeedbackPresenterFactory create(Provider<IFeedbackModel> modelProvider,
      Provider<FeedbackView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> imageLoaderProvider) {
    return new FeedbackPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  @Override
  public FeedbackPresenter get() {
    // Every get() call asks each source again and returns a new presenter; nothing is cached here.
    FeedbackPresenter instance = new FeedbackPresenter(modelProvider.get(), repositoryProvider.get());
    // These fields are set only after construction, so the FeedbackPresenter constructor must not
    // rely on any of the four.
    FeedbackPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedbackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedbackPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    FeedbackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
