/*
 * Fills the Gson and Application fields of a DataRestoreModel that has already been constructed.
 * injectMembers draws one value from each provider per invocation and sends it to the static
 * setters. The factory calls those setters directly as well.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataRestoreModel_MembersInjector implements MembersInjector<DataRestoreModel>
{

  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public DataRestoreModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {


    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DataRestoreModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {

    return new DataRestoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DataRestoreModel instance) {

    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field from within the package; no null check is made, so a null
   * value simply replaces the field.
   */
  public static void injectMGson(DataRestoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DataRestoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
