/*
 * Sets up the feedback screen's dependency graph and injects its presenter. The builder gathers a
 * FeedbackView and an AppComponent, checks both, and passes them to the private constructor, whose
 * initialize step builds the providers. Six nested provider classes fetch shared services from the
 * AppComponent on every get(), the view is held as a fixed instance, and the model and presenter
 * are memoized per component. inject must follow build, as it reads the presenter provider that
 * initialize creates.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.FeedbackView;
import com.renlalio.ocrtextrecognition.mvp.model.FeedbackModel;
import com.renlalio.ocrtextrecognition.mvp.model.FeedbackModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.FeedbackPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.FeedbackPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.FeedbackActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects FeedbackActivity to its presenter. Values from the app component are read through the
 * provider classes below, and the FeedbackView given to the builder is the only per-screen input.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
    /**
     * Every field here is set once by initialize during construction and is null only before that
     * call completes.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * DoubleCheck creates the FeedbackModel on the first get() and returns that object thereafter,
     * so one component has one model.
     */
    private Provider<FeedbackModel> feedbackModelProvider;
    private Provider<FeedbackView> viewProvider;
    /**
     * Cached the same way, so the first inject builds the presenter and every later inject through
     * this component reuses it.
     */
    private Provider<FeedbackPresenter> presenterProvider;

    /**
     * Private; only FeedbackComponentBuilder.build calls it, after confirming neither argument is
     * null.
     */
    private DaggerFeedbackComponent(AppComponent appComponent, FeedbackView view) {
        initialize(appComponent, view);

    }

    /**
     * Gives a new builder with no inputs; both view and appComponent must be supplied, in any
     * order, before build.
     */
    public static FeedbackComponent.Builder builder() {
        return new FeedbackComponentBuilder();
    }

    /**
     * The presenter is fetched from presenterProvider on each call and passed with the activity to
     * BaseActivity_MembersInjector.injectMPresenter. The activity itself is returned unchanged.
     */
    private FeedbackActivity injectActivity(FeedbackActivity feedbackActivity) {
        // Nothing is constructed by build itself; this first get() creates the presenter, so any
        // failure while creating it is raised during injection.
        BaseActivity_MembersInjector.injectMPresenter(feedbackActivity, presenterProvider.get());
        return feedbackActivity;
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
    injectActivity(feedbackActivity);
    }

    /**
     * Forwards each get() to appComponent.repositoryManager() and caches nothing; only the model
     * and presenter providers cache.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public IRepositoryManager get() {
            IRepositoryManager manager = appComponent.repositoryManager();
            // checkNotNull throws NullPointerException with this message if the accessor returns
            // null, keeping nulls out of the model factory.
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
     * Shared by both factories: the model and presenter factories receive this same provider.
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
     * Suppresses the unchecked warning caused by passing feedbackModelProvider as a raw Provider
     * below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final FeedbackView view) {
        // Order matters: the model factory reads repositoryManagerProvider, gsonProvider and
        // applicationProvider, so they are set first. Set later, it would receive null fields.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.feedbackModelProvider = DoubleCheck.provider(FeedbackModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The FeedbackView from the builder is fixed for the life of this component.
        this.viewProvider = InstanceFactory.create(view);
        // Only the presenter factory uses these three, so they can follow the model but must
        // precede presenterProvider.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // feedbackModelProvider goes in as a raw Provider, so its element type is not
        // compiler-checked against the first parameter; the rest keep their generic types.
        this.presenterProvider =
                DoubleCheck.provider(
                        FeedbackPresenterFactory.create(
                                (Provider) feedbackModelProvider,
                                viewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * Collects the two inputs for build; repeating a setter replaces the earlier value.
     */
    private static final class FeedbackComponentBuilder implements FeedbackComponent.Builder {
        private FeedbackView view;
        private AppComponent appComponent;

        @Override
        public FeedbackComponentBuilder view(FeedbackView view) {
            // A null view is rejected at once with NullPointerException.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public FeedbackComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FeedbackComponent build() {
            // An input that was never set is null here, and checkBuilderRequirement throws
            // IllegalStateException naming its type; view is checked first.
            Preconditions.checkBuilderRequirement(view, FeedbackView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build returns a new component with its own cached model and presenter.
            return new DaggerFeedbackComponent(appComponent, view);
        }
    }
}
