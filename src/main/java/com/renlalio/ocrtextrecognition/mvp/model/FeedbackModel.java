/*
 * Network model with three operations. Each one obtains the Retrofit Api service from the base
 * class's repository manager and returns that service's Observable unchanged. The model also holds
 * an injected Gson and Application, which it releases on destroy.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.contract.IFeedbackModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class FeedbackModel extends BaseModel implements IFeedbackModel
{
    Gson mGson;
    Application mApplication;

    public FeedbackModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes the account, the app name and the multipart file part straight to Api.uploadImg; this
     * method checks none of them.
     */
    public Observable<Resp> uploadImg(String account, String appName, MultipartBody.Part file)
    {
        return mRepositoryManager.obtainRetrofitService(Api.class).uploadImg(account, appName, file);
    }

    @Override
    public Observable<Resp> editNickName(String userId, String nickName, String appName)
    {
        return mRepositoryManager.obtainRetrofitService(Api.class).editNickName(userId, nickName, appName);
    }

    @Override
    public Observable<Boolean> feedback(String userPhone, String appName, String contents)
    {
        // Unlike the other two calls, this one returns Observable<Boolean>, the type that
        // Api.feedback declares.
        return mRepositoryManager.obtainRetrofitService(Api.class).feedback(userPhone, appName, contents);
    }
}
