/*
 * Requests a speech token and runs text recognition on an image, each through the Api Retrofit
 * service taken from the repository manager, returning the call's Observable to the caller. Gson
 * and Application are set after construction by TextContentModel_MembersInjector and cleared in
 * onDestroy.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.contract.ITextContentModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.AliTtsResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.DiscernResp;

import io.reactivex.Observable;

public class TextContentModel extends BaseModel implements ITextContentModel {
    Gson mGson;
    Application mApplication;

    public TextContentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AliTtsResp> getTtsToken(String timestamp, String sign) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTtsToken(timestamp, sign);
    }

    /**
     * 文字识别
     */
    @Override
    public Observable<DiscernResp> getDiscern(String accessToken, String image,String languageType) {
        // The third argument is always the literal "true", so callers choose only the token, the
        // image string and the language type.
        return mRepositoryManager.obtainRetrofitService(Api.class).getDiscern(accessToken,image,"true",languageType);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then both injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
