/*
 * Adds only access to the host Activity on top of IView.
 */
package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface WelcomeView extends IView {
    Activity getActivity();
}
