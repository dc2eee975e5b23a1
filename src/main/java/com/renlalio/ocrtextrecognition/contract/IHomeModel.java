/*
 * Unlike the network models, both calls are synchronous: one returns a list directly, the other
 * takes a position and an isSource flag.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LanguageListBean;

import java.util.List;

public interface IHomeModel  extends IModel {
    /**
     * 获取语言列表
     */
    List<LanguageListBean> getLanguageList();

    /**
     * 设置翻译模式
     */
    void setTextTranslationModel(int position, boolean isSource);
}
