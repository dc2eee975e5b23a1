/*
 * Creates PromoteWebModel instances in two steps: get() builds the model through newInstance with
 * the repository manager, then sets its Gson and Application fields through
 * PromoteWebModel_MembersInjector. The order is needed because those two fields are not
 * constructor parameters, so a model from newInstance alone has both fields null. Every call to
 * get() asks each provider again.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoteWebModel_Factory implements Factory<PromoteWebModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PromoteWebModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PromoteWebModel get() {
    // The object has to exist before its fields can be set, so construction comes before both
    // setters.
    PromoteWebModel instance = newInstance(repositoryManagerProvider.get());
    PromoteWebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PromoteWebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PromoteWebModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Static entry point that does the same as the constructor with the same three providers.
    return new PromoteWebModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PromoteWebModel newInstance(IRepositoryManager repositoryManager) {
    // Skips field injection; a caller using this directly must set mGson and mApplication itself.
    return new PromoteWebModel(repositoryManager);
  }
}
