/*
 * Builds the dependency graph for the About us screen once, at construction, and hands its
 * presenter to AboutUsActivity. builder() is the only way in: its setters reject null, build()
 * fails if the view or the app component was never set, and the private constructor wires the
 * providers in initialize. DoubleCheck memoizes the model and presenter providers, so every inject
 * on one component gets the same presenter, while a new component gives a new one. App-level
 * objects are read lazily: each nested provider asks the app component only when get() is called.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.AboutUsView;
import com.renlalio.ocrtextrecognition.mvp.model.AboutUsModel;
import com.renlalio.ocrtextrecognition.mvp.model.AboutUsModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.AboutUsPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.AboutUsPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.AboutUsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts an AboutUsPresenter into AboutUsActivity, built from the AboutUsView and the app component.
 */
public final class DaggerAboutUsComponent implements AboutUsComponent {
    /**
     * Memoized, so there is one model per component instance.
     */
    private Provider<AboutUsModel> aboutUsModelProvider;

    /**
     * Always yields the exact view passed to the builder.
     */
    private Provider<AboutUsView> viewProvider;

    private Provider<AboutUsPresenter> aboutUsPresenterProvider;

    /**
     * Private; only Builder.build reaches it, after both arguments have been checked.
     */
    private DaggerAboutUsComponent(AppComponent appComponent, AboutUsView view) {
        initialize(appComponent, view);
    }

    public static AboutUsComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final AboutUsView view) {
        // One ApplicationProvider object is shared by the model and presenter factories, though
        // each get() still queries the app component again.
        Provider<Application> applicationProvider = new ApplicationProvider(appComponent);
        this.aboutUsModelProvider = DoubleCheck.provider(AboutUsModel_Factory.create(new RepositoryManagerProvider(appComponent),
                new GsonProvider(appComponent), applicationProvider));
        this.viewProvider = InstanceFactory.create(view);
        // The model provider must already exist because it is passed in here. The raw Provider
        // cast is why initialize suppresses unchecked warnings.
        this.aboutUsPresenterProvider = DoubleCheck.provider(AboutUsPresenterFactory.create((Provider) aboutUsModelProvider, viewProvider,
                new RxErrorHandlerProvider(appComponent), applicationProvider, new ImageLoaderProvider(appComponent),
                new AppManagerProvider(appComponent)));
    }

    @Override
    public void inject(AboutUsActivity activity) {
        // The first call creates the presenter; later calls on this component return the same
        // instance.
        BaseActivity_MembersInjector.injectMPresenter(activity, aboutUsPresenterProvider.get());
    }

    private static final class Builder implements AboutUsComponent.Builder {
        private AboutUsView view;
        private AppComponent appComponent;

        @Override
        public Builder view(AboutUsView view) {
            // checkNotNull throws NullPointerException at once for a null argument; calling the
            // setter again replaces the earlier value.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public AboutUsComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when its
            // setter was never called; the next line does the same for the app component.
            Preconditions.checkBuilderRequirement(view, AboutUsView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAboutUsComponent(appComponent, view);
        }
    }

    /**
     * Each provider below keeps the app component and re-reads one of its methods on every get().
     * A null result throws NullPointerException with this message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
