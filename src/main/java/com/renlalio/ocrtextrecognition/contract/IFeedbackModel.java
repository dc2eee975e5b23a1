package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;

import io.reactivex.Observable;

/**
 * feedback emits a Boolean, while editNickName emits the full Resp.
 */
public interface IFeedbackModel extends IModel {
    Observable<Boolean> feedback(String uid, String feedback, String contact);

    Observable<Resp> editNickName(String uid, String phone, String nickName);
}
