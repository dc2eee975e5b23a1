package com.renlalio.ocrtextrecognition.component;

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
  private g.a.a<HomeModel> homeModelProvider;

  private g.a.a<ContextView> homeModule;

  private g.a.a<RxErrorHandler> rxErrorHandlerProvider;

  private g.a.a<Application> applicationProvider;

  private g.a.a<com.jess.arms.b.e.b> imageLoaderProvider;

  private g.a.a<com.jess.arms.c.f_2> appManagerProvider;

  private g.a.a<HomePresenter> homePresenterProvider;

  private g.a.a<com.jess.arms.c.k> errorListenerProvider;

  private g.a.a<com.google.gson.e_2> gsonProvider;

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
        f.c.a.b(HomeModel_Factory.create(errorListenerProvider, gsonProvider, applicationProvider));

    this.homeModule = f.c.c_2.a(homeModuleParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(armsComponentParam);

    this.imageLoaderProvider = new ImageLoaderProvider(armsComponentParam);

    this.appManagerProvider = new AppManagerProvider(armsComponentParam);

    // This comes last because it takes the model and view providers plus four app-level ones,
    // sharing applicationProvider with the model.
    this.homePresenterProvider =
        f.c.a.b(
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
      this.homeModule = f.c.d_2.a(module);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.armsComponent = f.c.d_2.a(appComponent);
      return this;
    }

    @Override
    public HomeComponent build() {
      // Both the view and the app component must have been set.
      f.c.d_2.a(homeModule, ContextView.class);
      f.c.d_2.a(armsComponent, com.jess.arms.a.a.a.class);
      return new DaggerHomeComponent(armsComponent, homeModule);
    }
  }

  /**
   * Each provider keeps the app component and queries it on every get(). The message marks a null
   * return as an error.
   */
  private static class AppManagerProvider implements g.a.a<com.jess.arms.c.f_2> {
    private final com.jess.arms.a.a.a armsComponent;

    AppManagerProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.jess.arms.c.f_2 get() {
      // Reads f(). Each provider class here reads one distinct app-component method: d, c, a, b or
      // h.
      return f.c.d_2.a(
          armsComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements g.a.a<com.jess.arms.b.e.b> {
    private final com.jess.arms.a.a.a armsComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.jess.arms.b.e.b get() {
      return f.c.d_2.a(
          armsComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements g.a.a<RxErrorHandler> {
    private final com.jess.arms.a.a.a armsComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public RxErrorHandler get() {
      return f.c.d_2.a(
          armsComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements g.a.a<Application> {
    private final com.jess.arms.a.a.a armsComponent;

    ApplicationProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public Application get() {
      return f.c.d_2.a(
          armsComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements g.a.a<com.google.gson.e_2> {
    private final com.jess.arms.a.a.a armsComponent;

    GsonProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.google.gson.e_2 get() {
      return f.c.d_2.a(
          armsComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorListenerProvider implements g.a.a<com.jess.arms.c.k> {
    private final com.jess.arms.a.a.a armsComponent;

    ErrorListenerProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.jess.arms.c.k get() {
      return f.c.d_2.a(
          armsComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
