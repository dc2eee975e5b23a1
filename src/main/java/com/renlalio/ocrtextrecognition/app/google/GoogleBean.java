package com.renlalio.ocrtextrecognition.app.google;

/**
 * Answer of the Google Play report server (GoogleApi). issucc says whether the report was accepted;
 * data carries the answer's payload, typed by the call.
 */
public class GoogleBean<T> {

    private boolean issucc;
    private T data;

    public boolean isIssucc() {
        return issucc;
    }

    public T getData() {
        return data;
    }
}
