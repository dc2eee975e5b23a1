/*
 * Gathers the calls a translation screen needs: a speech token, text recognition on an image, a
 * Baidu text translation, a signed request recording a translation, and a local list of languages
 * to pick from. The network methods get the Api Retrofit service from the repository manager and
 * return its Observable unchanged. getLanguageList reads strings through mApplication, so it works
 * only after TranslationModel_MembersInjector has set that field and before onDestroy clears it.
 */
package com.renlalio.ocrtextrecognition.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.signing.RequestSigner;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.contract.ITranslationModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.AliTtsResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.DiscernResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LanguageListBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TranslationResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslationModel extends BaseModel implements ITranslationModel {
    Gson mGson;
    Application mApplication;

    public TranslationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<AliTtsResp> getTtsToken(String timestamp, String sign) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTtsToken(timestamp, sign);
    }

    /**
     * 文字识别
     */
    @Override
    public Observable<DiscernResp> getDiscern(String accessToken, String image,String languageType) {
        // The third argument is always the literal "true"; callers pass only the token, the image
        // string and the language type.
        return mRepositoryManager.obtainRetrofitService(Api.class).getDiscern(accessToken,image,"true",languageType);
    }

    @Override
    public Observable<TranslationResp> getBaiduText(String q, String from, String to, String appid, String salt, String sign) {
        // All six values go through unchanged and in the same order; salt and sign are not
        // computed here, so the caller must supply matching ones.
        return mRepositoryManager.obtainRetrofitService(Api.class).getBaiduText(q,from,to, appid,salt,sign);
    }



    /**
     * 获取支持的语言列表
     *
     * @param withAutoDetect 是否需要带自动检测前缀
     */
    @Override
    public List<LanguageListBean> getLanguageList(boolean withAutoDetect) {
        // A new list is built on every call, so callers may change it without affecting later
        // calls. Each entry's first value is a string resource, so it follows the device language,
        // while the second value is a fixed Chinese name that stays the same in any locale.
        // Example: with withAutoDetect true the list holds 11 entries with the auto-detect one
        // first; with false it holds 10, starting with Chinese and ending with Korean.
        List<LanguageListBean> tempList = new ArrayList<>();
        if (withAutoDetect) {
            // A fixed string that is not read from resources, as both label and type name.
            tempList.add(new LanguageListBean("自动检测", "自动检测"));
        }
        // Needs mApplication set; on a model built by newInstance alone, or after onDestroy, this
        // line throws NullPointerException.
        tempList.add(new LanguageListBean(mApplication.getString(R.string.language_chinese), "中文"));
        tempList.add(new LanguageListBean(mApplication.getString(R.string.language_english),"英文"));
        tempList.add(new LanguageListBean(mApplication.getString(R.string.language_cerman), "德语"));
        tempList.add(new LanguageListBean(mApplication.getString(R.string.language_french), "法语"));
        tempList.add(new LanguageListBean(mApplication.getString(R.string.language_portuguese), "葡萄牙语"));
        tempList.add(new LanguageListBean(mApplication.getString(R.string.language_italian), "意大利语"));
        tempList.add(new LanguageListBean(mApplication.getString(R.string.language_spanish), "西班牙语"));
        tempList.add(new LanguageListBean(mApplication.getString(R.string.language_russian), "俄语"));
        tempList.add(new LanguageListBean(mApplication.getString(R.string.language_japanese), "日语"));
        tempList.add(new LanguageListBean(mApplication.getString(R.string.language_korean), "韩语"));
        return tempList;
    }


    @Override
    public Observable<BaseBean> addTranslate() {
        // initDigest is called on the new signer before buildRequestBody, the order this method
        // keeps; a new signer is made for every request.
        RequestSigner requestSigner = new RequestSigner();
        requestSigner.initDigest();
        // The cached user is read without a null check, so if getUserBean returns null the
        // getAccount call below throws NullPointerException.
        UserBean userBean = AppCache.getUserBean();
        Map<String, String> params = new HashMap<>();
        // The body carries exactly two parameters, the app name and the user's account, and the
        // signer turns this map into the request body.
        params.put("appName", SystemUtils.getAppName());
        params.put("userid", userBean.getAccount());
        return mRepositoryManager.obtainRetrofitService(Api.class).addTranslate(requestSigner.buildRequestBody(params));
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then both injected references are dropped, which also makes
        // getLanguageList unusable afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
