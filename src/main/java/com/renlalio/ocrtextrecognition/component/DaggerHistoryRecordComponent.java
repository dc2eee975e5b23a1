/*
 * Wires HistoryRecordActivity to its presenter through linked providers. The builder takes a
 * HistoryRecordView and an AppComponent, and build() hands both to the private constructor, which
 * links providers in initialize without creating anything. The first inject call asks the cached
 * presenter provider for an instance; DoubleCheck builds it then and keeps it, and does the same
 * for HistoryRecordModel, which draws on the repository manager, Gson and Application. The view
 * and four app-level providers also feed the presenter. Each app-level value is read from
 * AppComponent on demand and rejected if null.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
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
  /**
   * DoubleCheck keeps the first HistoryRecordModel it builds, so this component never makes a
   * second one.
   */
  private Provider<HistoryRecordModel> historyRecordModelProvider;

  /**
   * Returns the one HistoryRecordView passed to the builder on every call.
   */
  private Provider<HistoryRecordView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached the same way: two inject calls on one component receive the identical presenter, but
   * each new component builds its own.
   */
  private Provider<HistoryRecordPresenter> historyRecordPresenterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Arguments reach here non-null because the builder's setters and build() checks refuse null or
   * missing values.
   */
  private DaggerHistoryRecordComponent(
      AppComponent appComponent, HistoryRecordView view) {

    initialize(appComponent, view);
  }

  /**
   * Each call gives a new builder with neither value set.
   */
  public static HistoryRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the providers passed to it; the raw
   * cast on the model provider is what needs the unchecked suppression.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent appComponent, final HistoryRecordView view) {

    // Made before the model factory, which captures this, gsonProvider and applicationProvider
    // immediately.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    this.historyRecordModelProvider =
        DoubleCheck.provider(
            HistoryRecordModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // The view is already known non-null, and InstanceFactory gives it back unchanged on each
    // get().
    this.viewProvider = InstanceFactory.create(view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

    this.appManagerProvider = new AppManagerProvider(appComponent);

    // Built last since it needs the model provider plus the view and every app-level provider
    // assigned above.
    this.historyRecordPresenterProvider =
        DoubleCheck.provider(
            HistoryRecordPresenterFactory.create(
                (Provider) historyRecordModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Getting the presenter here is what first triggers building it; the result goes into the
   * activity's presenter field.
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
   * A value set twice keeps the later one, and calling build() more than once yields independent
   * components, each with its own cached presenter.
   */
  private static final class Builder implements HistoryRecordComponent.Builder {
    private HistoryRecordView view;

    private AppComponent appComponent;

    /**
     * A null view fails here with NullPointerException.
     */
    @Override
    public Builder view(HistoryRecordView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HistoryRecordComponent build() {
      // Both the view and the app component must have been set.
      Preconditions.checkBuilderRequirement(view, HistoryRecordView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Only reached once both checks pass; a missing value throws IllegalStateException naming
      // its type, view first.
      return new DaggerHistoryRecordComponent(appComponent, view);
    }
  }

  /**
   * Holds the app component and asks it afresh on every get(); a null answer throws
   * NullPointerException carrying the message below.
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
