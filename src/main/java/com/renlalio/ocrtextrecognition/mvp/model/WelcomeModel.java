/*
 * Has no request methods of its own: it hands the repository manager to the base class, keeps two
 * fields meant to be set after construction, and onDestroy runs the base cleanup before clearing
 * both.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.contract.IWelcomeModel;

public class WelcomeModel extends BaseModel implements IWelcomeModel {
    Gson mGson;
    Application mApplication;

    public WelcomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
