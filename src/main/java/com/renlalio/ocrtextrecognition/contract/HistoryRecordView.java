package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/**
 * Same methods as DataRestoreView, but the two types are unrelated, so implementing one does not
 * satisfy the other.
 */
public interface HistoryRecordView extends IView {
    void selectItem(int index);
    void deleteItem(int index);
    void startCamera();
    void shareText();
    void copyText();
    void speakText();
    void stopSpeaking();
    Activity getActivity();
}
