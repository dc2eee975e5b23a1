package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.ProgressView;
import com.renlalio.ocrtextrecognition.mvp.model.CollectionModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.CollectionPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.CollectionPresenter_Factory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.CollectionActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects CollectionActivity to its presenter, built from the ProgressView given to the builder
 * and the app component.
 */
public final class DaggerCollectionComponent implements CollectionComponent {
    private Provider<CollectionPresenter> presenterProvider;

    private DaggerCollectionComponent(AppComponent appComponent, ProgressView collectionModule) {
        initialize(appComponent, collectionModule);
    }

    public static CollectionComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final ProgressView collectionModule) {
        Provider<Application> applicationProvider = new AppComponentProvider<>(appComponent::application);
        Provider modelProvider = DoubleCheck.provider(CollectionModel_Factory.create(
                new AppComponentProvider<IRepositoryManager>(appComponent::repositoryManager),
                new AppComponentProvider<Gson>(appComponent::gson),
                applicationProvider));
        this.presenterProvider = DoubleCheck.provider(CollectionPresenter_Factory.create(
                modelProvider,
                InstanceFactory.create(collectionModule),
                new AppComponentProvider<RxErrorHandler>(appComponent::rxErrorHandler),
                applicationProvider,
                new AppComponentProvider<ImageLoader>(appComponent::imageLoader),
                new AppComponentProvider<AppManager>(appComponent::appManager)));
    }

    @Override
    public void inject(CollectionActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    private static final class Builder implements CollectionComponent.Builder {
        private ProgressView collectionModule;
        private AppComponent appComponent;

        @Override
        public Builder collectionModule(ProgressView collectionModule) {
            this.collectionModule = Preconditions.checkNotNull(collectionModule);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CollectionComponent build() {
            Preconditions.checkBuilderRequirement(collectionModule, ProgressView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCollectionComponent(appComponent, collectionModule);
        }
    }

    /**
     * Asks the app component again on every get(); a null answer is an error.
     */
    private static final class AppComponentProvider<T> implements Provider<T> {
        private final Provider<T> method;

        AppComponentProvider(Provider<T> method) {
            this.method = method;
        }

        @Override
        public T get() {
            return Preconditions.checkNotNull(method.get(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
