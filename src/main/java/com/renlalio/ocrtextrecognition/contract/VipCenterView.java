package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IView;

/**
 * Exposes its RecyclerView so callers can work on the list directly.
 */
public interface VipCenterView  extends IView {
    Activity getActivity();
    RecyclerView getRecyclerView();

    /** The screen's own names for closing and for ending the loading state. */
    void closePage();

    void dismissLoading();

    @Override
    default void killMyself() {
        closePage();
    }

    @Override
    default void hideLoading() {
        dismissLoading();
    }
}
