/*
 * Sends payment requests through the Api Retrofit service. It builds a JSON body for a getWxpay or
 * getAlipay pre-order and queries an order's state by its number. Both pre-order methods build the
 * same seven-field body from their arguments and differ only in the Api method they call,
 * getPreOrder or getAliPreOrder. Results come back as a raw ResponseBody, so callers do the
 * parsing.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.contract.IPayModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class PayModel extends BaseModel implements IPayModel {
    Gson mGson;
    Application mApplication;

    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseBody> getWxpay(String userPhone, String phoneType, String price, String appName, String payType, String commodity, String clientId) {
        // Keys and values pair by position, so the two arrays must keep the same length and order;
        // for example, price is the third entry and lands under "price".
        String jsonString = SystemUtils.toJson(new String[]{"user_phone", "phone_type", "price", "app_name", "pay_type", "commodity", "client_id"},
                new String[]{userPhone, phoneType, price, appName, payType, commodity, clientId});
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        return mRepositoryManager.obtainRetrofitService(Api.class).getPreOrder(body);
    }

    @Override
    public Observable<ResponseBody> getAlipay(String userPhone, String phoneType, String price, String appName, String payType, String commodity, String clientId) {
        // Uses the same keys in the same order as getWxpay, so both endpoints receive a body of
        // the same shape.
        String jsonString = SystemUtils.toJson(new String[]{"user_phone", "phone_type", "price", "app_name", "pay_type", "commodity", "client_id"},
                new String[]{userPhone, phoneType, price, appName, payType, commodity, clientId});
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        return mRepositoryManager.obtainRetrofitService(Api.class).getAliPreOrder(body);
    }

    @Override
    public Observable<ResponseBody> getUpdatestate(String orderNo) {
        // Queries by orderNo alone, with no JSON body.
        return mRepositoryManager.obtainRetrofitService(Api.class).getUpdatestate(orderNo);
    }
}
