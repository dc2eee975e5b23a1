package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import f.c.b;

import g.a.a;

/**
 * Builds TranslationModel. The repository manager goes through the constructor; Gson and
 * Application are set as fields afterwards.
 */
public final class TranslationModel_Factory implements b<TranslationModel> {
  private final a<k> repositoryManagerProvider;

  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public TranslationModel_Factory(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TranslationModel get() {
    // Each get() makes a new instance and queries all three providers again.
    TranslationModel instance = newInstance(repositoryManagerProvider.get());
    // getLanguageList needs mApplication, so these lines must run before the model is used.
    TranslationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TranslationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TranslationModel_Factory create(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new TranslationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TranslationModel newInstance(k repositoryManager) {
    return new TranslationModel(repositoryManager);
  }
}
