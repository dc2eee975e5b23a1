package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.NoticeView;
import com.renlalio.ocrtextrecognition.mvp.model.PersonalModel;
import com.renlalio.ocrtextrecognition.mvp.model.PersonalModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.PersonalPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.PersonalPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.PersonalFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts a PersonalPresenter into PersonalFragment, built from the NoticeView and the app component.
 */
public final class DaggerPersonalComponent implements PersonalComponent {
    private Provider<PersonalPresenter> presenterProvider;

    private DaggerPersonalComponent(AppComponent appComponent, NoticeView view) {
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<Gson> gson = appComponent::gson;
        Provider<Application> application = appComponent::application;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<AppManager> appManager = appComponent::appManager;
        Provider<PersonalModel> model = DoubleCheck.provider(PersonalModel_Factory.create(repositoryManager, gson, application));
        presenterProvider = DoubleCheck.provider(PersonalPresenterFactory.create(model::get, InstanceFactory.create(view),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static PersonalComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void injectPersonalFragment(PersonalFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    private static final class Builder implements PersonalComponent.Builder {
        private NoticeView view;
        private AppComponent appComponent;

        @Override
        public Builder view(NoticeView view) {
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
            Preconditions.checkBuilderRequirement(view, NoticeView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPersonalComponent(appComponent, view);
        }
    }
}
