package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import f.b;

import g.a.a;

/**
 * Sets mGson and mApplication on a LoginModel that already exists.
 */
@SuppressWarnings("unchecked")
public final class LoginModel_MembersInjector implements b<LoginModel> {
  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public LoginModel_MembersInjector(
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static b<LoginModel> create(
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new LoginModel_MembersInjector(
        mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider on every call, so calling it again replaces both fields.
   */
  @Override
  public void injectMembers(LoginModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to stay in the model's package.
   */
  public static void injectMGson(LoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
