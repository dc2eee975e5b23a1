package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import f.c.b;

import g.a.a;

/**
 * Makes a new LoginModel on each get() call, reading each of the three providers once.
 */
@SuppressWarnings("unchecked")
public final class LoginModel_Factory implements b<LoginModel> {
  private final a<k> repositoryManagerProvider;

  private final a<Gson> mGsonProvider;

  private final a<Application> mApplicationProvider;

  public LoginModel_Factory(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LoginModel get() {
    // Construction comes before field injection, so LoginModel's constructor sees null mGson and
    // mApplication.
    LoginModel instance = newInstance(repositoryManagerProvider.get());
    LoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LoginModel_Factory create(
      a<k> repositoryManagerProvider,
      a<Gson> mGsonProvider,
      a<Application> mApplicationProvider) {
    return new LoginModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only. The caller must set mGson and mApplication afterwards.
   */
  public static LoginModel newInstance(k repositoryManager) {
    return new LoginModel(repositoryManager);
  }
}
