package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import f.b;

import g.a.a;

/**
 * Sets the two package-private fields on an already constructed PromoteWebModel.
 */
public final class PromoteWebModel_MembersInjector implements b<PromoteWebModel> {
  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public PromoteWebModel_MembersInjector(
      a<Gson> mGsonProvider, a<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static b<PromoteWebModel> create(
      a<Gson> mGsonProvider, a<Application> mApplicationProvider) {
    return new PromoteWebModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PromoteWebModel instance) {
    // Providers are asked on each call, and later calls overwrite earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PromoteWebModel instance, Gson mGson) {
    // Direct field write: mGson and mApplication must stay non-private and this class must stay in
    // the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PromoteWebModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
