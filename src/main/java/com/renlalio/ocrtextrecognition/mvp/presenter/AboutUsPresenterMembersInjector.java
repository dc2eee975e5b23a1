/*
 * Fills four framework fields of an AboutUsPresenter that already exists: the error handler, the
 * Application, the image loader and the app manager. injectMembers() takes one value from each
 * held provider and passes it to the matching static setter, always in that order.
 * AboutUsPresenterFactory.get() calls the same static setters directly with its own providers, so
 * both paths write the same four fields.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutUsPresenterMembersInjector implements MembersInjector<AboutUsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AboutUsPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Overwrites all four fields on every call, so injecting the same presenter twice replaces the
   * earlier values with fresh provider results.
   */
  @Override
  public void injectMembers(AboutUsPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

    /**
     * Each setter assigns a field of the presenter directly, with no null check, so a null
     * argument simply leaves that field null.
     */
    public static void injectErrorHandler(AboutUsPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(AboutUsPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(AboutUsPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(AboutUsPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
