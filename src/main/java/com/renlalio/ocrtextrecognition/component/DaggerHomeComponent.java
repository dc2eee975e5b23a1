package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.HomeView;
import com.renlalio.ocrtextrecognition.mvp.model.HomeModel;
import com.renlalio.ocrtextrecognition.mvp.model.HomeModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.HomePresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.HomePresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts a HomePresenter into HomeFragment, built from a HomeView and the app component.
 * Instances come only from builder(), because the constructor is private.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeModel> homeModelProvider;

  private Provider<HomeView> homeModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<IRepositoryManager> errorListenerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Only Builder.build() reaches this, after both arguments are checked.
   */
  private DaggerHomeComponent(
      AppComponent armsComponentParam, HomeView homeModuleParam) {

    initialize(armsComponentParam, homeModuleParam);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent armsComponentParam, final HomeView homeModuleParam) {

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
                (Provider) homeModelProvider,
                homeModule,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Uses com.jess.arms.base.d_2.a, where the activity components use b.a. The presenter is
    // fetched on each injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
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
    private HomeView homeModule;

    private AppComponent armsComponent;

    @Override
    public Builder homeModule(HomeView module) {
      this.homeModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.armsComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeComponent build() {
      // Both the view and the app component must have been set.
      Preconditions.checkBuilderRequirement(homeModule, HomeView.class);
      Preconditions.checkBuilderRequirement(armsComponent, AppComponent.class);
      return new DaggerHomeComponent(armsComponent, homeModule);
    }
  }

  /**
   * Each provider keeps the app component and queries it on every get(). The message marks a null
   * return as an error.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent armsComponent;

    AppManagerProvider(AppComponent armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public AppManager get() {
      // Reads f(). Each provider class here reads one distinct app-component method: d, c, a, b or
      // h.
      return Preconditions.checkNotNull(
          armsComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent armsComponent;

    ImageLoaderProvider(AppComponent armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          armsComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent armsComponent;

    RxErrorHandlerProvider(AppComponent armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          armsComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent armsComponent;

    ApplicationProvider(AppComponent armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          armsComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final AppComponent armsComponent;

    GsonProvider(AppComponent armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          armsComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorListenerProvider implements Provider<IRepositoryManager> {
    private final AppComponent armsComponent;

    ErrorListenerProvider(AppComponent armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          armsComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
