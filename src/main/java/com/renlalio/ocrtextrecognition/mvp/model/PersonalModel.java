/*
 * Builds the account requests: closing an account, uploading an image, changing a nickname and
 * fetching membership info. Each method gets the Api Retrofit service from the repository manager
 * passed to the constructor and hands its Observable straight back to the caller. The Gson and
 * Application fields are set after construction by PersonalModel_MembersInjector and set back to
 * null in onDestroy.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.contract.IPersonalModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipInfoResp;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalModel extends BaseModel implements IPersonalModel {
    /**
     * Filled in after the constructor runs by PersonalModel_MembersInjector, then cleared in
     * onDestroy.
     */
    Gson mGson;
    Application mApplication;

    public PersonalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> logoff(String appName,String userPhone) {
        // Keys and values go to SystemUtils.toJson as two separate arrays, so their orders must
        // match: "AppName" goes with appName and "UserPhone" with userPhone.
        String[] key = new String[]{"AppName", "UserPhone"};
        String[] paramArray = new String[]{appName,userPhone};
        String param = SystemUtils.toJson(key, paramArray);
        // Wraps the JSON string as the request body under the application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), param);
        return mRepositoryManager.obtainRetrofitService(Api.class).logoff(requestBody);
    }

    /**
     * The multipart file part is built by the caller and passed through unchanged, next to the
     * account and app name.
     */
    public Observable<Resp> uploadImg(String account, String appName, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(Api.class).uploadImg(account,appName,file);
    }

    @Override
    public Observable<Resp> editNickName(String userId, String nickName, String appName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).editNickName(userId,nickName,appName);
    }

    @Override
    public Observable<VipInfoResp> getVipInfo(String userPhone, String appName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getVipInfo(userPhone,appName);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped so a destroyed model
        // no longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
