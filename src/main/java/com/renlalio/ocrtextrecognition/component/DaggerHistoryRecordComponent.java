package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.HistoryRecordView;
import com.renlalio.ocrtextrecognition.mvp.model.HistoryRecordModel;
import com.renlalio.ocrtextrecognition.mvp.model.HistoryRecordModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.HistoryRecordPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.HistoryRecordPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.HistoryRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts a HistoryRecordPresenter into HistoryRecordActivity, built from a HistoryRecordView and the app
 * component. Instances come only from builder(), because the constructor is private.
 */
public final class DaggerHistoryRecordComponent implements HistoryRecordComponent {
  private Provider<HistoryRecordModel> historyRecordModelProvider;

  private Provider<HistoryRecordView> historyRecordModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<HistoryRecordPresenter> historyRecordPresenterProvider;

  private Provider<IRepositoryManager> errorListenerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Only Builder.build() reaches this, once both arguments have passed its checks.
   */
  private DaggerHistoryRecordComponent(
      AppComponent armsComponentParam, HistoryRecordView historyRecordModuleParam) {

    initialize(armsComponentParam, historyRecordModuleParam);
  }

  public static HistoryRecordComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent armsComponentParam, final HistoryRecordView historyRecordModuleParam) {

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
                (Provider) historyRecordModelProvider,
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
    BaseActivity_MembersInjector.injectMPresenter(instance, historyRecordPresenterProvider.get());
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
    private HistoryRecordView historyRecordModule;

    private AppComponent armsComponent;

    @Override
    public Builder historyRecordModule(HistoryRecordView module) {
      this.historyRecordModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.armsComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HistoryRecordComponent build() {
      // Both the view and the app component must have been set.
      Preconditions.checkBuilderRequirement(historyRecordModule, HistoryRecordView.class);
      Preconditions.checkBuilderRequirement(armsComponent, AppComponent.class);
      return new DaggerHistoryRecordComponent(armsComponent, historyRecordModule);
    }
  }

  /**
   * Each provider keeps the app component and queries it again on every get(), so nothing is fixed
   * at initialize(). The message marks a null return as an error.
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
