package com.renlalio.ocrtextrecognition.mvp.model.entity;

/**
 * Baidu translate answer. On success trans_result holds one entry per source line; on failure it
 * is null and error_code / error_msg are set (error_code is a string such as "54003").
 */
public class TranslationResp {

    private String error_code;
    private String error_msg;
    private java.util.List<Trans_result> trans_result;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }

    public java.util.List<Trans_result> getTrans_result() {
        return trans_result;
    }

    public static class Trans_result {

        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
