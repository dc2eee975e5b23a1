/*
 * Provides DataRestoreModel objects to Dagger. Each get() call reads the three providers and
 * builds a new model from the repository manager. It then injects Gson and Application through
 * DataRestoreModel_MembersInjector. newInstance constructs the model without that injection, and
 * create is a plain constructor wrapper.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class DataRestoreModel_Factory implements Factory<DataRestoreModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public DataRestoreModel_Factory(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static DataRestoreModel_Factory create(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider)
    {
        return new DataRestoreModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructor path only; the Gson and Application fields are still null on return.
     */
    public static DataRestoreModel newInstance(IRepositoryManager repositoryManager){
        return new DataRestoreModel(repositoryManager);
    }

    @Override
    public DataRestoreModel get() {
        // Builds a new model on every call; the factory keeps no reference to it.
        DataRestoreModel instance = new DataRestoreModel(repositoryManagerProvider.get());
        // Field injection happens after construction, so these fields are unset while the
        // constructor runs.
        DataRestoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        DataRestoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
