/*
 * Wraps the account calls of the Api Retrofit service: registering a user, checking whether a
 * phone number already exists, and reading VIP information. Each method obtains the service from
 * the repository manager and returns the service's Observable unchanged.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.contract.ILoginModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.CodeResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LoginResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipInfoResp;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModel extends BaseModel implements ILoginModel {
    Gson mGson;
    Application mApplication;

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LoginResp> register(String userPhone, String nickName, String appName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).register(userPhone, appName);
    }

    @Override
    public Observable<CodeResp> userExist(String appName, String userPhone) {
        // Keys and values pair by position: appName is sent under AppName and userPhone under
        // UserPhone.
        String jsonStr = SystemUtils.toJson(new String[]{"AppName","UserPhone"},new String[]{appName,userPhone});
        // The JSON string is sent as the raw request body with the application/json media type,
        // not as form or query fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonStr);
        return mRepositoryManager.obtainRetrofitService(Api.class).isExist(body);
    }

    @Override
    public Observable<VipInfoResp> getVipInfo(String userPhone, String appName) {
        // The parameters pass through in the order userPhone, appName, the same order
        // MainModel.getVipInfo uses.
        return mRepositoryManager.obtainRetrofitService(Api.class).getVipInfo(userPhone, appName);
    }

    @Override
    public void onDestroy() {
        // Clears the injected fields after the base class cleanup; the methods above read only
        // mRepositoryManager, not these fields.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
