package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import f.c.b;

import g.a.a;

/**
 * Builds TextContentModel. Only the repository manager goes through the constructor; Gson and
 * Application are injected afterwards.
 */
public final class TextContentModel_Factory implements b<TextContentModel> {
  private final a<k> repositoryManagerProvider;

  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public TextContentModel_Factory(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TextContentModel get() {
    // A new instance per get(), with every provider queried again.
    TextContentModel instance = newInstance(repositoryManagerProvider.get());
    // The fields stay null until these lines run, so injection must come after newInstance.
    TextContentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TextContentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TextContentModel_Factory create(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new TextContentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TextContentModel newInstance(k repositoryManager) {
    return new TextContentModel(repositoryManager);
  }
}
