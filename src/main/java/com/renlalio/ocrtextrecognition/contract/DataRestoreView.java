/*
 * Lets a presenter select or delete list items by index, start the camera, and share, copy, speak
 * or stop speaking text.
 */
package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface DataRestoreView extends IView {
    void selectItem(int index);
    void deleteItem(int index);
    void startCamera();
    void shareText();
    void copyText();
    void speakText();
    void stopSpeaking();
    Activity getActivity();
}
