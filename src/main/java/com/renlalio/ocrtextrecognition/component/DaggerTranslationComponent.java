package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.renlalio.ocrtextrecognition.contract.TranslateInputView;
import com.renlalio.ocrtextrecognition.mvp.model.TranslationModel;
import com.renlalio.ocrtextrecognition.mvp.model.TranslationModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.TranslationPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.TranslationPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TranslationActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the TranslationPresenter for TranslationActivity from the app component's shared objects
 * and the TranslateInputView given to the builder. All nine fields are assigned once, in
 * initialize, and never changed afterwards.
 */
public final class DaggerTranslationComponent implements TranslationComponent {
  private g.a.a<com.google.gson.e> gson;

  private g.a.a<com.jess.arms.c.k> repositoryManager;

  private g.a.a<Application> application;

  private g.a.a<TranslationModel> translationModel;

  private g.a.a<TranslateInputView> translationModule;

  private g.a.a<RxErrorHandler> rxErrorHandler;

  private g.a.a<com.jess.arms.b.e.b> imageLoader;

  private g.a.a<com.jess.arms.c.f> appManager;

  private g.a.a<TranslationPresenter> translationPresenter;

  /**
   * Private, so only the nested Builder creates instances. Both arguments go straight to
   * initialize.
   */
  private DaggerTranslationComponent(com.jess.arms.a.a.a appComponent, TranslateInputView translationModuleParam) {

    initialize(appComponent, translationModuleParam);
  }

  public static TranslationComponent.TranslationComponentBuilder builder() {
    return new Builder();
  }

  private void initialize(
      final com.jess.arms.a.a.a appComponent, final TranslateInputView translationModuleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    this.translationModel =
        f.c.a.b(TranslationModel_Factory.create(repositoryManager, gson, application));
    // The builder's view is wrapped once here, and this field is not reassigned later.
    this.translationModule = f.c.c.a(translationModuleParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // This reads six fields set above, including the model and view, so it must remain the final
    // assignment.
    this.translationPresenter = f.c.a.b(TranslationPresenterFactory.create(translationModel, translationModule, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(TranslationActivity activity) {
    injectTranslationActivity(activity);
  }

  /**
   * Returns the activity it was given. inject ignores the return value.
   */
  private TranslationActivity injectTranslationActivity(TranslationActivity instance) {
    com.jess.arms.base.b.a(instance, translationPresenter.get());
    return instance;
  }

  private static final class Builder implements TranslationComponent.TranslationComponentBuilder {
    private TranslateInputView translationModule;

    private com.jess.arms.a.a.a appComponent;

    /**
     * Setters return the interface type, so calls chain. Calling one twice keeps only the later
     * value.
     */
    @Override
    public TranslationComponent.TranslationComponentBuilder translationModule(TranslateInputView translationView) {
      this.translationModule = f.c.d.a(translationView);
      return this;
    }

    @Override
    public TranslationComponent.TranslationComponentBuilder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = f.c.d.a(appComponent);
      return this;
    }

    @Override
    public TranslationComponent build() {
      // Both fields go through f.c.d.a with their declared type before the constructor runs.
      // Whatever that call does with an unset field happens before any provider is created.
      f.c.d.a(translationModule, TranslateInputView.class);
      f.c.d.a(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerTranslationComponent(appComponent, translationModule);
    }
  }

  /**
   * Each provider stores only the app component and asks it for the value on every get call.
   * Construction therefore touches nothing in the app component.
   */
  private static class GsonProvider implements g.a.a<com.google.gson.e> {
    private final com.jess.arms.a.a.a appComponent;

    GsonProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e get() {
      return f.c.d.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements g.a.a<com.jess.arms.c.k> {
    private final com.jess.arms.a.a.a appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.k get() {
      return f.c.d.a(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements g.a.a<Application> {
    private final com.jess.arms.a.a.a appComponent;

    ApplicationProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return f.c.d.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements g.a.a<RxErrorHandler> {
    private final com.jess.arms.a.a.a appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return f.c.d.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements g.a.a<com.jess.arms.b.e.b> {
    private final com.jess.arms.a.a.a appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.e.b get() {
      return f.c.d.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements g.a.a<com.jess.arms.c.f> {
    private final com.jess.arms.a.a.a appComponent;

    AppManagerProvider(com.jess.arms.a.a.a appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.f get() {
      return f.c.d.a(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
