package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.renlalio.ocrtextrecognition.contract.OcrInputView;
import com.renlalio.ocrtextrecognition.mvp.model.TextContentModel;
import com.renlalio.ocrtextrecognition.mvp.model.TextContentModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.TextContentPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.TextContentPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TextContentActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the TextContentPresenter for TextContentActivity from the app component's shared objects
 * and the view given to the builder. All nine fields are assigned once, in initialize, and never
 * changed afterwards.
 */
public final class DaggerTextContentComponent implements TextContentComponent {
  private g.a.a<com.google.gson.e> gson;

  private g.a.a<com.jess.arms.c.k> repositoryManager;

  private g.a.a<Application> application;

  private g.a.a<TextContentModel> textContentModel;

  private g.a.a<OcrInputView> textContentModule;

  private g.a.a<RxErrorHandler> rxErrorHandler;

  private g.a.a<com.jess.arms.b.e.b> imageLoader;

  private g.a.a<com.jess.arms.c.f> appManager;

  private g.a.a<TextContentPresenter> textContentPresenter;

  /**
   * Private, so the nested Builder is the only way to create one. Both arguments go straight to
   * initialize.
   */
  private DaggerTextContentComponent(com.jess.arms.a.a.a appComponent, OcrInputView textContentModuleParam) {

    initialize(appComponent, textContentModuleParam);
  }

  public static TextContentComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final com.jess.arms.a.a.a appComponent, final OcrInputView textContentModuleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    this.textContentModel =
        f.c.a.b(TextContentModel_Factory.create(repositoryManager, gson, application));
    // The view handed to the builder is wrapped once here, and this field is not reassigned later.
    this.textContentModule = f.c.c.a(textContentModuleParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // This reads six fields set above, so it has to stay the last step of initialize.
    this.textContentPresenter = f.c.a.b(TextContentPresenterFactory.create(textContentModel, textContentModule, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(TextContentActivity activity) {
    injectTextContentActivity(activity);
  }

  /**
   * Returns the activity it was given. inject ignores the return value.
   */
  private TextContentActivity injectTextContentActivity(TextContentActivity instance) {
    com.jess.arms.base.b.a(instance, textContentPresenter.get());
    return instance;
  }

  private static final class Builder implements TextContentComponent.Builder {
    private OcrInputView textContentModule;

    private com.jess.arms.a.a.a appComponent;

    @Override
    public Builder textContentModule(OcrInputView ocrInputView) {
      this.textContentModule = f.c.d.a(ocrInputView);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.appComponent = f.c.d.a(appComponent);
      return this;
    }

    @Override
    public TextContentComponent build() {
      // Both fields go through f.c.d.a with their declared type before the constructor runs.
      // Whatever that call does with an unset field therefore happens before any provider exists.
      f.c.d.a(textContentModule, OcrInputView.class);
      f.c.d.a(appComponent, com.jess.arms.a.a.a.class);
      return new DaggerTextContentComponent(appComponent, textContentModule);
    }
  }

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
