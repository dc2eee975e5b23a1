package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import f.b;

import g.a.a;

/**
 * Sets mGson and mApplication on a HomeModel that has already been constructed.
 */
@SuppressWarnings("unchecked")
public final class HomeModel_MembersInjector implements b<HomeModel> {
  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public HomeModel_MembersInjector(
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static b<HomeModel> create(
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new HomeModel_MembersInjector(
        mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads both providers on every call, so repeating the call overwrites the fields.
   */
  @Override
  public void injectMembers(HomeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which ties this class to the model's package.
   */
  public static void injectMGson(HomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
