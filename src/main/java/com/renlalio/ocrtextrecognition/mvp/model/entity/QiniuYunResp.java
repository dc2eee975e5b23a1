package com.renlalio.ocrtextrecognition.mvp.model.entity;

/**
 * Qiniu upload token from the backend: token goes with the upload, domain is where the uploaded
 * key can be read afterwards.
 */
public class QiniuYunResp {

    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
