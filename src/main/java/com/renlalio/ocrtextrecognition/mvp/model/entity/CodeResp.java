/*
 * Serializable wrapper whose single field Code carries a user record: id, names, account,
 * password, image, token, state and app name. Callers read the record through getCode() and then
 * through the inner class's getters; nothing is computed.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

import java.io.Serializable;

public class CodeResp implements Serializable {

    /**
     * Null until set, so getCode() can return null and callers should check it before reading the
     * record.
     */
    private Code Code;

    public CodeResp.Code getCode() {
        return Code;
    }

    public void setCode(CodeResp.Code Code) {
        this.Code = Code;
    }

    /**
     * Non-static inner class, so new Code() needs an enclosing CodeResp instance. Java
     * serialization of a Code also writes that enclosing object, which works because CodeResp is
     * Serializable too.
     */
    public class Code implements Serializable {

        /**
         * Long here, unlike the int Id of LoginResp.Code, so ids beyond the int range fit.
         */
        private long Id;
        private String UserName;
        private String NickName;
        private String Account;
        private String Password;
        private String User_Img;
        private String token;
        private String state;
        private String AppName;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getUser_Img() {
            return User_Img;
        }

        public void setUser_Img(String User_Img) {
            this.User_Img = User_Img;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
        }
    }
}
