package com.renlalio.ocrtextrecognition.mvp.model.entity;

/**
 * Baidu OAuth token answer. expires_in is in seconds; both stay null or 0 on an error answer.
 */
public class TokenResp {

    private String access_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
