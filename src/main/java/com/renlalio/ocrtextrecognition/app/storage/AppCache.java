/*
 * Persists the app's user settings, tokens, counters and word lists to SharedPreferences through
 * PrefsHelper, using the Context from ContextHolder on every call. Each value sits in its own
 * preferences file whose name equals its key, except the token time, which uses file "tokenTime"
 * and key "tokenTime2". Objects and lists are stored as Base64 strings made by SerializeUtils.
 * Getters always read storage, so each read reflects the last committed write. useFreeCount
 * combines the stored user and free count to spend one free use and announce it on the EventBus.
 */
package com.renlalio.ocrtextrecognition.app.storage;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.renlalio.ocrtextrecognition.app.utils.ContextHolder;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TextTranslationBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppCache {


    //用户登录token
    private static String token;
    /**
     * Some setters assign these fields as well as writing storage, but every getter below reads
     * PrefsHelper instead of them.
     */
    private static UserBean userBean;
    private static String baiduToken;
    private static WordModel lastWordModel;
    private static TextTranslationBean textTranslationBean;
    private static List<WordModel> wordModelList = new ArrayList();
    private static List<WordModel> wordDellList = new ArrayList();
    private static List<WordModel> historyList = new ArrayList();

    /**
     * Returns 0 when no count has ever been stored.
     */
    public static int getFreeCount() {
        return PrefsHelper.getInstance().getInt2(ContextHolder.getContext(), "freecount", "freecount");
    }

    /**
     * Null when nothing is stored under this key or the stored string cannot be deserialized.
     */
    public static UpdateBean getUpdateBean() {
        return (UpdateBean) PrefsHelper.getInstance().getObject(ContextHolder.getContext(), "updateBean", "updateBean");
    }

    /**
     * Each call decodes a fresh copy, so edits to the returned list are lost unless passed back to
     * setHistoryList; when nothing is stored or decoding fails, a new empty list is returned but
     * not saved.
     */
    public static List<WordModel> getHistoryList() {
        List list = PrefsHelper.getInstance().getList(ContextHolder.getContext(), "historyList", "historyList");
        if (list==null) list = new ArrayList();
        return list;
    }

    /**
     * False until setCompliance(true) has been committed, since getBoolean2 defaults to false.
     */
    public static boolean isCompliance() {
        return PrefsHelper.getInstance().getBoolean2(ContextHolder.getContext(), "isCompliance", "isCompliance");
    }

    public static boolean isGuide() {
        return PrefsHelper.getInstance().getBoolean2(ContextHolder.getContext(), "isGuide", "isGuide");
    }

    public static void setCompliance(boolean flag) {
        PrefsHelper.getInstance().putBoolean2(ContextHolder.getContext(), "isCompliance", "isCompliance", flag);
    }

    /**
     * A null list is rejected by putList, so the previously stored list stays in place rather than
     * being cleared.
     */
    public static void setWordModelList(List<WordModel> list) {
        PrefsHelper.getInstance().putList(ContextHolder.getContext(), "wordModelList", "wordModelList", list);
    }

    public static void setGuide(boolean flag) {
        PrefsHelper.getInstance().putBoolean2(ContextHolder.getContext(), "isGuide", "isGuide", flag);
    }

    public static TextTranslationBean getTextTranslationBean() {
        return (TextTranslationBean) PrefsHelper.getInstance().getObject(ContextHolder.getContext(), "textTranslationBean", "textTranslationBean");
    }

    /**
     * Returns "" when no token has been stored.
     */
    public static String getBaiduToken() {
        return PrefsHelper.getInstance().getString2(ContextHolder.getContext(), "baiduToken", "baiduToken");
    }

    /**
     * Must use the same file and key pair as setTokenTime; returns 0 when unset.
     */
    public static long getTokenTime() {
        return PrefsHelper.getInstance().getLong2(ContextHolder.getContext(), "tokenTime", "tokenTime2");
    }

    public static void setBaiduToken(String ct) {
        baiduToken = ct;
        PrefsHelper.getInstance().putString2(ContextHolder.getContext(), "baiduToken", "baiduToken", ct);
    }

    public static void setTokenTime(long time) {
        PrefsHelper.getInstance().putLong2(ContextHolder.getContext(), "tokenTime", "tokenTime2", time);
    }

    public static void setToken(String ct) {
        token = ct;
        PrefsHelper.getInstance().putString2(ContextHolder.getContext(), "token", "token", ct);
    }

    public static String getToken() {
        return PrefsHelper.getInstance().getString2(ContextHolder.getContext(), "token", "token");
    }


    /**
     * A null bean is not written (putObject returns false), so getUserBean keeps returning the
     * previously stored bean.
     */
    public static void setUserBean(UserBean bean) {
        userBean = bean;
        PrefsHelper.getInstance().putObject(ContextHolder.getContext(), "userBean", "userBean", bean);
    }

    public static UserBean getUserBean() {
        return (UserBean) PrefsHelper.getInstance().getObject(ContextHolder.getContext(), "userBean", "userBean");
    }


    public static void setVip(Context mContext, boolean isVip) {
        PrefsHelper.getInstance().putBoolean2(ContextHolder.getContext(), "isVip", "isVip", isVip);
    }

    public static void setFreeCount(int freecount) {
        PrefsHelper.getInstance().putInt2(ContextHolder.getContext(), "freecount", "freecount", freecount);
    }

    public static void setHistoryList(List<WordModel> list){
        PrefsHelper.getInstance().putList(ContextHolder.getContext(), "historyList", "historyList", list);
    }

    public static void setTextTranslationBean(TextTranslationBean bean) {
        textTranslationBean = bean;
        PrefsHelper.getInstance().putObject(ContextHolder.getContext(), "textTranslationBean", "textTranslationBean", bean);
    }

    public static void setLastWordModel(WordModel wordModel) {
        lastWordModel = wordModel;
        PrefsHelper.getInstance().putObject(ContextHolder.getContext(), "lastwordModel", "lastwordModel", wordModel);
    }

    public static long getOpenDate() {
        return PrefsHelper.getInstance().getLong2(ContextHolder.getContext(), "openDate", "openDate");
    }

    public static void setOpenDate(long time) {
        PrefsHelper.getInstance().putLong2(ContextHolder.getContext(), "openDate", "openDate", time);
    }

    /**
     * Spends one free use only for a user with fewer than one day and a positive count, e.g. day 0
     * and count 3 stores 2 and posts the event, while day 5 or count 0 changes nothing.
     */
    public static void useFreeCount() {
        UserBean userBean = getUserBean();
        int free = getFreeCount();
        // Expects a UserBean to have been saved with setUserBean, because getUserBean returns null
        // when none is stored.
        if (userBean.getDay() < 1 && free > 0) {
            PrefsHelper.getInstance().putInt2(ContextHolder.getContext(), "freecount", "freecount", free - 1);
            // Posted only after a successful decrement, so listeners refresh solely when the count
            // changed.
            EventBus.getDefault().post(new MessageEvent(4));
        }
    }

    /**
     * Same contract as getHistoryList: a decoded copy, or an unsaved empty list when absent or
     * unreadable.
     */
    public static List<WordModel> getWordModelList() {
        List list = PrefsHelper.getInstance().getList(ContextHolder.getContext(), "wordModelList", "wordModelList");
        if (list==null) list = new ArrayList();
        return list;
    }

    /**
     * Edits to the returned list must be written back with setWordDellList to persist.
     */
    public static List<WordModel> getWordDellList() {
        List list = PrefsHelper.getInstance().getList(ContextHolder.getContext(), "wordDellList", "wordDellList");
        if (list==null) list = new ArrayList();
        return list;
    }

    public static void setWordDellList(List<WordModel> list) {
        PrefsHelper.getInstance().putList(ContextHolder.getContext(), "wordDellList", "wordDellList", list);
    }
}
