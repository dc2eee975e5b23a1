/*
 * MVP view contract exposing the hosting FragmentActivity to presenters.
 */
package com.renlalio.ocrtextrecognition.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface HomeView extends IView {
    /**
     * Typed as FragmentActivity, not a plain Context.
     */
    FragmentActivity getContext();
}
