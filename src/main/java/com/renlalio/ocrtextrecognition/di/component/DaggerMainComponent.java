/*
 * Builds the object graph for MainActivity. The builder checks and stores a MainView and the
 * AppComponent, then initialize turns AppComponent's shared objects into adapters, feeds three of
 * them to a cached IMainModel provider, and feeds that model, the view and three more adapters to
 * a cached MainPresenter provider. inject pulls the presenter and sets it on the activity. The
 * model and presenter providers are the only state, and they give one instance each per component.
 */
package com.renlalio.ocrtextrecognition.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.MainView;
import com.renlalio.ocrtextrecognition.contract.IMainModel;
import com.renlalio.ocrtextrecognition.mvp.model.MainModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.MainPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.MainPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the MainPresenter for MainActivity from the app component's shared objects and the MainView given
 * to the builder.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Typed by the IMainModel interface. DoubleCheck makes it lazy and single per component, so the
   * presenter factory sees one model.
   */
  private Provider<IMainModel> mainModel;

  private Provider<MainView> viewProvider;

  /**
   * Holds at most one MainPresenter per component, built when first requested.
   */
  private Provider<MainPresenter> mainPresenter;

  /**
   * Private, so only Builder.build() creates components, and always with checked arguments.
   */
  private DaggerMainComponent(AppComponent appComponent, MainView view) {
    initialize(appComponent, view);
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning covers the raw Provider cast that lets MainModel_Factory's result be
   * stored as Provider<IMainModel>.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final MainView view) {
    Provider<IRepositoryManager> repositoryManager = new RepositoryManagerProvider(appComponent);
    Provider<Gson> gson = new GsonProvider(appComponent);
    // The same application adapter goes to both the model and presenter factories; it fetches from
    // appComponent on each get().
    Provider<Application> application = new ApplicationProvider(appComponent);
    this.mainModel = DoubleCheck.provider((Provider) MainModel_Factory.create(repositoryManager, gson, application));
    // InstanceFactory wraps the fixed view; Builder.view already ruled out null.
    this.viewProvider = InstanceFactory.create(view);
    // Assigned after mainModel because MainPresenterFactory.create receives that field; reversing
    // the two lines would pass null.
    this.mainPresenter = DoubleCheck.provider(MainPresenterFactory.create(mainModel, viewProvider,
        new RxErrorHandlerProvider(appComponent), application, new ImageLoaderProvider(appComponent),
        new AppManagerProvider(appComponent)));
  }

  @Override
  public void inject(MainActivity activity) {
    // The first get() builds the presenter; injecting another MainActivity through this same
    // component reuses it.
    BaseActivity_MembersInjector.injectMPresenter(activity, mainPresenter.get());
  }

  /**
   * Setter order is free, but both must be called before build().
   */
  private static final class Builder implements MainComponent.Builder {
    private MainView view;

    private AppComponent appComponent;

    @Override
    public MainComponent.Builder view(MainView view) {
      // Fails with NullPointerException at the setter, so a null never reaches build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainComponent build() {
      // Throws IllegalStateException naming MainView or AppComponent if its setter was skipped.
      Preconditions.checkBuilderRequirement(view, MainView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(appComponent, view);
    }
  }

  /**
   * These adapters forward each get() to AppComponent without caching and turn a null result into
   * a NullPointerException with the message shown.
   */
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

  /**
   * Only the presenter receives AppManager, ImageLoader and RxErrorHandler; the model gets the
   * repository manager, Gson and Application.
   */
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
