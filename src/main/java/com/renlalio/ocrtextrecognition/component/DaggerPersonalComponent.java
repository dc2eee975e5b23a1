/*
 * Builds the object graph that gives PersonalFragment its presenter. The builder collects a
 * PersonalView and the AppComponent, and only after both pass their checks does the private
 * constructor run initialize. initialize chains small adapters, which read shared objects from
 * AppComponent, into a cached PersonalModel provider and then a cached PersonalPresenter provider.
 * injectPersonalFragment hands that presenter to the fragment, so one component instance yields
 * one model and one presenter however many times it injects.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.PersonalView;
import com.renlalio.ocrtextrecognition.mvp.model.PersonalModel;
import com.renlalio.ocrtextrecognition.mvp.model.PersonalModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.PersonalPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.PersonalPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.PersonalFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts a PersonalPresenter into PersonalFragment, built from the PersonalView and the app component.
 */
public final class DaggerPersonalComponent implements PersonalComponent {
    /**
     * Memoized through DoubleCheck, so a single PersonalModel serves this component; it is
     * consumed only by the presenter factory.
     */
    private Provider<PersonalModel> personalModelProvider;

    private Provider<PersonalView> viewProvider;

    /**
     * Cached the same way, so every injectPersonalFragment call on this component receives the
     * same presenter instance.
     */
    private Provider<PersonalPresenter> personalPresenterProvider;

    /**
     * Private, so it is reached only from Builder.build(), after both arguments passed their null
     * checks.
     */
    private DaggerPersonalComponent(AppComponent appComponent, PersonalView view) {
        initialize(appComponent, view);
    }

    public static PersonalComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The unchecked warning is silenced for the raw Provider cast handed to
     * PersonalPresenterFactory below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final PersonalView view) {
        // One Application adapter is shared by the model and presenter factories; it re-reads
        // appComponent.application() on every get().
        Provider<Application> applicationProvider = new ApplicationProvider(appComponent);
        this.personalModelProvider = DoubleCheck.provider(PersonalModel_Factory.create(new RepositoryManagerProvider(appComponent),
                new GsonProvider(appComponent), applicationProvider));
        // Wraps the view that was already supplied so the presenter factory can take it as a
        // Provider.
        this.viewProvider = InstanceFactory.create(view);
        // Must come after the model assignment: the presenter factory receives
        // personalModelProvider, which would still be null if these steps were swapped.
        this.personalPresenterProvider = DoubleCheck.provider(PersonalPresenterFactory.create((Provider) personalModelProvider, viewProvider,
                new RxErrorHandlerProvider(appComponent), applicationProvider, new ImageLoaderProvider(appComponent),
                new AppManagerProvider(appComponent)));
    }

    @Override
    public void injectPersonalFragment(PersonalFragment fragment) {
        // The first get() builds and caches the presenter; later injections through this component
        // reuse it.
        BaseFragment_MembersInjector.injectMPresenter(fragment, personalPresenterProvider.get());
    }

    /**
     * Collects the two required inputs. Setters return this for chaining, and calling one twice
     * keeps the latest value.
     */
    private static final class Builder implements PersonalComponent.Builder {
        private PersonalView view;
        private AppComponent appComponent;

        @Override
        public Builder view(PersonalView view) {
            // Null is rejected here with a NullPointerException, not deferred to build().
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PersonalComponent build() {
            // Throws IllegalStateException naming the missing type if view() or appComponent() was
            // never called.
            Preconditions.checkBuilderRequirement(view, PersonalView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPersonalComponent(appComponent, view);
        }
    }

    /**
     * Each adapter like this holds the AppComponent and asks it on every get(), without caching. A
     * null answer fails with a NullPointerException carrying the message below.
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

    /**
     * RxErrorHandler, ImageLoader and AppManager go only to the presenter factory; the model gets
     * the repository manager, Gson and Application.
     */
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
