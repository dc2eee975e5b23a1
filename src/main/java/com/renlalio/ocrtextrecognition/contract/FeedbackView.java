/*
 * Lets a presenter read the nickname and phone from the screen, show name, phone and email, and
 * reach the Activity.
 */
package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface FeedbackView extends IView {
    Activity getActivity();
    String getNickName();
    String getPhone();
    void showName(String name);
    void showPhone(String phone);
    void showEmail(String email);
}
