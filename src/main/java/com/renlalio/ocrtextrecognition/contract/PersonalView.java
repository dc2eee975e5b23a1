/*
 * Gives the presenter a FragmentActivity as context, titled warning, error and success messages, a
 * completion hook, and an avatar reset.
 */
package com.renlalio.ocrtextrecognition.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface PersonalView  extends IView {
    FragmentActivity getContext();
    void showWarning(String title);

    void showError(String title);

    void showSuccess(String title);

    void onActionComplete();

    void showDefaultAvatar();
}
