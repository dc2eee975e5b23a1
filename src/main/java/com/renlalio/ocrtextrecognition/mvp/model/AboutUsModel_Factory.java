/*
 * Supplies AboutUsModel objects to Dagger. Each get() call reads a repository manager, a Gson and
 * an Application from the three providers. It builds a new model from the repository manager, then
 * fills the two fields through AboutUsModel_MembersInjector's static setters. newInstance creates
 * the model through its constructor only, with no field injection.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class AboutUsModel_Factory implements Factory<AboutUsModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AboutUsModel_Factory(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static AboutUsModel_Factory create(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider)
    {
        return new AboutUsModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructor only: mGson and mApplication stay null until they are injected separately.
     */
    public static AboutUsModel newInstance(IRepositoryManager repositoryManager){
        return new AboutUsModel(repositoryManager);
    }

    @Override
    public AboutUsModel get() {
        // Builds a fresh model on every call; this factory caches no instance.
        AboutUsModel instance = new AboutUsModel(repositoryManagerProvider.get());
        // Field injection runs after construction, so the constructor never sees mGson or
        // mApplication set.
        AboutUsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AboutUsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
