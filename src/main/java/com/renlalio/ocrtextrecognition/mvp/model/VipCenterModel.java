/*
 * Supplies the membership screen: prices come from the Api Retrofit service, the goods list comes
 * from the cached update data, and the duration labels are a fixed local list. Gson and
 * Application are set after construction by VipCenterModel_MembersInjector and cleared in
 * onDestroy.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.contract.IVipCenterModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipPriceResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VipCenterModel extends BaseModel implements IVipCenterModel {
    Gson mGson;
    Application mApplication;

    /**
     * Starts empty and is replaced, not merged, each time initVipData runs.
     */
    private List<Gds> gdsList = new ArrayList<>();

    public VipCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VipPriceResp> getVipPrice(String appName) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getVipPrice(appName);
    }


    public List<Gds> initVipData(){
        // The cached update data is read without a null check, so if getUpdateBean returns null
        // this line throws NullPointerException; the list handed back is the same object the cache
        // returned.
        gdsList = AppCache.getUpdateBean().getGds();
        return gdsList;
    }


    @Override
    public List<String> initDuration() {
        // A new list is built on each call with four labels in fixed order: one month, three
        // months, half a year, one year.
        List<String> duration = new ArrayList<>();
        duration.add("一个月");
        duration.add("三个月");
        duration.add("半年");
        duration.add("一年");
        return duration;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
