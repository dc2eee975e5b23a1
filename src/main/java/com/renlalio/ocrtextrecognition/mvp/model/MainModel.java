/*
 * Groups the startup calls of the Api Retrofit service: the app token, the getBaiDuToken token,
 * VIP information, activation, first login, the ad switch and two statistics reports. Every method
 * obtains the service from the repository manager and returns its Observable without extra
 * operators or a subscription. Any error therefore reaches the subscriber unchanged.
 */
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

public class MainModel extends BaseModel implements IMainModel {
    Gson mGson;
    Application mApplication;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> getToken(String appName, String account) {

        // appName goes first and account second, matching the Api call.
        return mRepositoryManager.obtainRetrofitService(Api.class).getToken(appName, account);
    }

    @Override
    public Observable<TokenResp> getBaiDuToken(String clientId, String clientSecret) {
        // The first argument is always the fixed string "client_credentials"; callers supply only
        // the client id and secret.
        return mRepositoryManager.obtainRetrofitService(Api.class).getBaiDuToken("client_credentials", clientId, clientSecret);
    }

    public Observable<VipInfoResp> getVipInfo(String userPhone, String appName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getVipInfo(userPhone, appName);
    }

    @Override
    public Observable<BaseBean> activation(String account, String appName) {
        // The order here is account, then appName, the reverse of getToken.
        return mRepositoryManager.obtainRetrofitService(Api.class).activation(account, appName);
    }

    /**
     * Takes only the app name; no account is sent with this call.
     */
    public Observable<BaseBean> firstLogin(String appName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).firstLogin(appName);
    }

    @Override
    public Observable<BaseResp> getAdSwitch(String appName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).adSwitch(appName);
    }

    /**
     * The argument order must match Api.firstOpenStatics: app name, then store name, then
     * version.
     */
    public Observable<BaseBean> firstOpenStatics(String appName, String storeName, String version) {
        return mRepositoryManager.obtainRetrofitService(Api.class).firstOpenStatics(appName, storeName, version);
    }

    @Override
    public Observable<BaseBean> setStatics(String clientType, String channel, String appName) {
        // The arguments pass through in the order clientType, channel, appName.
        return mRepositoryManager.obtainRetrofitService(Api.class).setStatics(clientType, channel, appName);
    }

    @Override
    public void onDestroy() {
        // Clears the injected fields after the base class cleanup; every call above reads only
        // mRepositoryManager.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
