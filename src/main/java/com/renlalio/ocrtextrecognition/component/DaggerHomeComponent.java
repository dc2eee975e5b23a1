/*
 * Injects HomeFragment with its presenter by chaining providers. A builder gathers a HomeView and
 * an AppComponent; build() passes them to the private constructor, whose initialize call only
 * links providers. When inject runs, the cached presenter provider builds a HomePresenter on its
 * first get() and keeps it, and the HomeModel provider likewise builds and keeps one model from
 * the repository manager, Gson and Application. The presenter also takes the view and four
 * app-level providers. Values from AppComponent are fetched on each request and rejected if null.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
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
  /**
   * Wrapped in DoubleCheck, giving at most one HomeModel per component instance.
   */
  private Provider<HomeModel> homeModelProvider;

  /**
   * Yields the same HomeView from the builder on every get().
   */
  private Provider<HomeView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached too: repeated inject calls on this component reuse one presenter, while a new component
   * builds another.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Both arguments were checked non-null by the builder before this runs.
   */
  private DaggerHomeComponent(
      AppComponent appComponent, HomeView view) {

    initialize(appComponent, view);
  }

  /**
   * Returns a new builder each time, with view and appComponent unset.
   */
  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates no objects and calls nothing on AppComponent; the unchecked suppression covers the raw
   * (Provider) cast of the model provider below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent appComponent, final HomeView view) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // Needs the three providers assigned just above, since create captures them immediately.
    this.homeModelProvider =
        DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

    this.appManagerProvider = new AppManagerProvider(appComponent);

    // Kept last because it captures the model, view and app-level providers; any unassigned field
    // would be captured as null.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(
                (Provider) homeModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Asking for the presenter here triggers its first build; it is then set into the fragment's
   * presenter field through the fragment members injector rather than the activity one.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Later setter calls overwrite earlier ones; each build() returns a separate component with its
   * own cache.
   */
  private static final class Builder implements HomeComponent.Builder {
    private HomeView view;

    private AppComponent appComponent;

    @Override
    public Builder view(HomeView view) {
      // A null view throws NullPointerException here, before build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeComponent build() {
      // Both the view and the app component must have been set.
      Preconditions.checkBuilderRequirement(view, HomeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Reached only when both values are set; a missing one makes the checks above throw
      // IllegalStateException naming its type, view first.
      return new DaggerHomeComponent(appComponent, view);
    }
  }

  /**
   * Does no caching: each get() calls AppComponent again, and a null result throws
   * NullPointerException with the message below.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Reads appManager(). Each provider class here reads one distinct app-component method: imageLoader, rxErrorHandler, application, gson or
      // repositoryManager.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
