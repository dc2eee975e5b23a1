package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/**
 * The account and password are pulled from the view on demand.
 */
public interface LoginView  extends IView {
    Activity getActivity();
    String getAccount();
    String getPassword();

    /** The user is signed in and stored; the screen closes. */
    void onLoginSuccess();

    /** A third-party sign-in was cancelled or failed; the screen stays. */
    void onLoginFailed();
}
