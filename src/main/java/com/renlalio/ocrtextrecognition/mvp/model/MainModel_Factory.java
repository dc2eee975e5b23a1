package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import f.c.b;

import g.a.a;

/**
 * Makes a new MainModel on each get() call, reading each of the three providers once.
 */
@SuppressWarnings("unchecked")
public final class MainModel_Factory implements b<MainModel> {
  private final a<k> repositoryManagerProvider;

  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public MainModel_Factory(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MainModel get() {
    // The constructor runs before the fields are injected, so MainModel's constructor sees null
    // mGson and mApplication.
    MainModel instance = newInstance(repositoryManagerProvider.get());
    MainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MainModel_Factory create(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new MainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only. A model built here keeps null fields until they are injected.
   */
  public static MainModel newInstance(k repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
