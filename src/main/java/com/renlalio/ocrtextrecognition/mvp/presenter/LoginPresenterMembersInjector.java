package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign the four shared fields of a LoginPresenter directly. Arguments are
 * not checked, so a null is stored unchanged.
 */
public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> proxyErrorHandlerProvider;

  private final Provider<Application> proxyApplicationProvider;

  private final Provider<ImageLoader> proxyImageLoaderProvider;

  private final Provider<AppManager> proxyAppManagerProvider;

  public LoginPresenterMembersInjector(Provider<RxErrorHandler> proxyErrorHandlerProvider, Provider<Application> proxyApplicationProvider, Provider<ImageLoader> proxyImageLoaderProvider, Provider<AppManager> proxyAppManagerProvider) {
    this.proxyErrorHandlerProvider = proxyErrorHandlerProvider;
    this.proxyApplicationProvider = proxyApplicationProvider;
    this.proxyImageLoaderProvider = proxyImageLoaderProvider;
    this.proxyAppManagerProvider = proxyAppManagerProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectErrorHandler(instance, proxyErrorHandlerProvider.get());
    injectApplication(instance, proxyApplicationProvider.get());
    injectImageLoader(instance, proxyImageLoaderProvider.get());
    injectAppManager(instance, proxyAppManagerProvider.get());
  }

    public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler proxyErrorHandler) {
        instance.errorHandler = proxyErrorHandler;
    }

    public static void injectApplication(LoginPresenter instance, Application proxyApplication) {
        instance.application = proxyApplication;
    }

    public static void injectImageLoader(LoginPresenter instance, ImageLoader proxyImageLoader) {
        instance.imageLoader = proxyImageLoader;
    }

    public static void injectAppManager(LoginPresenter instance, AppManager proxyAppManager) {
        instance.appManager = proxyAppManager;
    }
}
