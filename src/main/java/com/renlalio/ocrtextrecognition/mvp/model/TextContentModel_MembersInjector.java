/*
 * Sets the Gson and Application fields of a TextContentModel that already exists. injectMembers
 * pulls both values from the providers held by this object, while the static setters take values
 * directly and are what TextContentModel_Factory calls after construction. The setters write the
 * package-private fields, which is why this class sits in the model's package.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextContentModel_MembersInjector implements MembersInjector<TextContentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TextContentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TextContentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TextContentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TextContentModel instance) {
    // Each call fetches new values and overwrites the fields, including nulls left behind by
    // onDestroy.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TextContentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TextContentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
