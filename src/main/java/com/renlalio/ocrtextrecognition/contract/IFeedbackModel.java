/*
 * Feedback submission and nickname editing, each returned as an Observable that does nothing until
 * subscribed.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;

import io.reactivex.Observable;

public interface IFeedbackModel extends IModel {
    Observable<Boolean> feedback(String userPhone, String appName, String contents);

    /**
     * Takes userId, nickName and appName, all Strings, so their order must match.
     */
    Observable<Resp> editNickName(String userId, String nickName, String appName);
}
