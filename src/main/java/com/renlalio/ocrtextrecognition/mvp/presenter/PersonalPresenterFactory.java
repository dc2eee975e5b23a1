/*
 * Creates PersonalPresenter instances. The model and view are given to the constructor, after
 * which the error handler, Application, image loader and app manager are set through
 * PersonalPresenterMembersInjector's static setters. The six providers are held as given and
 * queried only inside get(). The static create() method follows the constructor's parameter order.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renlalio.ocrtextrecognition.contract.IPersonalModel;
import com.renlalio.ocrtextrecognition.contract.PersonalView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalPresenterFactory implements Factory<PersonalPresenter> {
    /**
     * The model and view providers serve the constructor; the other four serve field injection
     * once the presenter exists.
     */
    private final Provider<IPersonalModel> modelProvider;
    private final Provider<PersonalView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public PersonalPresenterFactory(
            Provider<IPersonalModel> modelProvider,
            Provider<PersonalView> viewProvider,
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
     * Returns a new factory per call with no extra logic, matching the constructor exactly.
     */
    public static PersonalPresenterFactory create(
            Provider<IPersonalModel> modelProvider,
            Provider<PersonalView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new PersonalPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Every call allocates a fresh PersonalPresenter and queries each provider once; whether
     * dependencies are shared between presenters is decided by the providers.
     */
    @Override
    public PersonalPresenter get() {
        PersonalPresenter instance = new PersonalPresenter(
                modelProvider.get(),
                viewProvider.get());
        // These assignments run only after the constructor, so the PersonalPresenter constructor
        // cannot use the four injected fields.
        PersonalPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PersonalPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        PersonalPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PersonalPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
