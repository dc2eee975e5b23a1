/*
 * Two network calls, each an Observable: a text-to-speech token request signed with a timestamp,
 * and text recognition of an image.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.AliTtsResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.DiscernResp;

import io.reactivex.Observable;

public interface ITextContentModel extends IModel {
    /**
     * Takes the same timestamp and sign pair as getTtsToken in ITranslationModel.
     */
    Observable<AliTtsResp> getTtsToken(String timestamp, String sign);

    /**
     * Same signature as getDiscern in IWordListModel and ITranslationModel.
     */
    Observable<DiscernResp> getDiscern(String accessToken, String image, String languageType);
}
