package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import f.c.b;

import g.a.a;

/**
 * Builds VipCenterModel. The constructor takes only the repository manager; Gson and Application
 * are injected afterwards.
 */
public final class VipCenterModel_Factory implements b<VipCenterModel> {
  private final a<k> repositoryManagerProvider;

  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public VipCenterModel_Factory(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VipCenterModel get() {
    // A new instance per get(), with all providers queried again.
    VipCenterModel instance = newInstance(repositoryManagerProvider.get());
    // The fields are null until these two lines run, so injection must follow newInstance.
    VipCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VipCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VipCenterModel_Factory create(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new VipCenterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VipCenterModel newInstance(k repositoryManager) {
    return new VipCenterModel(repositoryManager);
  }
}
