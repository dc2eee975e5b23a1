/*
 * Builds the object graph for PayActivity. Builder collects a PayView and the AppComponent and
 * rejects nulls. initialize then wraps AppComponent's shared objects in forwarding adapters,
 * builds a cached IPayModel provider from three of them and a cached PayPresenter provider from
 * the model, view and the rest. inject sets that presenter on the activity, so every activity
 * injected by one component shares one presenter and one model.
 */
package com.renlalio.ocrtextrecognition.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.IPayModel;
import com.renlalio.ocrtextrecognition.contract.PayView;
import com.renlalio.ocrtextrecognition.mvp.model.PayModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.PayPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.PayPresenterFactory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.PayActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the PayPresenter for PayActivity from the app component's shared objects and the PayView given to
 * the builder.
 */
public final class DaggerPayComponent implements PayComponent {
  /**
   * Memoized with DoubleCheck, so the model is created at most once per component and only when
   * the presenter first needs it.
   */
  private Provider<IPayModel> payModel;

  private Provider<PayView> viewProvider;

  /**
   * Same caching: repeated inject calls get the presenter built on the first one.
   */
  private Provider<PayPresenter> payPresenter;

  /**
   * Private, so construction is only through Builder.build() after its checks.
   */
  private DaggerPayComponent(AppComponent appComponent, PayView view) {
    initialize(appComponent, view);
  }

  public static PayComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: payModel must be assigned before the presenter factory line reads it.
   */
  private void initialize(final AppComponent appComponent, final PayView view) {
    Provider<IRepositoryManager> repositoryManager = new RepositoryManagerProvider(appComponent);
    Provider<Gson> gson = new GsonProvider(appComponent);
    Provider<Application> application = new ApplicationProvider(appComponent);
    // The raw Provider cast lets PayModel_Factory's result be stored under the IPayModel type.
    this.payModel = DoubleCheck.provider((Provider) PayModel_Factory.create(repositoryManager, gson, application));
    // Wraps the non-null view from the builder as a Provider for the presenter factory.
    this.viewProvider = InstanceFactory.create(view);
    // The application adapter here is the same instance given to the model factory above.
    this.payPresenter = DoubleCheck.provider(PayPresenterFactory.create(payModel, viewProvider,
        new RxErrorHandlerProvider(appComponent), application, new ImageLoaderProvider(appComponent),
        new AppManagerProvider(appComponent)));
  }

  @Override
  public void inject(PayActivity activity) {
    // Hands the cached presenter to the activity through the framework's members injector.
    BaseActivity_MembersInjector.injectMPresenter(activity, payPresenter.get());
  }

  /**
   * Both setters return this for chaining; a second call to either overwrites the first value.
   */
  private static final class Builder implements PayComponent.Builder {
    private PayView view;

    private AppComponent appComponent;

    @Override
    public PayComponent.Builder view(PayView view) {
      // A null view throws NullPointerException immediately.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PayComponent.Builder appComponent(AppComponent appComponent) {
      // A null AppComponent also throws NullPointerException here rather than later.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PayComponent build() {
      // Throws IllegalStateException naming the type of whichever input was never set.
      Preconditions.checkBuilderRequirement(view, PayView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPayComponent(appComponent, view);
    }
  }

  /**
   * Each adapter of this kind asks AppComponent anew on every get() and throws
   * NullPointerException with this message if it answers null.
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
   * The error handler, the image loader and the app manager adapters below feed only the
   * presenter.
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
