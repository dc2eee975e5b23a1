/*
 * Supplies the home screen's data: a fixed list of ten recognition languages with flag images, and
 * the source and target language settings kept in AppCache's TextTranslationBean.
 * setTextTranslationModel reads the cached bean and maps a position in PathConstants.languages to
 * three language codes. It then writes those codes into the bean and stores it back. The mGson and
 * mApplication fields are set by injection after construction and cleared in onDestroy, so
 * getLanguageList works only between those two points.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.config.PathConstants;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.contract.IHomeModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LanguageListBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TextTranslationBean;

import java.util.ArrayList;
import java.util.List;

public class HomeModel extends BaseModel implements IHomeModel {
    Gson mGson;
    Application mApplication;

    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public List<LanguageListBean> getLanguageList() {
        // Each call builds a new list, so callers may change it freely. Labels come from string
        // resources via mApplication, and the order of the ten add calls is the order callers
        // receive.
        List<LanguageListBean> languageListBeans = new ArrayList<>();
        languageListBeans.add(new LanguageListBean(mApplication.getString(R.string.zh_identify), R.mipmap.flag_china));
        languageListBeans.add(new LanguageListBean(mApplication.getString(R.string.en_identify), R.mipmap.flag_england));
        languageListBeans.add(new LanguageListBean(mApplication.getString(R.string.de_identify), R.mipmap.flag_germany));
        languageListBeans.add(new LanguageListBean(mApplication.getString(R.string.fr_identify), R.mipmap.flag_france));
        languageListBeans.add(new LanguageListBean(mApplication.getString(R.string.pt_identify), R.mipmap.flag_portugal));
        languageListBeans.add(new LanguageListBean(mApplication.getString(R.string.it_identify), R.mipmap.flag_ltaly));
        languageListBeans.add(new LanguageListBean(mApplication.getString(R.string.sp_identify), R.mipmap.flag_spain));
        languageListBeans.add(new LanguageListBean(mApplication.getString(R.string.ru_identify), R.mipmap.flag_russia));
        languageListBeans.add(new LanguageListBean(mApplication.getString(R.string.jp_identify), R.mipmap.flag_japan));
        languageListBeans.add(new LanguageListBean(mApplication.getString(R.string.kor_identify), R.mipmap.flag_korea));
        return languageListBeans;
    }

    @Override
    public void onDestroy() {
        // The base class cleanup runs first. Once mApplication is cleared, a later getLanguageList
        // call would throw NullPointerException.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Maps the chosen language to the codes of each translation service and stores them
     * as the source or the target language.
     */
    @Override
    public void setTextTranslationModel(int position, boolean isSource) {
        // The stored bean is updated in place, so a target language chosen first is kept.
        TextTranslationBean bean = AppCache.getTextTranslationBean();
        if (bean == null) {
            bean = new TextTranslationBean();
        }
        // position indexes PathConstants.languages directly, so a value outside that array's range
        // throws ArrayIndexOutOfBoundsException before anything is stored.
        String tlType = PathConstants.languages[position];
        String btlType = "";
        String gtlType = "";
        String baiduImg = "";
        // Each case fills three codes, which can differ per language: the case that gives btlType
        // "fra" gives gtlType "fr" and baiduImg "FRE". A name with no matching case leaves all
        // three as empty strings, and those empty codes are still stored below.
        switch (tlType){
            case "中文":
                btlType = "zh";
                gtlType = "zh";
                baiduImg = "CHN_ENG";
                break;
            case "英文":
                btlType = "en";
                gtlType = "en";
                baiduImg = "ENG";
                break;
            case "德语":
                btlType = "de";
                gtlType = "de";
                baiduImg = "GER";
                break;
            case "法语":
                btlType = "fra";
                gtlType = "fr";
                baiduImg = "FRE";
                break;
            case "葡萄牙语":
                btlType = "pt";
                gtlType = "pt";
                baiduImg = "POR";
                break;
            case "意大利语":
                btlType = "it";
                gtlType = "it";
                baiduImg = "ITA";
                break;
            case "西班牙语":
                btlType = "spa";
                gtlType = "es";
                baiduImg = "SPA";
                break;
            case "俄语":
                btlType = "ru";
                gtlType = "ru";
                baiduImg = "RUS";
                break;
            case "日语":
                btlType = "jp";
                gtlType = "ja";
                baiduImg = "JAP";
                break;
            case "韩语":
                btlType = "kor";
                gtlType = "ko";
                baiduImg = "KOR";
                break;
        }
        // isSource decides which half of the bean is written; the other half keeps the values it
        // had in the cache.
        if(isSource){
            bean.setSl_type(tlType);
            bean.setBsl_type(btlType);
            bean.setGsl_type(gtlType);
        }else {
            bean.setTl_type(tlType);
            bean.setBtl_type(btlType);
            bean.setGtl_type(gtlType);
        }
        // baidu_img is written on both branches, so it holds the code of the most recent choice,
        // whether that was a source or a target.
        bean.setBaidu_img(baiduImg);
        // The bean is written back on every call, which also stores a bean newly created above
        // when the cache held none.
        AppCache.setTextTranslationBean(bean);
    }

}
