/*
 * Holds a reply made of request ids, an error message and a nested TokenBean with a user id, a
 * token id and an expiry time, each reached through plain getters and setters. toString on the
 * outer class embeds TokenBean.toString, so logging one object prints the whole tree.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

public class AliTtsResp {

    private String RequestId;
    private String ErrMsg;
    /**
     * Null when the reply carries no token. In that case toString prints Token=null and does not
     * fail.
     */
    private TokenBean Token;
    private String NlsRequestId;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public TokenBean getToken() {
        return Token;
    }

    public void setToken(TokenBean Token) {
        this.Token = Token;
    }

    public String getNlsRequestId() {
        return NlsRequestId;
    }

    public void setNlsRequestId(String NlsRequestId) {
        this.NlsRequestId = NlsRequestId;
    }

    /**
     * Static nested, so it can be created without an enclosing AliTtsResp. ExpireTime is an int
     * and reads 0 when it was never set, the same as an explicit 0.
     */
    public static class TokenBean {

        private String UserId;
        private String Id;
        private int ExpireTime;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(int ExpireTime) {
            this.ExpireTime = ExpireTime;
        }

        @Override
        public String toString() {
            return "TokenBean{" +
                    "UserId='" + UserId + '\'' +
                    ", Id='" + Id + '\'' +
                    ", ExpireTime=" + ExpireTime +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AliTtsResp{" +
                "RequestId='" + RequestId + '\'' +
                ", ErrMsg='" + ErrMsg + '\'' +
                ", Token=" + Token +
                ", NlsRequestId='" + NlsRequestId + '\'' +
                '}';
    }
}
