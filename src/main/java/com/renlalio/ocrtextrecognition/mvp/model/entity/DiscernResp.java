package com.renlalio.ocrtextrecognition.mvp.model.entity;

/**
 * Baidu general OCR answer. words_result is null when the service answers an error, and
 * error_msg then says why.
 */
public class DiscernResp {

    /**
     * One entry per recognized line, in reading order.
     */
    private java.util.List<Words_result> words_result;
    private String error_msg;

    public java.util.List<Words_result> getWords_result() {
        return words_result;
    }

    public String getError_msg() {
        return error_msg;
    }

    public static class Words_result {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
