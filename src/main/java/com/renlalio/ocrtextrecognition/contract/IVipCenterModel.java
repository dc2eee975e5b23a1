/*
 * Fetches VIP prices by app name over the network and builds the duration choices locally.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipPriceResp;

import io.reactivex.Observable;

import java.util.List;

public interface IVipCenterModel extends IModel {
    Observable<VipPriceResp> getVipPrice(String appName);

    /**
     * Returns a plain List, not an Observable, so it runs on the caller's thread.
     */
    List<String> initDuration();
}
