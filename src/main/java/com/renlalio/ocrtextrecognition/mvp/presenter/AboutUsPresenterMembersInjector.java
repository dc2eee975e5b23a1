package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the four shared fields of an AboutUsPresenter directly. Values,
 * including null, are stored without any check.
 */
public final class AboutUsPresenterMembersInjector implements MembersInjector<AboutUsPresenter> {
  private final Provider<RxErrorHandler> proxyErrorHandlerProvider;

  private final Provider<Application> proxyApplicationProvider;

  private final Provider<ImageLoader> proxyImageLoaderProvider;

  private final Provider<AppManager> proxyAppManagerProvider;

  public AboutUsPresenterMembersInjector(Provider<RxErrorHandler> proxyErrorHandlerProvider, Provider<Application> proxyApplicationProvider, Provider<ImageLoader> proxyImageLoaderProvider, Provider<AppManager> proxyAppManagerProvider) {
    this.proxyErrorHandlerProvider = proxyErrorHandlerProvider;
    this.proxyApplicationProvider = proxyApplicationProvider;
    this.proxyImageLoaderProvider = proxyImageLoaderProvider;
    this.proxyAppManagerProvider = proxyAppManagerProvider;
  }

  @Override
  public void injectMembers(AboutUsPresenter instance) {
    injectErrorHandler(instance, proxyErrorHandlerProvider.get());
    injectApplication(instance, proxyApplicationProvider.get());
    injectImageLoader(instance, proxyImageLoaderProvider.get());
    injectAppManager(instance, proxyAppManagerProvider.get());
  }

    public static void injectErrorHandler(AboutUsPresenter instance, RxErrorHandler proxyErrorHandler) {
        instance.errorHandler = proxyErrorHandler;
    }

    public static void injectApplication(AboutUsPresenter instance, Application proxyApplication) {
        instance.application = proxyApplication;
    }

    public static void injectImageLoader(AboutUsPresenter instance, ImageLoader proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(AboutUsPresenter instance, AppManager proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
