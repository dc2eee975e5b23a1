package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.CodeResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LoginResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipInfoResp;

import io.reactivex.Observable;

/**
 * The arguments are all Strings, so swapping userPhone, nickName and appName still compiles.
 */
public interface ILoginModel extends IModel {
    Observable<VipInfoResp> getVipInfo(String userPhone, String appName);

    Observable<LoginResp> register(String userPhone, String nickName, String appName);

    /**
     * Reports through CodeResp rather than a Boolean.
     */
    Observable<CodeResp> userExist(String appName, String userPhone);
}
