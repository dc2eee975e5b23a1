/*
 * Builds the dependency graph for the contact-us screen and injects its presenter. The builder
 * collects a ContactUsView and an AppComponent, and build passes them to the private constructor.
 * initialize turns them into providers: six nested classes forward get() to AppComponent
 * accessors, the view is held as a fixed instance, and the model and presenter providers are
 * memoized. inject then hands that single presenter to BaseActivity_MembersInjector, so the
 * component must be built before inject is called.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.ContactUsView;
import com.renlalio.ocrtextrecognition.mvp.model.ContactUsModel;
import com.renlalio.ocrtextrecognition.mvp.model.ContactUsModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.ContactUsPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.ContactUsPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.ContactUsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects ContactUsActivity to its presenter. Values from the app component are read through the
 * provider classes below, and the ContactUsView given to the builder is the only per-screen input.
 */
public final class DaggerContactUsComponent implements ContactUsComponent {
    /**
     * All nine providers are assigned exactly once, inside initialize during construction, and are
     * null before that; nothing else writes them.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * DoubleCheck makes this provider build a ContactUsModel on its first get() and return that
     * same instance afterwards, so the presenter sees one model per component.
     */
    private Provider<ContactUsModel> contactUsModelProvider;
    private Provider<ContactUsView> viewProvider;
    /**
     * Memoized the same way: the first inject creates the presenter and later injects on this
     * component receive the identical object, while another component gets its own.
     */
    private Provider<ContactUsPresenter> presenterProvider;

    /**
     * Private, so instances come only from ContactUsComponentBuilder.build, which has already
     * rejected null for both arguments.
     */
    private DaggerContactUsComponent(AppComponent appComponent, ContactUsView view) {
        initialize(appComponent, view);

    }

    /**
     * Returns a new builder with nothing set; view and appComponent must both be given, in either
     * order, before build.
     */
    public static ContactUsComponent.Builder newBuilder() {
        return new ContactUsComponentBuilder();
    }

    /**
     * Each call asks presenterProvider for the presenter and passes it with the activity to
     * BaseActivity_MembersInjector.injectMPresenter. The returned activity is the same object that came in.
     */
    private ContactUsActivity injectActivity(ContactUsActivity contactUsActivity) {
        // Because presenterProvider is memoized, nothing is created at build time; the first call
        // here is when the presenter is made, so an exception from its creation shows up during
        // injection.
        BaseActivity_MembersInjector.injectMPresenter(contactUsActivity, presenterProvider.get());
        return contactUsActivity;
    }

    @Override
    public void inject(ContactUsActivity contactUsActivity) {
    injectActivity(contactUsActivity);
    }

    /**
     * Calls appComponent.repositoryManager() on every get() and keeps no value itself; the only
     * caching in this graph is the DoubleCheck around the model and presenter.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public IRepositoryManager get() {
            IRepositoryManager manager = appComponent.repositoryManager();
            // Preconditions.checkNotNull throws NullPointerException with this message when the
            // accessor returns null, so no null reaches the model factory.
            Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public Gson get() {
            Gson gson = appComponent.gson();
            Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * The one provider shared by both factories: the model and the presenter each receive this
     * same provider instance.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public Application get() {
            Application application = appComponent.application();
            Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public RxErrorHandler get() {
            RxErrorHandler handler = appComponent.rxErrorHandler();
            Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public ImageLoader get() {
            ImageLoader executor = appComponent.imageLoader();
            Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
            return executor;
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public AppManager get() {
            AppManager extras = appComponent.appManager();
            Preconditions.checkNotNull(extras, "Cannot return null from a non-@Nullable component method");
            return extras;
        }
    }

    /**
     * The suppression covers the raw Provider cast of contactUsModelProvider below, which is an
     * unchecked conversion once passed to a generic parameter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final ContactUsView view) {
        // Order matters: the model factory reads repositoryManagerProvider, gsonProvider and
        // applicationProvider, so these must be assigned first. Otherwise it would capture null
        // fields.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.contactUsModelProvider = DoubleCheck.provider(ContactUsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The ContactUsView passed to the builder is fixed for the life of this component.
        this.viewProvider = InstanceFactory.create(view);
        // These three are read only by the presenter factory, so they may come after the model but
        // must be set before presenterProvider is assigned.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // The model provider is cast to raw Provider, so the compiler does not check its element
        // type against the factory's first parameter; the other five arguments keep their generic
        // types.
        this.presenterProvider =
                DoubleCheck.provider(
                        ContactUsPresenterFactory.create(
                                (Provider) contactUsModelProvider,
                                viewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * Stores the two inputs until build; each setter can be called more than once and the last
     * value wins.
     */
    private static final class ContactUsComponentBuilder implements ContactUsComponent.Builder {
        private ContactUsView view;
        private AppComponent appComponent;

        @Override
        public ContactUsComponentBuilder view(ContactUsView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ContactUsComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ContactUsComponent build() {
            // A setter that was never called leaves its field null, and checkBuilderRequirement
            // then throws IllegalStateException naming that type; view is checked before
            // appComponent.
            Preconditions.checkBuilderRequirement(view, ContactUsView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build call makes a separate component with its own memoized model and
            // presenter, even from the same builder.
            return new DaggerContactUsComponent(appComponent, view);
        }
    }
}
