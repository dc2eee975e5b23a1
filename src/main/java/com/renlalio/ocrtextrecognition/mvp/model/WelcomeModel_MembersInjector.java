/*
 * Fills the mGson and mApplication fields of a WelcomeModel that already exists. injectMembers()
 * reads one value from each stored provider and passes it to the static setters, which
 * WelcomeModel_Factory also calls directly after construction.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeModel_MembersInjector implements MembersInjector<WelcomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WelcomeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(WelcomeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static MembersInjector<WelcomeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WelcomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Assigns the field directly, so WelcomeModel's field must be visible within this package. Any
   * value, null included, is stored unchanged.
   */
  public static void injectMGson(WelcomeModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectMApplication(WelcomeModel instance, Application application) {
    instance.mApplication = application;
  }
}
