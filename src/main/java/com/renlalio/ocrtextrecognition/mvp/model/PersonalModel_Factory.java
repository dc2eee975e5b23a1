/*
 * Creates PersonalModel instances in two steps: get() builds the model through newInstance with
 * the repository manager, then sets its Gson and Application fields through
 * PersonalModel_MembersInjector. The order is needed because those two fields are not constructor
 * parameters, so a model built by newInstance alone has both fields null. Every call to get() asks
 * each provider again.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalModel_Factory implements Factory<PersonalModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PersonalModel get() {
    // Field injection can only happen once the object exists, so construction comes before both
    // setters.
    PersonalModel instance = newInstance(repositoryManagerProvider.get());
    PersonalModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonalModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Static entry point doing the same as the constructor with the same three providers.
    return new PersonalModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PersonalModel newInstance(IRepositoryManager repositoryManager) {
    // Skips field injection; a caller using this directly must set mGson and mApplication itself.
    return new PersonalModel(repositoryManager);
  }
}
