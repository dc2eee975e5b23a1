package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import f.c.b;

import g.a.a;

/**
 * Builds PromoteWebModel. The constructor takes only the repository manager; Gson and Application
 * are set afterwards as fields.
 */
public final class PromoteWebModel_Factory implements b<PromoteWebModel> {
  private final a<k> repositoryManagerProvider;

  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public PromoteWebModel_Factory(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PromoteWebModel get() {
    // Every get() yields a new instance and queries all three providers again.
    PromoteWebModel instance = newInstance(repositoryManagerProvider.get());
    // Fields are null until these two lines run, so injection must follow newInstance.
    PromoteWebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PromoteWebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PromoteWebModel_Factory create(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new PromoteWebModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PromoteWebModel newInstance(k repositoryManager) {
    return new PromoteWebModel(repositoryManager);
  }
}
