/*
 * Gives the pay presenter the Activity and a dialog with title and message.
 */
package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface PayView extends IView {
    Activity getActivity();

    void showDialog(String title, String msg);
}
