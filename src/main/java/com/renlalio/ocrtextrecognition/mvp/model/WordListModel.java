/*
 * Fetches OCR results. getDiscern() gets the Retrofit Api service from the repository manager,
 * forwards token, image and language to its form-encoded call, and returns the Observable for the
 * caller to subscribe to.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.contract.IWordListModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.DiscernResp;

import io.reactivex.Observable;

public class WordListModel extends BaseModel implements IWordListModel {
    Gson mGson;
    Application mApplication;

    public WordListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    @Override
    public Observable<DiscernResp> getDiscern(String accessToken ,String image,String languageType) {
        Api api = mRepositoryManager.obtainRetrofitService(Api.class);

        // detect_direction is always sent as the string "true".
        return api.getDiscern(accessToken ,image,"true", languageType);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and drops both injected references, so the destroyed model
        // no longer holds the Application.
        this.mGson = null;
        this.mApplication = null;
    }
}
