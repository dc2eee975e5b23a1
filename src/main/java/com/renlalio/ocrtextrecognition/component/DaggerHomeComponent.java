package com.renlalio.ocrtextrecognition.component;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.InstanceFactory;

import dagger.internal.DoubleCheck;

import android.app.Application;

import com.renlalio.ocrtextrecognition.contract.ContextView;
import com.renlalio.ocrtextrecognition.mvp.model.HomeModel;
import com.renlalio.ocrtextrecognition.mvp.model.HomeModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.HomePresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.HomePresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.HomeFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts a HomePresenter into HomeFragment, built from a ContextView and the app component.
 * Instances come only from builder(), because the constructor is private.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeModel> homeModelProvider;

  private Provider<ContextView> homeModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.b.e.b> imageLoaderProvider;

  private Provider<com.jess.arms.c.f_2> appManagerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<com.jess.arms.c.k> errorListenerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Only Builder.build() reaches this, after both arguments are checked.
   */
  private DaggerHomeComponent(
      com.jess.arms.a.a.a armsComponentParam, ContextView homeModuleParam) {

    initialize(armsComponentParam, homeModuleParam);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final com.jess.arms.a.a.a armsComponentParam, final ContextView homeModuleParam) {

    this.errorListenerProvider = new ErrorListenerProvider(armsComponentParam);

    this.gsonProvider = new GsonProvider(armsComponentParam);

    this.applicationProvider = new ApplicationProvider(armsComponentParam);

    // Takes the three providers assigned just above.
    this.homeModelProvider =
        DoubleCheck.provider(HomeModel_Factory.create(errorListenerProvider, gsonProvider, applicationProvider));

    this.homeModule = InstanceFactory.create(homeModuleParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(armsComponentParam);

    this.imageLoaderProvider = new ImageLoaderProvider(armsComponentParam);

    this.appManagerProvider = new AppManagerProvider(armsComponentParam);

    // This comes last because it takes the model and view providers plus four app-level ones,
    // sharing applicationProvider with the model.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(
                homeModelProvider,
                homeModule,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Uses com.jess.arms.base.d_2.a, where the activity components use b.a. The presenter is
    // fetched on each injection.
    com.jess.arms.base.d_2.a(instance, homePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Setters may be called in any order, and the last call wins. build() rejects a missing view or
   * app component.
   */
  private static final class Builder implements HomeComponent.Builder {
    private ContextView homeModule;

    private com.jess.arms.a.a.a armsComponent;

    @Override
    public Builder homeModule(ContextView module) {
      this.homeModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.armsComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeComponent build() {
      // Both the view and the app component must have been set.
      Preconditions.checkBuilderRequirement(homeModule, ContextView.class);
      Preconditions.checkBuilderRequirement(armsComponent, com.jess.arms.a.a.a.class);
      return new DaggerHomeComponent(armsComponent, homeModule);
    }
  }

  /**
   * Each provider keeps the app component and queries it on every get(). The message marks a null
   * return as an error.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.c.f_2> {
    private final com.jess.arms.a.a.a armsComponent;

    AppManagerProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.jess.arms.c.f_2 get() {
      // Reads f(). Each provider class here reads one distinct app-component method: d, c, a, b or
      // h.
      return Preconditions.checkNotNull(
          armsComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.b.e.b> {
    private final com.jess.arms.a.a.a armsComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.jess.arms.b.e.b get() {
      return Preconditions.checkNotNull(
          armsComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a armsComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          armsComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a armsComponent;

    ApplicationProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          armsComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.a.a.a armsComponent;

    GsonProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          armsComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorListenerProvider implements Provider<com.jess.arms.c.k> {
    private final com.jess.arms.a.a.a armsComponent;

    ErrorListenerProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.jess.arms.c.k get() {
      return Preconditions.checkNotNull(
          armsComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
