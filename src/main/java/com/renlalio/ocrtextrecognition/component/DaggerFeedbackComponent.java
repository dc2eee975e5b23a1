package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.renlalio.ocrtextrecognition.contract.UserInfoView;
import com.renlalio.ocrtextrecognition.mvp.model.FeedbackModel;
import com.renlalio.ocrtextrecognition.mvp.model.FeedbackModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.FeedbackPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.FeedbackPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.FeedbackActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects FeedbackActivity to its presenter. Values from the app component are read through the
 * provider classes below, and the UserInfoView given to the builder is the only per-screen input.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
    private g.a.a<com.jess.arms.c.k> cacheProvider;
    private g.a.a<com.google.gson.Gson> gsonProvider;
    private g.a.a<Application> applicationProvider;
    private g.a.a<RxErrorHandler> errorHandlerProvider;
    private g.a.a<com.jess.arms.b.e.b> executorProvider;
    private g.a.a<com.jess.arms.c.f_2> extrasProvider;
    private g.a.a<FeedbackModel> feedbackModelProvider;
    private g.a.a<UserInfoView> feedbackModule;
    private g.a.a<FeedbackPresenter> presenterProvider;

    /**
     * Private, so the only way in is newBuilder().build(), which supplies both inputs before
     * initialize runs.
     */
    private DaggerFeedbackComponent(com.jess.arms.a.a.a appComponentBuilder, UserInfoView feedbackModuleBuilder) {
        initialize(appComponentBuilder, feedbackModuleBuilder);

    }

    public static FeedbackComponent.Builder newBuilder() {
        return new FeedbackComponentBuilder();
    }

    /**
     * The presenter is fetched from presenterProvider on each call and passed with the activity to
     * com.jess.arms.base.b.a. The activity itself is returned unchanged.
     */
    private FeedbackActivity injectActivity(FeedbackActivity feedbackActivity) {
        com.jess.arms.base.b.a(feedbackActivity, presenterProvider.get());
        return feedbackActivity;
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
    injectActivity(feedbackActivity);
    }

    /**
     * Each provider class stores just the app component and calls into it on every get(), so
     * nothing is read from it during construction.
     */
    private static class ManagerProvider implements g.a.a<com.jess.arms.c.k> {
        private final com.jess.arms.a.a.a appComponent;

        ManagerProvider(com.jess.arms.a.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public com.jess.arms.c.k get() {
            com.jess.arms.c.k manager = appComponent.h();
            // The message states that a null from the app component is not accepted.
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
    private void initialize(final com.jess.arms.a.a.a appComponentBuilder, final UserInfoView feedbackModuleBuilder) {
        // Order matters: the model factory reads cacheProvider, gsonProvider and
        // applicationProvider, so they are set first. Set later, it would receive null fields.
        this.cacheProvider = new ManagerProvider(appComponentBuilder);
        this.gsonProvider = new GsonProvider(appComponentBuilder);
        this.applicationProvider = new ApplicationProvider(appComponentBuilder);
        this.feedbackModelProvider = f.c.a.b(FeedbackModel_Factory.create(cacheProvider, gsonProvider, applicationProvider));
        // The UserInfoView from the builder is fixed for the life of this component.
        this.feedbackModule = f.c.c_2.a(feedbackModuleBuilder);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentBuilder);
        this.executorProvider = new ExecutorProvider(appComponentBuilder);
        this.extrasProvider = new ExtrasProvider(appComponentBuilder);
        // Assigned last since it takes all six providers above. The order must match the
        // parameters of FeedbackPresenterFactory.create, and applicationProvider is shared with
        // the model factory.
        this.presenterProvider =
                f.c.a.b(
                        FeedbackPresenterFactory.create(
                                feedbackModelProvider,
                                feedbackModule,
                                errorHandlerProvider,
                                applicationProvider,
                                executorProvider,
                                extrasProvider));
    }

    /**
     * Keeps both inputs for build(). Setters return the builder for chaining, and a second call
     * replaces the first value.
     */
    private static final class FeedbackComponentBuilder implements FeedbackComponent.Builder {
        private UserInfoView feedbackModule;
        private com.jess.arms.a.a.a appComponent;

        @Override
        public FeedbackComponentBuilder feedbackModule(UserInfoView feedbackModule) {
            this.feedbackModule = f.c.d_2.a(feedbackModule);
            return this;
        }

        @Override
        public FeedbackComponentBuilder appComponent(com.jess.arms.a.a.a appComponent) {
            this.appComponent = f.c.d_2.a(appComponent);
            return this;
        }

        @Override
        public FeedbackComponent build() {
            // A setter that was never called leaves its field null when it reaches these checks.
            f.c.d_2.a(feedbackModule, UserInfoView.class);
            f.c.d_2.a(appComponent, com.jess.arms.a.a.a.class);
            return new DaggerFeedbackComponent(appComponent, feedbackModule);
        }
    }
}
