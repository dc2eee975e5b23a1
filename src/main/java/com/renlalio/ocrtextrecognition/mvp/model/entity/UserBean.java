/*
 * Serializable user record with an id, app name, nick name, account, password, image, creation
 * time, a day count and a state, exposed through plain getters and setters. Unlike LoginResp.Code,
 * it stores Id as a String and has an int day field in place of a token.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String Id;
    private String AppName;
    private String NickName;
    private String Account;
    private String Password;
    private String User_Img;
    private String CreateTime;
    /**
     * The only numeric field; reads 0 when never set.
     */
    private int day;
    private String state;

    public String getAccount() {
        return Account;
    }

    public String getAppName() {
        return AppName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getDay() {
        return day;
    }

    public String getId() {
        return Id;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPassword() {
        return Password;
    }

    public String getState() {
        return state;
    }

    public String getUser_Img() {
        return User_Img;
    }



    /**
     * The setters take lower-case parameters and assign the capitalized fields directly. No
     * validation or trimming happens.
     */
    public void setAccount(String account) {
        Account = account;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUser_Img(String user_Img) {
        User_Img = user_Img;
    }
}
