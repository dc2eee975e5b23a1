/*
 * Produces PayPresenter instances for the dependency graph. get() constructs the presenter with
 * the model and view providers' values, then injects the error handler, Application, image loader
 * and app manager via PayPresenterMembersInjector's static setters. Every provider is stored as
 * passed and consulted only when get() runs. The static create() method takes the same six
 * providers in the same order as the constructor.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IPayModel;
import com.renlalio.ocrtextrecognition.contract.PayView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenterFactory implements Factory<PayPresenter> {
    /**
     * The model and view go to the constructor; the remaining providers supply fields set
     * afterwards.
     */
    private final Provider<IPayModel> modelProvider;
    private final Provider<PayView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public PayPresenterFactory(
            Provider<IPayModel> modelProvider,
            Provider<PayView> viewProvider,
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
     * A plain wrapper around the constructor; it does not validate its arguments.
     */
    public static PayPresenterFactory create(
            Provider<IPayModel> modelProvider,
            Provider<PayView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new PayPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Returns a new PayPresenter on each call, pulling one value from every provider.
     */
    @Override
    public PayPresenter get() {
        PayPresenter instance = new PayPresenter(
                modelProvider.get(),
                viewProvider.get());
        // Injection follows construction, so the PayPresenter constructor cannot yet use these
        // four fields.
        PayPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PayPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        PayPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PayPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
