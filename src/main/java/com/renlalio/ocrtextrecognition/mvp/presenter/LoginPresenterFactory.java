/*
 * Creates LoginPresenter objects for the dependency graph. get() builds the presenter from the
 * model and view providers, then sets its error handler, Application, image loader and app manager
 * through LoginPresenterMembersInjector's static setters. The providers are stored untouched and
 * are only queried inside get(). The static create() method simply wraps the constructor with the
 * same parameter order.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.ILoginModel;
import com.renlalio.ocrtextrecognition.contract.LoginView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * The first two providers are for constructor arguments; the remaining four are for field
     * injection.
     */
    private final Provider<ILoginModel> modelProvider;
    private final Provider<LoginView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public LoginPresenterFactory(
            Provider<ILoginModel> modelProvider,
            Provider<LoginView> viewProvider,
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
     * Equivalent to calling the constructor; no validation or caching happens here.
     */
    public static LoginPresenterFactory create(
            Provider<ILoginModel> modelProvider,
            Provider<LoginView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new LoginPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Every call yields a distinct LoginPresenter, and every provider is queried once per call.
     */
    @Override
    public LoginPresenter get() {
        LoginPresenter instance = new LoginPresenter(
                modelProvider.get(),
                viewProvider.get());
        // Field injection happens strictly after construction, so any code in the LoginPresenter
        // constructor cannot rely on these four fields.
        LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        LoginPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        LoginPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        LoginPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
