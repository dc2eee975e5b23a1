/*
 * Has no request methods of its own: it passes the repository manager to the base class, gets Gson
 * and Application set after construction by PromoteWebModel_MembersInjector, and onDestroy runs
 * the base cleanup before clearing both.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.contract.IPromoteWebModel;

public class PromoteWebModel extends BaseModel implements IPromoteWebModel {
    Gson mGson;
    Application mApplication;

    public PromoteWebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
