/*
 * Keeps the repository manager in its base class and an injected Gson and Application, releasing
 * both on destroy.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.contract.IAboutUsModel;

public class AboutUsModel extends BaseModel implements IAboutUsModel
{
    /**
     * Package-private and not final, so AboutUsModel_MembersInjector can assign it after
     * construction.
     */
    Gson mGson;
    Application mApplication;

    public AboutUsModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
