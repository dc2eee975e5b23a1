package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the four shared fields directly into a HomePresenter. No null check is
 * made, so null is stored as given. The fields must stay reachable from this package.
 */
public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<RxErrorHandler> proxyErrorHandlerProvider;

  private final Provider<Application> proxyApplicationProvider;

  private final Provider<ImageLoader> proxyImageLoaderProvider;

  private final Provider<AppManager> proxyAppManagerProvider;

  public HomePresenterMembersInjector(Provider<RxErrorHandler> proxyErrorHandlerProvider, Provider<Application> proxyApplicationProvider, Provider<ImageLoader> proxyImageLoaderProvider, Provider<AppManager> proxyAppManagerProvider) {
    this.proxyErrorHandlerProvider = proxyErrorHandlerProvider;
    this.proxyApplicationProvider = proxyApplicationProvider;
    this.proxyImageLoaderProvider = proxyImageLoaderProvider;
    this.proxyAppManagerProvider = proxyAppManagerProvider;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectErrorHandler(instance, proxyErrorHandlerProvider.get());
    injectApplication(instance, proxyApplicationProvider.get());
    injectImageLoader(instance, proxyImageLoaderProvider.get());
    injectAppManager(instance, proxyAppManagerProvider.get());
  }

    public static void injectErrorHandler(HomePresenter instance, RxErrorHandler proxyErrorHandler) {
        instance.errorHandler = proxyErrorHandler;
    }

    public static void injectApplication(HomePresenter instance, Application proxyApplication) {
        instance.application = proxyApplication;
    }

    public static void injectImageLoader(HomePresenter instance, ImageLoader proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(HomePresenter instance, AppManager proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
