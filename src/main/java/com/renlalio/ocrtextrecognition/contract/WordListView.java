package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IView;

/**
 * Exposes the RecyclerView itself rather than its data.
 */
public interface WordListView extends IView {
    Activity getActivity();
    RecyclerView getHistoryRecycler();

    /** Every picture has been read, or reading stopped: the loading dialog closes. */
    default void onRecognitionDone() {
        hideLoading();
    }
}
