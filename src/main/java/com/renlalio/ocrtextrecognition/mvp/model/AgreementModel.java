/*
 * Holds the base class's repository manager plus an injected Gson and Application, and clears both
 * on destroy; it adds no operations.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.contract.IAgreementModel;

public class AgreementModel extends BaseModel implements IAgreementModel
{
    Gson mGson;
    Application mApplication;

    public AgreementModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so any use of these fields after destroy meets null.
        this.mGson = null;
        this.mApplication = null;
    }
}
