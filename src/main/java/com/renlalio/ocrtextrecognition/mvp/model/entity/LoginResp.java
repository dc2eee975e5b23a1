/*
 * Wraps a single user record in its code field. It mirrors CodeResp but has an int Id, an extra
 * CreateTime string and no Serializable interface. Callers reach the record through getCode() and
 * read each value with the inner class's getters.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

public class LoginResp {

    private Code code;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    /**
     * Non-static inner class, so constructing one directly requires an enclosing LoginResp
     * instance. It is not Serializable, so it cannot go through Java serialization the way
     * CodeResp.Code can.
     */
    public class Code {

        /**
         * Int id, so values beyond 2,147,483,647 do not fit, whereas CodeResp.Code uses long. An
         * unset id reads 0.
         */
        private int Id;
        private String AppName;
        private String UserName;
        private String NickName;
        private String Account;
        private String Password;
        private String User_Img;
        /**
         * Kept as a raw string; no date parsing happens here.
         */
        private String CreateTime;
        private String token;
        private String state;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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
    }
}
