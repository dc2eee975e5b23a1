/*
 * Produces CollectionModel objects for Dagger from three providers. On each get() call it
 * constructs a new model with the repository manager. It then injects Gson and Application through
 * CollectionModel_MembersInjector's static methods. newInstance skips that injection step, and
 * create just bundles the providers into a factory.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class CollectionModel_Factory implements Factory<CollectionModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public CollectionModel_Factory(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static CollectionModel_Factory create(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider)
    {
        return new CollectionModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Plain construction: both injectable fields remain null afterwards.
     */
    public static CollectionModel newInstance(IRepositoryManager repositoryManager){
        return new CollectionModel(repositoryManager);
    }

    @Override
    public CollectionModel get() {
        // Every call reads the repository manager provider and returns a new, uncached model.
        CollectionModel instance = new CollectionModel(repositoryManagerProvider.get());
        // Injection comes after construction; reordering is impossible, since the instance must
        // exist first.
        CollectionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CollectionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
