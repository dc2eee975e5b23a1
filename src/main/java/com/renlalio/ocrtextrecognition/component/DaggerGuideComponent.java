/*
 * Wires GuideActivity to its presenter through a chain of providers. The builder collects a
 * GuideView and an AppComponent, the private constructor runs initialize once to link the
 * providers, and inject later pulls the presenter through them. DoubleCheck defers all building
 * until the first get(), which happens inside inject, so initialize creates no model or presenter.
 * Both model and presenter are then cached per component instance: repeated inject calls on one
 * component hand out the same presenter, while each new build() starts a fresh pair. Every
 * app-level value comes from AppComponent through a small provider class that rejects null.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.GuideView;
import com.renlalio.ocrtextrecognition.mvp.model.GuideModel;
import com.renlalio.ocrtextrecognition.mvp.model.GuideModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.GuidePresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.GuidePresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.GuideActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts a GuidePresenter into GuideActivity, built from a GuideView and the app component.
 * Instances come only from builder(), because the constructor is private.
 */
public final class DaggerGuideComponent implements GuideComponent {
    /**
     * Wrapped in DoubleCheck, so at most one GuideModel exists per component instance, built on
     * first request.
     */
    private Provider<GuideModel> guideModelProvider;

    /**
     * Always yields the exact GuideView given to the builder, for the whole life of this
     * component.
     */
    private Provider<GuideView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<Application> applicationProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Also cached, so every inject call on this component passes the same GuidePresenter; a
     * component from a new build() makes its own.
     */
    private Provider<GuidePresenter> guidePresenterProvider;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    /**
     * The builder has already rejected null for both arguments, so initialize does no null checks
     * of its own.
     */
    private DaggerGuideComponent(AppComponent appComponent, GuideView view) {

        initialize(appComponent, view);
    }

    /**
     * Returns a fresh, empty builder on each call.
     */
    public static GuideComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Only links providers; no app-component lookup happens here, so missing app-level values
     * cannot fail construction. The unchecked warning it suppresses comes from the raw (Provider)
     * cast on the model provider below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final GuideView view) {

        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);

        this.gsonProvider =
                new GsonProvider(appComponent);

        this.applicationProvider = new ApplicationProvider(appComponent);

        // Takes repositoryManagerProvider, gsonProvider and applicationProvider, which are all
        // assigned just above.
        this.guideModelProvider = DoubleCheck.provider(GuideModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

        // InstanceFactory wraps the already-checked view and returns that same object on every
        // get().
        this.viewProvider = InstanceFactory.create(view);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.appManagerProvider = new AppManagerProvider(appComponent);

        // Must stay last: it captures the model, view and four app-level providers at once, and
        // any of those fields still unassigned here would be captured as null.
        this.guidePresenterProvider =
                DoubleCheck.provider(GuidePresenterFactory.create((Provider) guideModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Fetches the presenter, building it on the first call, and assigns it into the activity's
     * presenter field; inject ignores the returned activity.
     */
    private GuideActivity injectGuideActivity(GuideActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, guidePresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(GuideActivity activity) {
        injectGuideActivity(activity);
    }

    /**
     * Setting a value again overwrites the earlier one, and each build() call returns a new,
     * separate component.
     */
    private static final class Builder implements GuideComponent.Builder {
        private GuideView view;

        private AppComponent appComponent;

        /**
         * Rejects null at once with NullPointerException instead of waiting for build().
         */
        @Override
        public Builder view(GuideView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public GuideComponent build() {
            // Both the view and the app component must have been set.
            Preconditions.checkBuilderRequirement(view, GuideView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Reached only when both values are set; otherwise the checks above throw
            // IllegalStateException naming the missing type, with view checked first.
            return new DaggerGuideComponent(appComponent, view);
        }
    }

    /**
     * Nothing is cached here: every get() asks AppComponent again and throws NullPointerException
     * with the message below if it returns null.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Reads appManager(). Each provider class here reads exactly one app-component method: imageLoader, rxErrorHandler, application,
            // gson or repositoryManager.
            return Preconditions.checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
