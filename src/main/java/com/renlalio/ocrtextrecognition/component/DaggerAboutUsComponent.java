package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.HomeView;
import com.renlalio.ocrtextrecognition.mvp.model.AboutUsModel;
import com.renlalio.ocrtextrecognition.mvp.model.AboutUsModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.AboutUsPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.AboutUsPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.AboutUsActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts an AboutUsPresenter into AboutUsActivity, built from the HomeView and the app component.
 */
public final class DaggerAboutUsComponent implements AboutUsComponent {
    private Provider<AboutUsPresenter> presenterProvider;

    private DaggerAboutUsComponent(AppComponent appComponent, HomeView view) {
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<Gson> gson = appComponent::gson;
        Provider<Application> application = appComponent::application;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<AppManager> appManager = appComponent::appManager;
        Provider<AboutUsModel> model = DoubleCheck.provider(AboutUsModel_Factory.create(repositoryManager, gson, application));
        presenterProvider = DoubleCheck.provider(AboutUsPresenterFactory.create(model::get, InstanceFactory.create(view),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static AboutUsComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AboutUsActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    private static final class Builder implements AboutUsComponent.Builder {
        private HomeView view;
        private AppComponent appComponent;

        @Override
        public Builder aboutUsModule(HomeView view) {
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
            Preconditions.checkBuilderRequirement(view, HomeView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAboutUsComponent(appComponent, view);
        }
    }
}
