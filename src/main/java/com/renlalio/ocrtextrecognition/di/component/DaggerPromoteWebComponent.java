/*
 * Builds and injects the presenter of PromoteWebActivity. The builder takes the screen's view and
 * the app component, and initialize links providers into a small graph. The model draws on the app
 * component's repository manager, Gson and Application, and the presenter draws on that model, the
 * view and more of the app component's shared objects. Both the model and the presenter are
 * created once per component, on the first inject call, and reused afterwards.
 */
package com.renlalio.ocrtextrecognition.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renlalio.ocrtextrecognition.contract.PromoteWebView;
import com.renlalio.ocrtextrecognition.contract.IPromoteWebModel;
import com.renlalio.ocrtextrecognition.mvp.model.PromoteWebModel_Factory;
import com.renlalio.ocrtextrecognition.mvp.presenter.PromoteWebPresenter;
import com.renlalio.ocrtextrecognition.mvp.presenter.PromoteWebPresenter_Factory;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.PromoteWebActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the PromoteWebPresenter for PromoteWebActivity from the app component's shared objects and the PromoteWebView
 * given to the builder.
 */
public final class DaggerPromoteWebComponent implements PromoteWebComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() creates the model and every later get() returns
   * that same instance.
   */
  private Provider<IPromoteWebModel> promoteWebModel;

  /**
   * Hands out the exact view given to the builder; nothing is created here.
   */
  private Provider<PromoteWebView> viewProvider;

  /**
   * Single-instance as well: a second inject on the same component passes the activity the
   * presenter it already holds.
   */
  private Provider<PromoteWebPresenter> promoteWebPresenter;

  private DaggerPromoteWebComponent(AppComponent appComponent, PromoteWebView view) {
    // Only build() calls this, after both arguments have been checked for null.
    initialize(appComponent, view);
  }

  public static PromoteWebComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final PromoteWebView view) {
    // These adapters call the app component again on each get(), so the component only reads its
    // shared objects when the factories ask for them.
    Provider<IRepositoryManager> repositoryManager = new RepositoryManagerProvider(appComponent);
    Provider<Gson> gson = new GsonProvider(appComponent);
    Provider<Application> application = new ApplicationProvider(appComponent);
    // The factory's result is cast to a raw Provider so it fits the interface-typed field; the raw
    // use is why the method carries @SuppressWarnings("unchecked").
    this.promoteWebModel = DoubleCheck.provider((Provider) PromoteWebModel_Factory.create(repositoryManager, gson, application));
    this.viewProvider = InstanceFactory.create(view);
    // The model provider has to be set before this line, because the presenter factory keeps a
    // reference to it.
    this.promoteWebPresenter = DoubleCheck.provider(PromoteWebPresenter_Factory.create(promoteWebModel, viewProvider,
        new RxErrorHandlerProvider(appComponent), application, new ImageLoaderProvider(appComponent),
        new AppManagerProvider(appComponent)));
  }

  @Override
  public void inject(PromoteWebActivity activity) {
    // This get() creates the presenter, and with it the model, the first time; the result is
    // stored in the activity's presenter field.
    BaseActivity_MembersInjector.injectMPresenter(activity, promoteWebPresenter.get());
  }

  private static final class Builder implements PromoteWebComponent.Builder {
    private PromoteWebView view;

    private AppComponent appComponent;

    @Override
    public PromoteWebComponent.Builder view(PromoteWebView view) {
      // A null view fails here with a NullPointerException and is never stored.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PromoteWebComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PromoteWebComponent build() {
      // build() throws IllegalStateException if view() or appComponent() was never called, so a
      // half-configured component cannot be created.
      Preconditions.checkBuilderRequirement(view, PromoteWebView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPromoteWebComponent(appComponent, view);
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Each of these adapters turns a null from the app component into a NullPointerException at
      // the moment a factory asks for the object, not when the component is built.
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
