/*
 * Builds HistoryRecordModel objects for Dagger. The constructor receives the repository manager,
 * and the Gson and Application fields are then filled through the static setters of
 * HistoryRecordModel_MembersInjector. The three providers are only stored here and are read when
 * get() runs, so each call asks them again.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HistoryRecordModel_Factory implements Factory<HistoryRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HistoryRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HistoryRecordModel get() {
    // The object is constructed first and its fields are injected afterwards; until both inject
    // calls have run, mGson and mApplication on the new object are still unset.
    HistoryRecordModel instance = newInstance(repositoryManagerProvider.get());
    HistoryRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HistoryRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HistoryRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HistoryRecordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates a new object on every call and leaves mGson and mApplication for the caller to inject.
   */
  public static HistoryRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new HistoryRecordModel(repositoryManager);
  }
}
