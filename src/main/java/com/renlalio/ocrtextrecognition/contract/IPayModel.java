package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * getAlipay and getWxpay take the same seven Strings in the same order. The returned OkHttp
 * ResponseBody must be closed after it is read.
 */
public interface IPayModel  extends IModel {
    Observable<ResponseBody> getAlipay(String userPhone, String phoneType, String price, String appName, String payType, String commodity, String clientId);

    Observable<ResponseBody> getWxpay(String userPhone, String phoneType, String price, String appName, String payType, String commodity, String clientId);

    /**
     * Takes only orderNo and returns the raw body for the caller to parse.
     */
    Observable<ResponseBody> getUpdatestate(String orderNo);
}
