/*
 * Fills the four framework fields of an existing WordListPresenter. injectMembers requests one
 * value from each provider and passes it to the static setter that writes the field.
 * WordListPresenterFactory calls the same setters after construction, so both paths end with the
 * same fields set.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WordListPresenterMembersInjector implements MembersInjector<WordListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WordListPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Calling this overwrites all four fields with fresh provider values. A provider that throws
   * leaves the later fields as they were.
   */
  @Override
  public void injectMembers(WordListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The direct field write requires WordListPresenter's errorHandler to be accessible from this
   * package; a private field would not compile here.
   */
  public static void injectErrorHandler(WordListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(WordListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(WordListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(WordListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
