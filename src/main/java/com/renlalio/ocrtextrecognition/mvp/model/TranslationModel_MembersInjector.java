package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import f.b;

import g.a.a;

/**
 * Sets the two package-private fields on an existing TranslationModel.
 */
public final class TranslationModel_MembersInjector implements b<TranslationModel> {
  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public TranslationModel_MembersInjector(
      a<Gson> mGsonProvider, a<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static b<TranslationModel> create(
      a<Gson> mGsonProvider, a<Application> mApplicationProvider) {
    return new TranslationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TranslationModel instance) {
    // Both providers are asked on each call, and a repeat call overwrites the earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TranslationModel instance, Gson mGson) {
    // Direct field write: mGson and mApplication must stay non-private, with this class in the
    // same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(TranslationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
