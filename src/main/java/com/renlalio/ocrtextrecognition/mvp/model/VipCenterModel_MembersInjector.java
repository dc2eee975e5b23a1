package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import f.b;

import g.a.a;

/**
 * Fills the two package-private fields of an existing VipCenterModel.
 */
public final class VipCenterModel_MembersInjector implements b<VipCenterModel> {
  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public VipCenterModel_MembersInjector(
      a<Gson> mGsonProvider, a<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static b<VipCenterModel> create(
      a<Gson> mGsonProvider, a<Application> mApplicationProvider) {
    return new VipCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VipCenterModel instance) {
    // Providers are queried on every call, and later calls overwrite earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VipCenterModel instance, Gson mGson) {
    // Writes the field directly, so the field must stay non-private and in this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(VipCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
