/*
 * Mixes one synchronous call, the language list, with four Observable network calls: Baidu text
 * translation, a text-to-speech token, text recognition, and addTranslate.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.AliTtsResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.DiscernResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LanguageListBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TranslationResp;

import io.reactivex.Observable;

import java.util.List;

public interface ITranslationModel extends IModel {
    List<LanguageListBean> getLanguageList(boolean withAutoDetect);

    /**
     * The order is q, from, to, appid, salt, sign; all are Strings, so swapped arguments still
     * compile.
     */
    Observable<TranslationResp> getBaiduText(String q, String from, String to, String appid, String salt,String sign);

    /**
     * Same parameters and answer type as getTtsToken in ITextContentModel.
     */
    Observable<AliTtsResp> getTtsToken(String timestamp, String sign);

    /**
     * The DiscernResp it emits can carry a null words_result, so callers check that before reading
     * lines.
     */
    Observable<DiscernResp> getDiscern(String accessToken, String image, String languageType);

    /**
     * Takes no arguments, so nothing about the translation itself is sent with it.
     */
    Observable<BaseBean> addTranslate();
}
