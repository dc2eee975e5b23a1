/*
 * Gives MainPresenter the host Activity and the FragmentManager that setupViewPager builds its
 * page adapter with.
 */
package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.mvp.IView;

public interface MainView extends IView {
    Activity getActivity();
    FragmentManager getMainFragmentManager();
}
