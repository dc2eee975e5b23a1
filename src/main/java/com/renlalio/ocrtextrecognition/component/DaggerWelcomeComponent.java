/*
 * Connects a WelcomeView and an AppComponent into the WelcomePresenter held by WelcomeActivity.
 * Builder collects both inputs, and build() runs initialize, which links providers without
 * creating the model or presenter. injectWelcomeActivity then calls the private
 * injectWelcomeActivity2, whose first presenter get() builds the presenter; DoubleCheck returns
 * that same presenter, and the same model, on every later call to the same component.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.WelcomeView;
import com.renlalio.ocrtextrecognition.mvp.model.WelcomeModel;
import com.renlalio.ocrtextrecognition.mvp.model.WelcomeModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.WelcomePresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.WelcomePresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.WelcomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the WelcomePresenter for WelcomeActivity from the app component's shared objects and the
 * WelcomeView given to the builder. All nine fields are assigned once, in initialize, and never
 * changed afterwards.
 */
public final class DaggerWelcomeComponent implements WelcomeComponent {
  private Provider<Gson> gson;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Application> application;

  private Provider<WelcomeModel> welcomeModel;

  private Provider<WelcomeView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<WelcomePresenter> welcomePresenter;

  /**
   * Only Builder.build calls this, after both inputs are confirmed set.
   */
  private DaggerWelcomeComponent(AppComponent appComponent, WelcomeView view) {

    initialize(appComponent, view);
  }

  /**
   * Each call returns a new Builder, so separate builds produce separate components, each with its
   * own presenter.
   */
  public static WelcomeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent, final WelcomeView view) {
    // Assigned before the model provider because WelcomeModel_Factory.create takes their values at
    // creation time; a still-null field would be captured as null.
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // DoubleCheck makes the first WelcomeModel from the factory the only one this component hands
    // out.
    this.welcomeModel =
        DoubleCheck.provider(WelcomeModel_Factory.create(repositoryManager, gson, application));
    // Always yields the single view given to the builder.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // Needs all the providers set above, so it is assigned last. DoubleCheck ensures that two
    // activities injected through one component share one WelcomePresenter.
    this.welcomePresenter = DoubleCheck.provider(WelcomePresenterFactory.create((Provider) welcomeModel, viewProvider, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void injectWelcomeActivity(WelcomeActivity activity) {
    // The activity returned by injectWelcomeActivity2 is not used.
    injectWelcomeActivity2(activity);
  }

  private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
    // welcomePresenter.get() creates the presenter on the first inject and returns the cached one
    // afterwards, and BaseActivity_MembersInjector.injectMPresenter passes it to the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, welcomePresenter.get());
    return instance;
  }

  /**
   * Stores the two required inputs until build(); the setters return this Builder so they can be
   * chained.
   */
  private static final class Builder implements WelcomeComponent.Builder {
    private WelcomeView view;

    private AppComponent appComponent;

    @Override
    public Builder view(WelcomeView view) {
      // A null view throws NullPointerException here, not later in build; a second call replaces
      // the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The interface calls this setter appComponent, but the value is stored in the same
     * appComponent field the other components use.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WelcomeComponent build() {
      // Both fields go through Preconditions.checkBuilderRequirement with their declared type before the constructor runs.
      // Whatever that call does with an unset field happens before any provider exists.
      Preconditions.checkBuilderRequirement(view, WelcomeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWelcomeComponent(appComponent, view);
    }
  }

  /**
   * Reads appComponent.gson() afresh on every get(). A null return is turned into a
   * NullPointerException carrying the message shown.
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
   * Same pattern as GsonProvider: forwards to appComponent.repositoryManager() on each call and
   * rejects null.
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

  /**
   * Forwards to appComponent.rxErrorHandler() each time, so the presenter factory gets whatever
   * appComponent returns at that moment.
   */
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
   * Like every other nested provider here, it holds only the AppComponent and checks the forwarded
   * result for null.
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
