package com.renlalio.ocrtextrecognition.mvp.model.entity;

import java.io.Serializable;

public class VipPriceBean implements Serializable {



    /**
     * A drawable resource id, shown as the period's picture.
     */
    private int iconRes;
    private String duration;


    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    private String id;

    public int getIconRes() {
        return iconRes;
    }

    public String getId() {
        return id;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public VipPriceBean(){

    }
    /**
     * Sets only iconRes and duration. id stays null until setId is called.
     */
    public VipPriceBean(int iconRes, String duration) {
        super();
        this.iconRes = iconRes;
        this.duration = duration;

    }


}
