package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import f.b;

import g.a.a;

/**
 * Sets mGson and mApplication on a MainModel that has already been constructed.
 */
@SuppressWarnings("unchecked")
public final class MainModel_MembersInjector implements b<MainModel> {
  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public MainModel_MembersInjector(
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static b<MainModel> create(
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new MainModel_MembersInjector(
        mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads both providers on every call, so a repeated call overwrites the fields.
   */
  @Override
  public void injectMembers(MainModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class depends on staying in the model's
   * package.
   */
  public static void injectMGson(MainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
