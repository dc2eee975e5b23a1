package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the four shared fields of a MainPresenter directly. There is no null
 * check, and the fields must remain visible to this package.
 */
public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<RxErrorHandler> proxyErrorHandlerProvider;

  private final Provider<Application> proxyApplicationProvider;

  private final Provider<ImageLoader> proxyImageLoaderProvider;

  private final Provider<AppManager> proxyAppManagerProvider;

  public MainPresenterMembersInjector(Provider<RxErrorHandler> proxyErrorHandlerProvider, Provider<Application> proxyApplicationProvider, Provider<ImageLoader> proxyImageLoaderProvider, Provider<AppManager> proxyAppManagerProvider) {
    this.proxyErrorHandlerProvider = proxyErrorHandlerProvider;
    this.proxyApplicationProvider = proxyApplicationProvider;
    this.proxyImageLoaderProvider = proxyImageLoaderProvider;
    this.proxyAppManagerProvider = proxyAppManagerProvider;
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectErrorHandler(instance, proxyErrorHandlerProvider.get());
    injectApplication(instance, proxyApplicationProvider.get());
    injectImageLoader(instance, proxyImageLoaderProvider.get());
    injectAppManager(instance, proxyAppManagerProvider.get());
  }

    public static void injectErrorHandler(MainPresenter instance, RxErrorHandler proxyErrorHandler) {
        instance.errorHandler = proxyErrorHandler;
    }

    public static void injectApplication(MainPresenter instance, Application proxyApplication) {
        instance.application = proxyApplication;
    }

    public static void injectImageLoader(MainPresenter instance, ImageLoader proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(MainPresenter instance, AppManager proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
