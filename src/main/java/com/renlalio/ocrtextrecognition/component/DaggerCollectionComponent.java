/*
 * Wires CollectionActivity to a CollectionPresenter built from the view passed to the builder and
 * the app component's shared objects. Construction goes only through builder(): null setter
 * arguments fail immediately, build() refuses an unset view or app component, and the private
 * constructor runs initialize to assemble the graph. DoubleCheck wraps the model and presenter
 * providers, so one component yields a single model and presenter however often inject runs.
 * Nothing is fetched from the app component during initialize; the nested providers defer each
 * lookup to get().
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.CollectionView;
import com.renlalio.ocrtextrecognition.mvp.model.CollectionModel;
import com.renlalio.ocrtextrecognition.mvp.model.CollectionModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.CollectionPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.CollectionPresenter_Factory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.CollectionActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects CollectionActivity to its presenter, built from the CollectionView given to the builder
 * and the app component.
 */
public final class DaggerCollectionComponent implements CollectionComponent {
    /**
     * Memoized, so there is one CollectionModel per component instance.
     */
    private Provider<CollectionModel> collectionModelProvider;

    /**
     * Always returns the view given to the builder.
     */
    private Provider<CollectionView> viewProvider;

    private Provider<CollectionPresenter> presenterProvider;

    /**
     * Reached only from Builder.build, after both values pass its checks.
     */
    private DaggerCollectionComponent(AppComponent appComponent, CollectionView view) {
        initialize(appComponent, view);
    }

    public static CollectionComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final CollectionView view) {
        // Shared by the model and presenter factories as one provider object, though each get()
        // queries application() again.
        Provider<Application> applicationProvider = new ApplicationProvider(appComponent);
        this.collectionModelProvider = DoubleCheck.provider(CollectionModel_Factory.create(new RepositoryManagerProvider(appComponent),
                new GsonProvider(appComponent), applicationProvider));
        this.viewProvider = InstanceFactory.create(view);
        // Takes collectionModelProvider and viewProvider, so it must be assigned after them. The
        // raw cast on the model provider is covered by the @SuppressWarnings above initialize.
        this.presenterProvider = DoubleCheck.provider(CollectionPresenter_Factory.create((Provider) collectionModelProvider,
                viewProvider, new RxErrorHandlerProvider(appComponent), applicationProvider,
                new ImageLoaderProvider(appComponent), new AppManagerProvider(appComponent)));
    }

    @Override
    public void inject(CollectionActivity activity) {
        // The presenter is created on the first injection, not at build time; repeat injections
        // get the same object.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    /**
     * Setters may come in any order and return the builder for chaining; a second call to a setter
     * overwrites the first.
     */
    private static final class Builder implements CollectionComponent.Builder {
        private CollectionView view;
        private AppComponent appComponent;

        @Override
        public Builder view(CollectionView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException right here rather than at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CollectionComponent build() {
            // Throws IllegalStateException when view(...) was never called; the next line does the
            // same for appComponent(...).
            Preconditions.checkBuilderRequirement(view, CollectionView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCollectionComponent(appComponent, view);
        }
    }

    /**
     * Each provider class below reads exactly one app-component method per get() and throws
     * NullPointerException with this message if that method returns null.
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
