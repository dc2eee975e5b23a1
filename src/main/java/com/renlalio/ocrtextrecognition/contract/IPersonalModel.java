package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipInfoResp;

import io.reactivex.Observable;

/**
 * editNickName matches the signature in IFeedbackModel. Both getVipInfo arguments are
 * Strings, so their order matters.
 */
public interface IPersonalModel  extends IModel {
    Observable<VipInfoResp> getVipInfo(String userPhone, String appName);
    Observable<Resp> logoff(String appName,String userPhone);
    Observable<Resp> editNickName(String userId, String nickName, String appName);
}
