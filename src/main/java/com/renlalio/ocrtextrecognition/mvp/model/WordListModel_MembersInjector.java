/*
 * Injects Gson and Application into an existing WordListModel. injectMembers() pulls one value per
 * provider and delegates to the static setters, which WordListModel_Factory also calls right after
 * constructing the model.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordListModel_MembersInjector implements MembersInjector<WordListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WordListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(WordListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static MembersInjector<WordListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WordListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * WordListModel declares mGson and mApplication without an access modifier, which lets this
   * same-package class assign them. Null is stored as given.
   */
  public static void injectMGson(WordListModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectMApplication(WordListModel instance, Application application) {
    instance.mApplication = application;
  }
}
