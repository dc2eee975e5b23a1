package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IContactUsModel;
import com.renlalio.ocrtextrecognition.contract.ContactUsView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ContactUsPresenter from six injected sources. The fields are final and set only in the
 * constructor, so a factory keeps the same sources for its whole life.
 */
public final class ContactUsPresenterFactory implements Factory<ContactUsPresenter> {
  private final Provider<IContactUsModel> modelProvider;

  private final Provider<ContactUsView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> appManagerProvider;

  private final Provider<AppManager> imageLoaderProvider;

  public ContactUsPresenterFactory(Provider<IContactUsModel> modelProvider,
      Provider<ContactUsView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public static ContactUsPresenterFactory create(Provider<IContactUsModel> modelProvider,
      Provider<ContactUsView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> imageLoaderProvider) {
    return new ContactUsPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  @Override
  public ContactUsPresenter get() {
    // Every get() call asks each source again and returns a new presenter; nothing is cached here.
    ContactUsPresenter instance = new ContactUsPresenter(modelProvider.get(), repositoryProvider.get());
    // Field injection runs only after the constructor returns, so the presenter constructor must
    // not rely on these four fields.
    ContactUsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ContactUsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ContactUsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    ContactUsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
