/*
 * Gives Dagger GuideModel objects built from three providers. Each get() call creates a new model
 * from the repository manager. It then sets Gson and Application through
 * GuideModel_MembersInjector's static methods. newInstance stops after construction, and create
 * only holds the providers.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class GuideModel_Factory implements Factory<GuideModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public GuideModel_Factory(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static GuideModel_Factory create(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider)
    {
        return new GuideModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * No field injection: mGson and mApplication remain null.
     */
    public static GuideModel newInstance(IRepositoryManager repositoryManager){
        return new GuideModel(repositoryManager);
    }

    @Override
    public GuideModel get() {
        // A fresh model comes back on every call; none is reused.
        GuideModel instance = new GuideModel(repositoryManagerProvider.get());
        // The instance must already exist, so field injection can only follow construction.
        GuideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        GuideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
