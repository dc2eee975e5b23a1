/*
 * Supplies VipCenterActivity with a VipCenterPresenter built from a VipCenterView and the shared
 * objects of an AppComponent. builder() returns a Builder that needs both view and appComponent
 * before build(). build() only connects providers, and the model and presenter are first created
 * when inject calls the presenter provider. DoubleCheck keeps both as single instances for the
 * life of the component, so each later inject reuses them.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.VipCenterView;
import com.renlalio.ocrtextrecognition.mvp.model.VipCenterModel;
import com.renlalio.ocrtextrecognition.mvp.model.VipCenterModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.VipCenterPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.VipCenterPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.VipCenterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVipCenterComponent implements VipCenterComponent {
  /**
   * These nine fields are set only in initialize and read by later get() calls, so none of them is
   * null once the constructor has finished.
   */
  private Provider<Gson> gson;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Application> application;

  private Provider<VipCenterModel> vipCenterModel;

  private Provider<VipCenterView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<VipCenterPresenter> vipCenterPresenter;

  /**
   * Reachable only from Builder.build, which has already checked both arguments.
   */
  private DaggerVipCenterComponent(AppComponent appComponent, VipCenterView view) {

    initialize(appComponent, view);
  }

  public static VipCenterComponent.VipCenterComponentBuilder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent, final VipCenterView view) {
    // The model factory receives these three references when it is created, so they have to be
    // assigned first; swapping the order would hand it nulls.
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // Wrapping in DoubleCheck means VipCenterModel is made at most once for this component, on
    // first demand.
    this.vipCenterModel =
        DoubleCheck.provider(VipCenterModel_Factory.create(repositoryManager, gson, application));
    // Provides the exact VipCenterView passed to the builder on every call.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // Last because it takes the model and five other providers. Cached by DoubleCheck, so two
    // inject calls on one component give both activities the same VipCenterPresenter.
    this.vipCenterPresenter = DoubleCheck.provider(VipCenterPresenterFactory.create((Provider) vipCenterModel, viewProvider, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(VipCenterActivity activity) {
    // Delegates to the helper and discards the activity it returns.
    injectVipCenterActivity(activity);
  }

  private VipCenterActivity injectVipCenterActivity(VipCenterActivity instance) {
    // On the first inject this get() creates the presenter; if an appComponent accessor it needs
    // returns null, the NullPointerException is thrown from here.
    BaseActivity_MembersInjector.injectMPresenter(instance, vipCenterPresenter.get());
    return instance;
  }

  /**
   * Collects view and appComponent; a null passed to either setter is rejected immediately by
   * Preconditions.checkNotNull.
   */
  private static final class Builder implements VipCenterComponent.VipCenterComponentBuilder {
    private VipCenterView view;

    private AppComponent appComponent;

    @Override
    public VipCenterComponent.VipCenterComponentBuilder view(VipCenterView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VipCenterComponent.VipCenterComponentBuilder appComponent(AppComponent appComponent) {
      // Calling this twice keeps only the last AppComponent passed.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VipCenterComponent build() {
      // Both fields go through Preconditions.checkBuilderRequirement with their declared type before the constructor runs.
      // Whatever that call does with an unset field happens before any provider exists.
      Preconditions.checkBuilderRequirement(view, VipCenterView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVipCenterComponent(appComponent, view);
    }
  }

  /**
   * Calls appComponent.gson() on every get() and keeps nothing; a null result throws
   * NullPointerException with the message shown.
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

  /**
   * Same forwarding and null check as GsonProvider, for the repository manager used by the model
   * factory.
   */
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
   * Like the other nested providers, it only forwards to appComponent and fails on a null result.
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
