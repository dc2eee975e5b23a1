package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.renlalio.ocrtextrecognition.contract.SplashView;
import com.renlalio.ocrtextrecognition.mvp.model.ContactUsModel;
import com.renlalio.ocrtextrecognition.mvp.model.ContactUsModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.ContactUsPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.ContactUsPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.ContactUsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects ContactUsActivity to its presenter. Values from the app component are read through the
 * provider classes below, and the SplashView given to the builder is the only per-screen input.
 */
public final class DaggerContactUsComponent implements ContactUsComponent {
    private g.a.a<com.jess.arms.c.k> cacheProvider;
    private g.a.a<com.google.gson.Gson> gsonProvider;
    private g.a.a<Application> applicationProvider;
    private g.a.a<RxErrorHandler> errorHandlerProvider;
    private g.a.a<com.jess.arms.b.e.b> executorProvider;
    private g.a.a<com.jess.arms.c.f_2> extrasProvider;
    private g.a.a<ContactUsModel> contactUsModelProvider;
    private g.a.a<SplashView> contactUsModule;
    private g.a.a<ContactUsPresenter> presenterProvider;

    /**
     * Private, so instances come only from newBuilder().build(), which supplies both inputs before
     * any provider is made.
     */
    private DaggerContactUsComponent(com.jess.arms.a.a.a appComponentBuilder, SplashView contactUsModuleBuilder) {
        initialize(appComponentBuilder, contactUsModuleBuilder);

    }

    public static ContactUsComponent.Builder newBuilder() {
        return new ContactUsComponentBuilder();
    }

    /**
     * Each call asks presenterProvider for the presenter and passes it with the activity to
     * com.jess.arms.base.b.a. The returned activity is the same object that came in.
     */
    private ContactUsActivity injectActivity(ContactUsActivity contactUsActivity) {
        com.jess.arms.base.b.a(contactUsActivity, presenterProvider.get());
        return contactUsActivity;
    }

    @Override
    public void inject(ContactUsActivity contactUsActivity) {
    injectActivity(contactUsActivity);
    }

    /**
     * Each provider class keeps only the app component and calls into it on every get(), so
     * nothing is read from it while this component is being built.
     */
    private static class ManagerProvider implements g.a.a<com.jess.arms.c.k> {
        private final com.jess.arms.a.a.a appComponent;

        ManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public com.jess.arms.c.k get() {
            com.jess.arms.c.k manager = appComponent.h();
            // The message states that a null from the app component is not accepted here.
            f.c.d_2.a(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    private static class GsonProvider implements g.a.a<com.google.gson.Gson> {
        private final com.jess.arms.a.a.a appComponent;

        GsonProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public com.google.gson.Gson get() {
            com.google.gson.Gson gson = appComponent.b();
            f.c.d_2.a(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    private static class ApplicationProvider implements g.a.a<Application> {
        private final com.jess.arms.a.a.a appComponent;

        ApplicationProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public Application get() {
            Application application = appComponent.a();
            f.c.d_2.a(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    private static class ErrorHandlerProvider implements g.a.a<RxErrorHandler> {
        private final com.jess.arms.a.a.a appComponent;

        ErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public RxErrorHandler get() {
            RxErrorHandler handler = appComponent.c();
            f.c.d_2.a(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    private static class ExecutorProvider implements g.a.a<com.jess.arms.b.e.b> {
        private final com.jess.arms.a.a.a appComponent;

        ExecutorProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public com.jess.arms.b.e.b get() {
            com.jess.arms.b.e.b executor = appComponent.d();
            f.c.d_2.a(executor, "Cannot return null from a non-@Nullable component method");
            return executor;
        }
    }

    private static class ExtrasProvider implements g.a.a<com.jess.arms.c.f_2> {
        private final com.jess.arms.a.a.a appComponent;

        ExtrasProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public com.jess.arms.c.f_2 get() {
            com.jess.arms.c.f_2 extras = appComponent.f();
            f.c.d_2.a(extras, "Cannot return null from a non-@Nullable component method");
            return extras;
        }
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.jess.arms.a.a.a appComponentBuilder, final SplashView contactUsModuleBuilder) {
        // Order matters: the model factory reads cacheProvider, gsonProvider and
        // applicationProvider, so these must be assigned first. Otherwise it would capture null
        // fields.
        this.cacheProvider = new ManagerProvider(appComponentBuilder);
        this.gsonProvider = new GsonProvider(appComponentBuilder);
        this.applicationProvider = new ApplicationProvider(appComponentBuilder);
        this.contactUsModelProvider = f.c.a.b(ContactUsModel_Factory.create(cacheProvider, gsonProvider, applicationProvider));
        // The SplashView passed to the builder is fixed for the life of this component.
        this.contactUsModule = f.c.c_2.a(contactUsModuleBuilder);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentBuilder);
        this.executorProvider = new ExecutorProvider(appComponentBuilder);
        this.extrasProvider = new ExtrasProvider(appComponentBuilder);
        // Assigned last because it takes all six providers above. Their order must match the
        // parameters of ContactUsPresenterFactory.create. The model and the presenter share one
        // applicationProvider.
        this.presenterProvider =
                f.c.a.b(
                        ContactUsPresenterFactory.create(
                                contactUsModelProvider,
                                contactUsModule,
                                errorHandlerProvider,
                                applicationProvider,
                                executorProvider,
                                extrasProvider));
    }

    /**
     * Holds the two inputs for build(). Setters return the builder so calls can chain, and a
     * repeated call replaces the earlier value.
     */
    private static final class ContactUsComponentBuilder implements ContactUsComponent.Builder {
        private SplashView contactUsModule;
        private com.jess.arms.a.a.a appComponent;

        @Override
        public ContactUsComponentBuilder contactUsModule(SplashView contactUsModule) {
            this.contactUsModule = f.c.d_2.a(contactUsModule);
            return this;
        }

        @Override
        public ContactUsComponentBuilder appComponent(com.jess.arms.a.a.a appComponent) {
            this.appComponent = f.c.d_2.a(appComponent);
            return this;
        }

        @Override
        public ContactUsComponent build() {
            // A setter that was never called leaves its field null when it reaches these checks.
            f.c.d_2.a(contactUsModule, SplashView.class);
            f.c.d_2.a(appComponent, com.jess.arms.a.a.a.class);
            return new DaggerContactUsComponent(appComponent, contactUsModule);
        }
    }
}
