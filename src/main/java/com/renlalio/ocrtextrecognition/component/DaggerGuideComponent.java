package com.renlalio.ocrtextrecognition.component;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.InstanceFactory;

import dagger.internal.DoubleCheck;

import android.app.Application;

import com.renlalio.ocrtextrecognition.contract.BaseDialogView;
import com.renlalio.ocrtextrecognition.mvp.model.GuideModel;
import com.renlalio.ocrtextrecognition.mvp.model.GuideModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.GuidePresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.GuidePresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.GuideActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts a GuidePresenter into GuideActivity, built from a BaseDialogView and the app component.
 * Instances come only from builder(), because the constructor is private.
 */
public final class DaggerGuideComponent implements GuideComponent {
    private Provider<GuideModel> guideModelProvider;

    private Provider<BaseDialogView> guideModule;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<Application> applicationProvider;

    private Provider<com.jess.arms.b.e.b> imageLoaderProvider;

    private Provider<com.jess.arms.c.f_2> appManagerProvider;

    private Provider<GuidePresenter> guidePresenterProvider;

    private Provider<com.jess.arms.c.k> errorListenerProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    /**
     * Only Builder.build() reaches this, after it has checked both arguments.
     */
    private DaggerGuideComponent(com.jess.arms.a.a.a armsComponentParam, BaseDialogView guideModuleParam) {

        initialize(armsComponentParam, guideModuleParam);
    }

    public static GuideComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.jess.arms.a.a.a armsComponentParam, final BaseDialogView guideModuleParam) {

        this.errorListenerProvider =
                new ErrorListenerProvider(armsComponentParam);

        this.gsonProvider =
                new GsonProvider(armsComponentParam);

        this.applicationProvider = new ApplicationProvider(armsComponentParam);

        // Takes errorListenerProvider, gsonProvider and applicationProvider, which are all
        // assigned just above.
        this.guideModelProvider = DoubleCheck.provider(GuideModel_Factory.create(errorListenerProvider, gsonProvider, applicationProvider));

        this.guideModule = InstanceFactory.create(guideModuleParam);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(armsComponentParam);

        this.imageLoaderProvider = new ImageLoaderProvider(armsComponentParam);

        this.appManagerProvider = new AppManagerProvider(armsComponentParam);

        // This comes last because it takes the model and view providers plus four app-level ones.
        // The model received the same applicationProvider object.
        this.guidePresenterProvider =
                DoubleCheck.provider(GuidePresenterFactory.create(guideModelProvider, guideModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The presenter is fetched on each injection, not when the component is built.
     */
    private GuideActivity injectGuideActivity(GuideActivity instance) {
        com.jess.arms.base.b.a(instance, guidePresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(GuideActivity activity) {
        injectGuideActivity(activity);
    }

    /**
     * Setters may be called in any order, and the last call for a setting wins. build() rejects a
     * missing view or app component.
     */
    private static final class Builder implements GuideComponent.Builder {
        private BaseDialogView guideModule;

        private com.jess.arms.a.a.a armsComponent;

        @Override
        public Builder guideModule(BaseDialogView module) {
            this.guideModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.a.a.a appComponent) {
            this.armsComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public GuideComponent build() {
            // Both the view and the app component must have been set.
            Preconditions.checkBuilderRequirement(guideModule, BaseDialogView.class);
            Preconditions.checkBuilderRequirement(armsComponent, com.jess.arms.a.a.a.class);
            return new DaggerGuideComponent(armsComponent, guideModule);
        }
    }

    /**
     * Each provider keeps the app component and queries it again on every get(), rather than
     * caching a value in initialize(). The message marks a null return as an error.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.c.f_2> {
        private final com.jess.arms.a.a.a armsComponent;

        AppManagerProvider(com.jess.arms.a.a.a armsComponent) {
            this.armsComponent = armsComponent;
        }

        @Override
        public com.jess.arms.c.f_2 get() {
            // Reads f(). Each provider class here reads exactly one app-component method: d, c, a,
            // b or h.
            return Preconditions.checkNotNull(armsComponent.f(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.b.e.b> {
        private final com.jess.arms.a.a.a armsComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a armsComponent) {
            this.armsComponent = armsComponent;
        }

        @Override
        public com.jess.arms.b.e.b get() {
            return Preconditions.checkNotNull(armsComponent.d(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.a.a.a armsComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a armsComponent) {
            this.armsComponent = armsComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(armsComponent.c(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.a.a.a armsComponent;

        ApplicationProvider(com.jess.arms.a.a.a armsComponent) {
            this.armsComponent = armsComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(armsComponent.a(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<com.google.gson.Gson> {
        private final com.jess.arms.a.a.a armsComponent;

        GsonProvider(com.jess.arms.a.a.a armsComponent) {
            this.armsComponent = armsComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(armsComponent.b(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorListenerProvider implements Provider<com.jess.arms.c.k> {
        private final com.jess.arms.a.a.a armsComponent;

        ErrorListenerProvider(com.jess.arms.a.a.a armsComponent) {
            this.armsComponent = armsComponent;
        }

        @Override
        public com.jess.arms.c.k get() {
            return Preconditions.checkNotNull(armsComponent.h(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
