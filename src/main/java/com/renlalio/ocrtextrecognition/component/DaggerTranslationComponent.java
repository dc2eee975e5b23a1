/*
 * Turns an AppComponent and a TranslationView into the TranslationPresenter that
 * TranslationActivity holds. The call order is builder(), then view and appComponent, then
 * build(), then inject. build() only links providers, so nothing from appComponent is fetched
 * until inject first asks for the presenter. The model and presenter are cached per component, so
 * repeated inject calls on one component reuse both.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.TranslationView;
import com.renlalio.ocrtextrecognition.mvp.model.TranslationModel;
import com.renlalio.ocrtextrecognition.mvp.model.TranslationModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.TranslationPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.TranslationPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TranslationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the TranslationPresenter for TranslationActivity from the app component's shared objects
 * and the TranslationView given to the builder. All nine fields are assigned once, in
 * initialize, and never changed afterwards.
 */
public final class DaggerTranslationComponent implements TranslationComponent {
  private Provider<Gson> gson;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Application> application;

  private Provider<TranslationModel> translationModel;

  private Provider<TranslationView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<TranslationPresenter> translationPresenter;

  /**
   * Only Builder.build calls this, after both requirements are checked, so initialize never sees a
   * null view or appComponent.
   */
  private DaggerTranslationComponent(AppComponent appComponent, TranslationView view) {

    initialize(appComponent, view);
  }

  /**
   * Returns a fresh Builder each time; builders share no state, so each build() produces an
   * independent component with its own presenter.
   */
  public static TranslationComponent.TranslationComponentBuilder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent, final TranslationView view) {
    // Must run before the model provider is created, since TranslationModel_Factory.create
    // captures these three references as they are at that moment.
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // DoubleCheck returns the same TranslationModel from every get() once the first one is made.
    this.translationModel =
        DoubleCheck.provider(TranslationModel_Factory.create(repositoryManager, gson, application));
    // The view reaches the presenter factory through this provider, which always yields the
    // instance given to the builder.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // Depends on every provider assigned above, so it must come last. With DoubleCheck, injecting
    // two activities through one component gives both the same TranslationPresenter.
    this.translationPresenter = DoubleCheck.provider(TranslationPresenterFactory.create((Provider) translationModel, viewProvider, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(TranslationActivity activity) {
    // The helper's return value is ignored; only its side effect on the activity matters.
    injectTranslationActivity(activity);
  }

  private TranslationActivity injectTranslationActivity(TranslationActivity instance) {
    // translationPresenter.get() builds the presenter on the first call and returns the cached one
    // afterwards, then BaseActivity_MembersInjector.injectMPresenter hands it to the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, translationPresenter.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(). The setters return the interface type, so chained calls
   * stay within TranslationComponentBuilder.
   */
  private static final class Builder implements TranslationComponent.TranslationComponentBuilder {
    private TranslationView view;

    private AppComponent appComponent;

    @Override
    public TranslationComponent.TranslationComponentBuilder view(TranslationView view) {
      // checkNotNull throws NullPointerException here for a null view, before build is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TranslationComponent.TranslationComponentBuilder appComponent(AppComponent appComponent) {
      // A null appComponent fails here; a second call replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TranslationComponent build() {
      // Both fields go through Preconditions.checkBuilderRequirement with their declared type before the constructor runs.
      // Whatever that call does with an unset field happens before any provider is created.
      Preconditions.checkBuilderRequirement(view, TranslationView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTranslationComponent(appComponent, view);
    }
  }

  /**
   * Each get() calls appComponent.gson() again rather than keeping the result. A null return
   * becomes a NullPointerException with the message shown.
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
   * Forwards to appComponent.repositoryManager() on each get(), with the same null check as
   * GsonProvider.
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
   * The same forwarding pattern as the other nested providers, here for the RxErrorHandler passed
   * to the presenter factory.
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
