/*
 * Supplies AgreementModel objects to Dagger. get() takes the repository manager from its provider
 * and passes it to the constructor. It then sets mGson and mApplication from the other two
 * providers through AgreementModel_MembersInjector. create only wraps the three providers, and
 * newInstance builds a model without any field injection.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class AgreementModel_Factory implements Factory<AgreementModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AgreementModel_Factory(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static AgreementModel_Factory create(
    Provider<IRepositoryManager> repositoryManagerProvider,
    Provider<Gson> mGsonProvider,
    Provider<Application> mApplicationProvider)
    {
        return new AgreementModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Leaves mGson and mApplication at their default null; the caller must inject them if it needs
     * them.
     */
    public static AgreementModel newInstance(IRepositoryManager repositoryManager){
        return new AgreementModel(repositoryManager);
    }

    @Override
    public AgreementModel get() {
        // A new model is built on each call; no instance is kept between calls.
        AgreementModel instance = new AgreementModel(repositoryManagerProvider.get());
        // Must follow construction, because the fields can only be set on an object that already
        // exists.
        AgreementModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AgreementModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
