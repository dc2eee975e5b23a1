/*
 * Gives Dagger ContactUsModel objects. get() constructs a model from the repository manager
 * provider. It then fills mGson and mApplication via ContactUsModel_MembersInjector, reading each
 * provider once per call. newInstance builds the model through its constructor alone, and create
 * only stores the three providers.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class ContactUsModel_Factory implements Factory<ContactUsModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public ContactUsModel_Factory(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static ContactUsModel_Factory create(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider)
    {
        return new ContactUsModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * No field injection here: mGson and mApplication start out null.
     */
    public static ContactUsModel newInstance(IRepositoryManager repositoryManager){
        return new ContactUsModel(repositoryManager);
    }

    @Override
    public ContactUsModel get() {
        // Creates a distinct model on each call; nothing is cached.
        ContactUsModel instance = new ContactUsModel(repositoryManagerProvider.get());
        // Set only after the constructor returns, so construction code cannot rely on these
        // fields.
        ContactUsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ContactUsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
