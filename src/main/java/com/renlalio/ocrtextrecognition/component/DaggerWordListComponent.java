/*
 * Wires the word-list screen's object graph. The Builder collects the view and the app component,
 * and the constructor's initialize creates one Provider per dependency; most are thin adapters
 * that read from AppComponent on every get(). The model and presenter providers are wrapped in
 * DoubleCheck, so one component instance creates at most one model and one presenter.
 * injectWordListActivity fetches that presenter and stores it in the activity through
 * BaseActivity_MembersInjector.
 */
package com.renlalio.ocrtextrecognition.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.WordListView;
import com.renlalio.ocrtextrecognition.mvp.model.WordListModel;
import com.renlalio.ocrtextrecognition.mvp.model.WordListModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.WordListPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.WordListPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.WordListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the word-list screen. It is built only through Builder, and build() takes both the
 * view and the app component before construction.
 */
public final class DaggerWordListComponent implements WordListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized by DoubleCheck, so every get() after the first returns the same model.
   */
  private Provider<WordListModel> wordListModelProvider;

  /**
   * Returns the exact view object given to the builder on every get().
   */
  private Provider<WordListView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized, so the first get() builds the presenter and later calls return that same one.
   */
  private Provider<WordListPresenter> wordListPresenterProvider;

  private DaggerWordListComponent(Builder builder) {

    // All providers are set here, before any inject call can read them.
    initialize(builder);
  }

  public static WordListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later factory receives it. The model
   * provider takes the three app-component providers built just above it, and the presenter
   * provider takes the model provider.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model is not built here; DoubleCheck defers creation to the first get().
    this.wordListModelProvider =
        DoubleCheck.provider(
            WordListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The six providers go in this order: model, view, error handler, application, image loader,
    // app manager. The order must match the parameters of WordListPresenterFactory.create.
    this.wordListPresenterProvider =
        DoubleCheck.provider(
            WordListPresenterFactory.create(
                (Provider) wordListModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void injectWordListActivity(WordListActivity activity) {
    // The activity returned by injectActivity is discarded here.
    injectActivity(activity);
  }

  private WordListActivity injectActivity(WordListActivity instance) {
    // The first call builds the presenter, which in turn pulls the model. A second inject on the
    // same component gets the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, wordListPresenterProvider.get());
    return instance;
  }

  /**
   * Setters can be called in any order and repeated, and the last value wins. A null argument
   * throws NullPointerException at once.
   */
  private static final class Builder implements WordListComponent.Builder {
    private WordListView view;
    private AppComponent appComponent;

    @Override
    public Builder view(WordListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WordListComponent build() {
      // Throws IllegalStateException naming the class if that value was never set.
      Preconditions.checkBuilderRequirement(view, WordListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWordListComponent(this);
    }
  }

  /**
   * Each of the six nested providers keeps the app component and calls its accessor on every get()
   * without caching. A null result fails with NullPointerException carrying the message shown.
   */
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
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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
