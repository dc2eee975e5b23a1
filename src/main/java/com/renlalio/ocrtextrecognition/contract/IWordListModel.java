package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.DiscernResp;

import io.reactivex.Observable;

/**
 * The arguments are plain Strings, so the argument order must match exactly.
 */
public interface IWordListModel extends IModel {
    Observable<DiscernResp> getDiscern(String accessToken, String image, String languageType);
}
