/*
 * Builds contact-us presenters on request. get() constructs a ContactUsPresenter from a model and
 * a view. It then fills the presenter's error handler, application, image loader and app manager
 * fields through the static setters of ContactUsPresenterMembersInjector. The six providers are
 * stored once and queried again on every get() call, and each call runs new, so it always returns
 * a separate presenter object.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IContactUsModel;
import com.renlalio.ocrtextrecognition.contract.ContactUsView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactUsPresenterFactory implements Factory<ContactUsPresenter> {
  /**
   * Only the model and view providers feed the constructor; the other four providers supply fields
   * that are written after construction.
   */
  private final Provider<IContactUsModel> modelProvider;

  private final Provider<ContactUsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ContactUsPresenterFactory(Provider<IContactUsModel> modelProvider,
      Provider<ContactUsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Static entry point that does exactly what the constructor does. It caches nothing, so two
   * calls produce two independent factories.
   */
  public static ContactUsPresenterFactory create(Provider<IContactUsModel> modelProvider,
      Provider<ContactUsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ContactUsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public ContactUsPresenter get() {
    // The constructor finishes before any field is injected. While it runs, errorHandler,
    // application, imageLoader and appManager still hold null, so constructor code must not touch
    // them.
    ContactUsPresenter instance = new ContactUsPresenter(modelProvider.get(), viewProvider.get());
    ContactUsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ContactUsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ContactUsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ContactUsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
