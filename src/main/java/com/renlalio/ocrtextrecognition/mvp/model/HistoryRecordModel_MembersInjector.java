package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import f.b;

import g.a.a;

/**
 * Fills mGson and mApplication on a HistoryRecordModel that already exists.
 */
@SuppressWarnings("unchecked")
public final class HistoryRecordModel_MembersInjector implements b<HistoryRecordModel> {
  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public HistoryRecordModel_MembersInjector(
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static b<HistoryRecordModel> create(
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new HistoryRecordModel_MembersInjector(
        mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider again on every call, so calling it twice can replace both fields.
   */
  @Override
  public void injectMembers(HistoryRecordModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the model's package.
   */
  public static void injectMGson(HistoryRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HistoryRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
