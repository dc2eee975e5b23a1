/*
 * Builds AboutUsPresenter objects in two stages. get() first passes the model and view to the
 * constructor, then fills four more fields through the static setters of
 * AboutUsPresenterMembersInjector. All six inputs are held as Provider objects and are only asked
 * for values inside get(), so building the factory resolves nothing. create() and the public
 * constructor take the same six providers in the same order.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.AboutUsView;
import com.renlalio.ocrtextrecognition.contract.IAboutUsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutUsPresenterFactory implements Factory<AboutUsPresenter> {
    /**
     * The model and view providers feed the constructor; the other four feed field injection after
     * the presenter exists.
     */
    private final Provider<IAboutUsModel> modelProvider;
    private final Provider<AboutUsView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public AboutUsPresenterFactory(
            Provider<IAboutUsModel> modelProvider,
            Provider<AboutUsView> viewProvider,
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
     * Returns a new factory on every call and keeps nothing of its own, so it is interchangeable
     * with the constructor.
     */
    public static AboutUsPresenterFactory create(
            Provider<IAboutUsModel> modelProvider,
            Provider<AboutUsView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AboutUsPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Each call creates a new presenter with new and calls get() on every provider once; whether
     * two presenters share a model, handler or loader is up to the providers, not this method.
     */
    @Override
    public AboutUsPresenter get() {
        AboutUsPresenter instance = new AboutUsPresenter(
                modelProvider.get(),
                viewProvider.get());
        // These fields are set only after the constructor returns, so the constructor body still
        // sees errorHandler, application, imageLoader and appManager unset.
        AboutUsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        AboutUsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        AboutUsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        AboutUsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // The presenter is returned fully populated, with no further setup step required from the
        // caller.
        return instance;
    }
}
