/*
 * Wires the data-restore screen: a builder takes a DataRestoreView and an AppComponent, and build
 * hands both to the private constructor. initialize creates one provider per dependency, with six
 * nested classes that read AppComponent accessors on each get(). The view is stored as a fixed
 * instance, and the model and presenter are each built once per component through DoubleCheck.
 * inject later pulls that presenter and sets it on the activity, so building has to happen first.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.DataRestoreView;
import com.renlalio.ocrtextrecognition.mvp.model.DataRestoreModel;
import com.renlalio.ocrtextrecognition.mvp.model.DataRestoreModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.DataRestorePresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.DataRestorePresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.DataRestoreActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects DataRestoreActivity to its presenter. Values from the app component are read through
 * the provider classes below, and the DataRestoreView given to the builder is the only
 * per-screen input.
 */
public final class DaggerDataRestoreComponent implements DataRestoreComponent {
    /**
     * Written only by initialize, which the constructor runs, so each of the nine fields is null
     * until construction finishes and never changes after it.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Wrapped in DoubleCheck: the DataRestoreModel is created on the first get() from the
     * repository manager, Gson and Application providers, then reused.
     */
    private Provider<DataRestoreModel> dataRestoreModelProvider;
    private Provider<DataRestoreView> viewProvider;
    /**
     * The presenter is created lazily on the first inject and cached, so repeated injects through
     * this component share one presenter and one model.
     */
    private Provider<DataRestorePresenter> presenterProvider;

    /**
     * Reachable only through DataRestoreComponentBuilder.build, where both arguments have already
     * been checked non-null.
     */
    private DaggerDataRestoreComponent(AppComponent appComponent, DataRestoreView view) {
        initialize(appComponent, view);

    }

    /**
     * Each call gives an unfilled builder; builder() below delegates here, so both names behave
     * the same.
     */
    public static DataRestoreComponent.Builder newBuilder() {
        return new DataRestoreComponentBuilder();
    }

    /**
     * The name DataRestoreActivity calls; same as newBuilder().
     */
    public static DataRestoreComponent.Builder builder() {
        return newBuilder();
    }

    /**
     * The presenter is taken from presenterProvider on each call and handed with the activity to
     * BaseActivity_MembersInjector.injectMPresenter. The same activity object is returned.
     */
    private DataRestoreActivity injectActivity(DataRestoreActivity dataRestoreActivity) {
        // The first get() here is what triggers creation of the memoized presenter, so errors from
        // building it appear during injection rather than at build.
        BaseActivity_MembersInjector.injectMPresenter(dataRestoreActivity, presenterProvider.get());
        return dataRestoreActivity;
    }

    /**
     * Delegates to injectActivity; injecting the same activity again assigns the same cached
     * presenter a second time.
     */
    @Override
    public void inject(DataRestoreActivity dataRestoreActivity) {
    injectActivity(dataRestoreActivity);
    }

    /**
     * Holds only the AppComponent and asks it for the repository manager on each get(), storing
     * nothing between calls.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
    public IRepositoryManager get() {
            IRepositoryManager manager = appComponent.repositoryManager();
            // A null from the accessor makes checkNotNull throw NullPointerException carrying this
            // message, before the value can reach the model factory.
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
     * Used twice: the model factory and the presenter factory both receive this one provider
     * object.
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
     * Needed for the raw Provider cast of dataRestoreModelProvider below, which the compiler flags
     * as unchecked.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final DataRestoreView view) {
        // The model factory reads repositoryManagerProvider, gsonProvider and applicationProvider, so these
        // three must be assigned before it. Moving them later would hand it null fields.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.dataRestoreModelProvider = DoubleCheck.provider(DataRestoreModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The DataRestoreView from the builder is fixed for the life of this component.
        this.viewProvider = InstanceFactory.create(view);
        // These three feed only the presenter factory, so their place after the model is free, but
        // they must exist before presenterProvider is built.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Arguments go in the order model, view, error handler, application, image loader, app
        // manager; the model provider alone is passed as a raw type, so its element type is not
        // checked here.
        this.presenterProvider =
                DoubleCheck.provider(
                        DataRestorePresenterFactory.create(
                                (Provider) dataRestoreModelProvider,
                                viewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * Keeps the two inputs until build; setters may be called repeatedly or in any order, and only
     * the last value counts.
     */
    private static final class DataRestoreComponentBuilder implements DataRestoreComponent.Builder {
        private DataRestoreView view;
        private AppComponent appComponent;

        @Override
        public DataRestoreComponentBuilder view(DataRestoreView view) {
            // Passing null fails here with NullPointerException, so a stored view is never null.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DataRestoreComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DataRestoreComponent build() {
            // Any input never set is still null, and checkBuilderRequirement throws
            // IllegalStateException naming its type; the view check runs first.
            Preconditions.checkBuilderRequirement(view, DataRestoreView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Calling build again yields a separate component whose model and presenter are
            // created afresh.
            return new DaggerDataRestoreComponent(appComponent, view);
        }
    }
}
