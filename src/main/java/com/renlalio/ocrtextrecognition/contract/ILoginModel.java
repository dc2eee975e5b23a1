package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.CodeResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LoginResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipInfoResp;

import io.reactivex.Observable;

/**
 * The arguments are all Strings, so swapping mobile, password and captcha still compiles.
 */
public interface ILoginModel extends IModel {
    Observable<VipInfoResp> getVipInfo(String uid, String token);

    Observable<LoginResp> register(String mobile, String password, String captcha);

    /**
     * Reports through CodeResp rather than a Boolean.
     */
    Observable<CodeResp> userExist(String mobile, String channelName);
}
