package com.renlalio.ocrtextrecognition.mvp.model.entity;

import java.io.Serializable;

/**
 * Every field is a String that stays null when its key is absent. Field names are the JSON keys
 * and must not be renamed.
 */
public class TextTranslationBean implements Serializable {

    /**
     * gsl_type : zh
     * sl_type : Chinese
     * bsl_type : zho
     * gtl_type : en
     * tl_type : English
     * btl_type : en
     * sl_text :
     星火
     未成
     三途
     江
     水熊熊
     十里
     秦台
     草未生
     圣主
     只知
     亡犯阙
     将军
     不悔
     主忧明
     失尽

     * tl_text :
     (1)"virtual dragon bridge is exposed in the heart of the Milky Way."Milky Way is a galaxy.Here the leads to the underworld river not far from Mount Lishan.
     (^ O ^) /~~

     (2)"The one extinguished stars go south. One thousand Muxi. 44 Mount ants出.This"-Lu famous NiChuChu, is enough to show the desolation of the desert this and the walkers to the miserable sight of regret.
     (^ O ^) /~~

     (3)Wang Chang-ling "Hanning", "with my mind, the light that I will ice id. "The "ice" can also be understood as the" Shenxinjingao, not ".
     (^ O ^) /~~

     (4)Xin Qiji "Qinyuanchun" such "Jiang Yu梅derriere the rubble, surprised love tender meeting time. ten years later, Xiaoer who wait not old? end of the world woman三更前夜,明月两go. here the "he's so" whisper chance. but "ten years waiting is too，" leave a sigh.
     (^ O ^) /~~
     * baidu_img : http://music.baidu.com/data/music/links?

     */

    private String gsl_type;
    /**
     * The sample shows one language given three ways: gsl_type "zh", sl_type "Chinese", bsl_type
     * "zho". These are separate keys, each read on its own.
     */
    private String sl_type;
    private String bsl_type;
    private String gtl_type;
    /**
     * The target side mirrors the source side. In the sample it is gtl_type "en", tl_type
     * "English", btl_type "en".
     */
    private String tl_type;
    private String btl_type;
    /**
     * Can hold multi-line text, as the sample shows, and is kept exactly as received.
     */
    private String sl_text;
    /**
     * Stored as received, line breaks and mixed scripts included. Nothing here trims or splits it.
     */
    private String tl_text;
    private String baidu_img;

    public String getGsl_type() {
        return gsl_type;
    }

    public void setGsl_type(String gsl_type) {
        this.gsl_type = gsl_type;
    }

    public String getSl_type() {
        return sl_type;
    }

    public void setSl_type(String sl_type) {
        this.sl_type = sl_type;
    }

    public String getBsl_type() {
        return bsl_type;
    }

    public void setBsl_type(String bsl_type) {
        this.bsl_type = bsl_type;
    }

    public String getGtl_type() {
        return gtl_type;
    }

    public void setGtl_type(String gtl_type) {
        this.gtl_type = gtl_type;
    }

    public String getTl_type() {
        return tl_type;
    }

    public void setTl_type(String tl_type) {
        this.tl_type = tl_type;
    }

    public String getBtl_type() {
        return btl_type;
    }

    public void setBtl_type(String btl_type) {
        this.btl_type = btl_type;
    }

    public String getSl_text() {
        return sl_text;
    }

    public void setSl_text(String sl_text) {
        this.sl_text = sl_text;
    }

    public String getTl_text() {
        return tl_text;
    }

    public void setTl_text(String tl_text) {
        this.tl_text = tl_text;
    }

    public String getBaidu_img() {
        return baidu_img;
    }

    public void setBaidu_img(String baidu_img) {
        this.baidu_img = baidu_img;
    }
}
