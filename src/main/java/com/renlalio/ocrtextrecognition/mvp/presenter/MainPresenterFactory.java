/*
 * Supplies MainPresenter instances in two steps. The model and view are handed to the constructor.
 * Then the error handler, Application, image loader and app manager are written by
 * MainPresenterMembersInjector's static setters. Providers are kept as given and only used in
 * get(). The create() method mirrors the constructor's six-parameter order.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.MainView;
import com.renlalio.ocrtextrecognition.contract.IMainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    /**
     * Two of the providers serve the constructor and four serve post-construction field injection.
     */
    private final Provider<IMainModel> modelProvider;
    private final Provider<MainView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public MainPresenterFactory(
            Provider<IMainModel> modelProvider,
            Provider<MainView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returns a fresh factory each time; it holds no state besides the six providers.
     */
    public static MainPresenterFactory create(
            Provider<IMainModel> modelProvider,
            Provider<MainView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new MainPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Builds a new MainPresenter on every call; whether injected objects are shared is decided by
     * the providers.
     */
    @Override
    public MainPresenter get() {
        MainPresenter instance = new MainPresenter(
                modelProvider.get(),
                viewProvider.get());
        // Because these setters run after construction, the MainPresenter constructor sees these
        // four fields still unset.
        MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
