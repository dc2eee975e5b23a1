package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import f.b;

import g.a.a;

/**
 * Sets mGson and mApplication on a PayModel that already exists.
 */
@SuppressWarnings("unchecked")
public final class PayModel_MembersInjector implements b<PayModel> {
  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public PayModel_MembersInjector(
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static b<PayModel> create(
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new PayModel_MembersInjector(
        mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider on every call, so calling it again replaces both fields.
   */
  @Override
  public void injectMembers(PayModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the model's package.
   */
  public static void injectMGson(PayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
