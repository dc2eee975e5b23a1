/*
 * Creates TextContentModel instances in two steps: get() builds the model through newInstance with
 * the repository manager, then sets its Gson and Application fields through
 * TextContentModel_MembersInjector. The order is needed because those two fields are not
 * constructor parameters, so a model from newInstance alone has both fields null. Every call to
 * get() asks each provider again.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextContentModel_Factory implements Factory<TextContentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TextContentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TextContentModel get() {
    // The object has to exist before its fields can be set, so construction comes before both
    // setters.
    TextContentModel instance = newInstance(repositoryManagerProvider.get());
    TextContentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TextContentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TextContentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Static entry point that does the same as the constructor with the same three providers.
    return new TextContentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TextContentModel newInstance(IRepositoryManager repositoryManager) {
    // Skips field injection; a caller using this directly must set mGson and mApplication itself.
    return new TextContentModel(repositoryManager);
  }
}
