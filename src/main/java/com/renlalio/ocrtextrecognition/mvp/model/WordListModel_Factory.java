/*
 * Creates WordListModel objects for dependency injection. get() builds the model from the
 * IRepositoryManager provider, then assigns Gson and Application through
 * WordListModel_MembersInjector's static setters before returning it. create() wraps the providers
 * for reuse, and newInstance() only calls the constructor, which leaves mGson and mApplication
 * null.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordListModel_Factory implements Factory<WordListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WordListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WordListModel get() {
    // A new model is made on every call, with one get() per provider. The setters run only after
    // the constructor, because they write fields of the built object.
    WordListModel instance = new WordListModel(repositoryManagerProvider.get());
    WordListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WordListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WordListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WordListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WordListModel newInstance(IRepositoryManager repositoryManager) {
    return new WordListModel(repositoryManager);
  }
}
