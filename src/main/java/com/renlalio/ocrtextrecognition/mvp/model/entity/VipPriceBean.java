package com.renlalio.ocrtextrecognition.mvp.model.entity;

import java.io.Serializable;

public class VipPriceBean implements Serializable {



    /**
     * Stores an int, not a URL string.
     */
    private int iconUrl;
    private String duration;


    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    private String id;

    public int getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setIconUrl(int iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void VipPriceBean(){

    }
    /**
     * Sets only iconUrl and duration. id stays null until setId is called.
     */
    public VipPriceBean(int iconUrl, String duration) {
        super();
        this.iconUrl = iconUrl;
        this.duration = duration;

    }


}
