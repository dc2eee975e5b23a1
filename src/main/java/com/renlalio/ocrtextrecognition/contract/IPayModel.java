package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * getAlipay and getWxpay take the same seven Strings in the same order. The returned OkHttp
 * ResponseBody must be closed after it is read.
 */
public interface IPayModel  extends IModel {
    Observable<ResponseBody> getAlipay(String appName, String body, String fee, String tag, String product_id, String uid, String notify_url);

    Observable<ResponseBody> getWxpay(String appName, String body, String fee, String tag, String product_id, String uid, String notify_url);

    /**
     * Takes only out_trade_no and returns the raw body for the caller to parse.
     */
    Observable<ResponseBody> getUpdatestate(String out_trade_no);
}
