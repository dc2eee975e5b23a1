package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TokenResp;

import io.reactivex.Observable;

/**
 * Service calls whose results differ in type: TokenResp, Resp, BaseBean and one untyped stream.
 */
public interface IMainModel extends IModel {
    Observable<TokenResp> getBaiDuToken(String clientId, String clientSecret);

    Observable<Resp> getToken(String account, String password);

    Observable<BaseBean> activation(String vipID, String uid);

    /**
     * Returns a raw Observable, so subscribers receive untyped items and must cast them.
     */
    Observable getAdSwitch(String uid);

    /**
     * versionCode is passed as a String, not an int.
     */
    Observable<BaseBean> setStatics(String deviceID, String type, String versionCode);
}
