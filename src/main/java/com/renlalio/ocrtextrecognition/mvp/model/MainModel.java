package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.contract.IMainModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TokenResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipInfoResp;

import io.reactivex.Observable;

/**
 * Calls for tokens, VIP info, activation, the ad switch and usage statistics. Each returns the Api
 * observable unchanged, so scheduling and error handling belong to the subscriber.
 */
public class MainModel extends BaseModel implements IMainModel {
    Gson mGson;
    Application mApplication;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> getToken(String clientId, String clientSecret) {

        return mRepositoryManager.obtainRetrofitService(Api.class).getToken(clientId, clientSecret);
    }

    @Override
    public Observable<TokenResp> getBaiDuToken(String clientId, String clientSecret) {
        // The grant type is fixed as client_credentials, so callers pass only the client id and
        // secret.
        return mRepositoryManager.obtainRetrofitService(Api.class).getBaiDuToken("client_credentials", clientId, clientSecret);
    }

    public Observable<VipInfoResp> getVipInfo(String userPhone, String number) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getVipInfo(userPhone, number);
    }

    @Override
    public Observable<BaseBean> activation(String userPhone, String activationCode) {
        return mRepositoryManager.obtainRetrofitService(Api.class).activation(userPhone, activationCode);
    }

    /**
     * Takes only the phone number; no client id is sent with this call.
     */
    public Observable<BaseBean> firstLogin(String userPhone) {
        return mRepositoryManager.obtainRetrofitService(Api.class).firstLogin(userPhone);
    }

    @Override
    public Observable<BaseResp> getAdSwitch(String appName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).adSwitch(appName);
    }

    /**
     * The argument order must match Api.firstOpenStatics: phone status, then phone type, then app
     * name.
     */
    public Observable<BaseBean> firstOpenStatics(String phoneStatus, String phoneType, String appName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).firstOpenStatics(phoneStatus, phoneType, appName);
    }

    @Override
    public Observable<BaseBean> setStatics(String userPhone, String clientId, String eventName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).setStatics(userPhone, clientId, eventName);
    }

    @Override
    public void onDestroy() {
        // The fields are cleared after the base cleanup. None of the network methods read them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
