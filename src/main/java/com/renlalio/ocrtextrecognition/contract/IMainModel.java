package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TokenResp;

import io.reactivex.Observable;

/**
 * Service calls whose results differ in type: TokenResp, Resp, BaseBean and BaseResp.
 */
public interface IMainModel extends IModel {
    Observable<TokenResp> getBaiDuToken(String clientId, String clientSecret);

    Observable<Resp> getToken(String appName, String account);

    Observable<BaseBean> activation(String account, String appName);

    /**
     * Answers with the ad switch of the app named.
     */
    Observable<BaseResp> getAdSwitch(String appName);

    /**
     * clientType, channel and appName go out as the Client_type, pid and AppName queries.
     */
    Observable<BaseBean> setStatics(String clientType, String channel, String appName);
}
