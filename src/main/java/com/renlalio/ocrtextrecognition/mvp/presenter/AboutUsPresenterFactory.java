package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.f_2;
import com.renlalio.ocrtextrecognition.contract.HomeView;
import com.renlalio.ocrtextrecognition.contract.OcrPresenter;

import f.c.b;

import g.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an AboutUsPresenter from six stored sources. No instance is kept, so every get() yields a
 * new presenter with all dependencies fetched again.
 */
public final class AboutUsPresenterFactory implements b<AboutUsPresenter> {
    private final a<OcrPresenter> modelProvider;
    private final a<HomeView> dataSourceProvider;
    private final a<RxErrorHandler> errorHandlerProvider;
    private final a<Application> applicationProvider;
    private final a<com.jess.arms.b.e.b> imageLoaderProvider;
    private final a<f_2> appManagerProvider;

    public AboutUsPresenterFactory(
            a<OcrPresenter> modelProvider,
            a<HomeView> dataSourceProvider,
            a<RxErrorHandler> errorHandlerProvider,
            a<Application> applicationProvider,
            a<com.jess.arms.b.e.b> imageLoaderProvider,
            a<f_2> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static AboutUsPresenterFactory create(
            a<OcrPresenter> modelProvider,
            a<HomeView> dataSourceProvider,
            a<RxErrorHandler> errorHandlerProvider,
            a<Application> applicationProvider,
            a<com.jess.arms.b.e.b> imageLoaderProvider,
            a<f_2> appManagerProvider) {
        return new AboutUsPresenterFactory(
                modelProvider,
                dataSourceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    @Override
    public AboutUsPresenter get() {
        // The constructor gets just the model and view. errorHandler, application, imageLoader and
        // appManager are filled in only after it returns, so the constructor must not use them.
        AboutUsPresenter instance = new AboutUsPresenter(
                modelProvider.get(),
                dataSourceProvider.get());
        // The presenter is returned only after all four of these assignments have run.
        AboutUsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        AboutUsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        AboutUsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        AboutUsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
