package com.renlalio.ocrtextrecognition.component;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.InstanceFactory;

import dagger.internal.DoubleCheck;

import android.app.Application;

import com.renlalio.ocrtextrecognition.contract.ResultView;
import com.renlalio.ocrtextrecognition.mvp.model.HistoryRecordModel;
import com.renlalio.ocrtextrecognition.mvp.model.HistoryRecordModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.HistoryRecordPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.HistoryRecordPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.HistoryRecordActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts a HistoryRecordPresenter into HistoryRecordActivity, built from a ResultView and the app
 * component. Instances come only from builder(), because the constructor is private.
 */
public final class DaggerHistoryRecordComponent implements HistoryRecordComponent {
  private Provider<HistoryRecordModel> historyRecordModelProvider;

  private Provider<ResultView> historyRecordModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.b.e.b> imageLoaderProvider;

  private Provider<com.jess.arms.c.f_2> appManagerProvider;

  private Provider<HistoryRecordPresenter> historyRecordPresenterProvider;

  private Provider<com.jess.arms.c.k> errorListenerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Only Builder.build() reaches this, once both arguments have passed its checks.
   */
  private DaggerHistoryRecordComponent(
      com.jess.arms.a.a.a armsComponentParam, ResultView historyRecordModuleParam) {

    initialize(armsComponentParam, historyRecordModuleParam);
  }

  public static HistoryRecordComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final com.jess.arms.a.a.a armsComponentParam, final ResultView historyRecordModuleParam) {

    this.errorListenerProvider = new ErrorListenerProvider(armsComponentParam);

    this.gsonProvider = new GsonProvider(armsComponentParam);

    this.applicationProvider = new ApplicationProvider(armsComponentParam);

    // Takes the three providers assigned just above.
    this.historyRecordModelProvider =
        DoubleCheck.provider(
            HistoryRecordModel_Factory.create(
                errorListenerProvider, gsonProvider, applicationProvider));

    this.historyRecordModule = InstanceFactory.create(historyRecordModuleParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(armsComponentParam);

    this.imageLoaderProvider = new ImageLoaderProvider(armsComponentParam);

    this.appManagerProvider = new AppManagerProvider(armsComponentParam);

    // This comes last because it takes the model and view providers plus four app-level ones. The
    // model received the same applicationProvider object.
    this.historyRecordPresenterProvider =
        DoubleCheck.provider(
            HistoryRecordPresenterFactory.create(
                historyRecordModelProvider,
                historyRecordModule,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The presenter is fetched on each injection, not when the component is built.
   */
  private HistoryRecordActivity injectHistoryRecordActivity(HistoryRecordActivity instance) {
    com.jess.arms.base.b.a(instance, historyRecordPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HistoryRecordActivity activity) {
    injectHistoryRecordActivity(activity);
  }

  /**
   * Setters may be called in any order, and the last call for a setting wins. build() rejects a
   * missing view or app component.
   */
  private static final class Builder implements HistoryRecordComponent.Builder {
    private ResultView historyRecordModule;

    private com.jess.arms.a.a.a armsComponent;

    @Override
    public Builder historyRecordModule(ResultView module) {
      this.historyRecordModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.a.a.a appComponent) {
      this.armsComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HistoryRecordComponent build() {
      // Both the view and the app component must have been set.
      Preconditions.checkBuilderRequirement(historyRecordModule, ResultView.class);
      Preconditions.checkBuilderRequirement(armsComponent, com.jess.arms.a.a.a.class);
      return new DaggerHistoryRecordComponent(armsComponent, historyRecordModule);
    }
  }

  /**
   * Each provider keeps the app component and queries it again on every get(), so nothing is fixed
   * at initialize(). The message marks a null return as an error.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.c.f_2> {
    private final com.jess.arms.a.a.a armsComponent;

    AppManagerProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.jess.arms.c.f_2 get() {
      // Reads f(). Each provider class here reads one distinct app-component method: d, c, a, b or
      // h.
      return Preconditions.checkNotNull(
          armsComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.b.e.b> {
    private final com.jess.arms.a.a.a armsComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.jess.arms.b.e.b get() {
      return Preconditions.checkNotNull(
          armsComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a armsComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          armsComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a armsComponent;

    ApplicationProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          armsComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.a.a.a armsComponent;

    GsonProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          armsComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorListenerProvider implements Provider<com.jess.arms.c.k> {
    private final com.jess.arms.a.a.a armsComponent;

    ErrorListenerProvider(com.jess.arms.a.a.a armsComponent) {
      this.armsComponent = armsComponent;
    }

    @Override
    public com.jess.arms.c.k get() {
      return Preconditions.checkNotNull(
          armsComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
