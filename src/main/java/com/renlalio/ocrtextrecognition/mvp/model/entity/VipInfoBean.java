/*
 * Serializable record holding an id, user phone, app name, create and end times, a day count and a
 * state. Every value is stored as a string and has a plain getter and setter.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

import java.io.Serializable;

public class VipInfoBean implements Serializable {

    private String Id;
    private String UserPhone;
    private String App_Name;
    private String Create_Time;
    private String End_Time;
    /**
     * A string here, while VipInfoResp.List stores day and state as ints, so converting between
     * the two takes parsing.
     */
    private String day;
    private String state;

    public String getApp_Name() {
        return App_Name;
    }

    public String getCreate_Time() {
        return Create_Time;
    }

    public String getDay() {
        return day;
    }

    public String getEnd_Time() {
        return End_Time;
    }

    public String getId() {
        return Id;
    }

    public String getState() {
        return state;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setApp_Name(String app_Name) {
        App_Name = app_Name;
    }

    public void setCreate_Time(String create_Time) {
        Create_Time = create_Time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEnd_Time(String end_Time) {
        End_Time = end_Time;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }
}
