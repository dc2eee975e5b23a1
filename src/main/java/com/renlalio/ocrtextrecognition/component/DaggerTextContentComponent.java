/*
 * Builds the objects that give TextContentActivity its TextContentPresenter. The Gson, repository
 * manager, Application, error handler, image loader and app manager come from an AppComponent, and
 * the TextContentView comes from the builder. Callers go through builder(), set view and
 * appComponent, then call build(), which links providers in initialize but creates no model or
 * presenter. Those are made on the first inject call and reused by every later inject on the same
 * component.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.TextContentView;
import com.renlalio.ocrtextrecognition.mvp.model.TextContentModel;
import com.renlalio.ocrtextrecognition.mvp.model.TextContentModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.TextContentPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.TextContentPresenter_Factory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TextContentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTextContentComponent implements TextContentComponent {
  /**
   * Every provider field is written once, in initialize, so all nine are set before the
   * constructor returns and inject can be called.
   */
  private Provider<Gson> gson;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Application> application;

  private Provider<TextContentModel> textContentModel;

  private Provider<TextContentView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<TextContentPresenter> textContentPresenter;

  /**
   * Private, so an instance only comes from Builder.build after both inputs passed their checks.
   */
  private DaggerTextContentComponent(AppComponent appComponent, TextContentView view) {

    initialize(appComponent, view);
  }

  public static TextContentComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AppComponent appComponent, final TextContentView view) {
    // These three are assigned before the model provider because TextContentModel_Factory.create
    // receives their current values, and a field still null at that point would stay null inside
    // the factory.
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // DoubleCheck keeps the first TextContentModel the factory returns, so each later get() yields
    // that same object.
    this.textContentModel =
        DoubleCheck.provider(TextContentModel_Factory.create(repositoryManager, gson, application));
    // Wraps the one view passed to the builder so it can be handed to the presenter factory as a
    // provider.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // Assigned last because it needs the model, view and app-level providers above. DoubleCheck
    // makes the presenter one instance per component, so two activities injected by the same
    // component share a presenter.
    this.textContentPresenter = DoubleCheck.provider(TextContentPresenter_Factory.create((Provider) textContentModel, viewProvider, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(TextContentActivity activity) {
    // The activity returned by the helper is not needed here and is dropped.
    injectTextContentActivity(activity);
  }

  private TextContentActivity injectTextContentActivity(TextContentActivity instance) {
    // The first inject call is where the presenter is actually created; a null from any
    // appComponent accessor it needs surfaces as a NullPointerException from the providers below.
    BaseActivity_MembersInjector.injectMPresenter(instance, textContentPresenter.get());
    return instance;
  }

  /**
   * Each setter rejects null at once through Preconditions.checkNotNull, so a null input fails at
   * the setter rather than in build; calling a setter twice keeps the later value.
   */
  private static final class Builder implements TextContentComponent.Builder {
    private TextContentView view;

    private AppComponent appComponent;

    @Override
    public Builder view(TextContentView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TextContentComponent build() {
      // Both fields go through Preconditions.checkBuilderRequirement with their declared type before the constructor runs.
      // Whatever that call does with an unset field therefore happens before any provider exists.
      Preconditions.checkBuilderRequirement(view, TextContentView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTextContentComponent(appComponent, view);
    }
  }

  /**
   * Asks appComponent for Gson on every get() without caching, and turns a null result into a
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
   * Like the other providers in this class, it only forwards to appComponent and checks the result
   * for null.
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
