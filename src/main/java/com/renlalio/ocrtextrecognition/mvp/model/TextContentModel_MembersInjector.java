package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import f.b;

import g.a.a;

/**
 * Assigns the two package-private fields of an existing TextContentModel.
 */
public final class TextContentModel_MembersInjector implements b<TextContentModel> {
  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public TextContentModel_MembersInjector(
      a<Gson> mGsonProvider, a<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static b<TextContentModel> create(
      a<Gson> mGsonProvider, a<Application> mApplicationProvider) {
    return new TextContentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TextContentModel instance) {
    // Each call queries both providers and overwrites whatever was set before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TextContentModel instance, Gson mGson) {
    // Writes the field directly, so the field must remain non-private and in this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(TextContentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
