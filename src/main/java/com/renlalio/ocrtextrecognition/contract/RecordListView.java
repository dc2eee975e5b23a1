package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IView;

/**
 * Exposes its RecyclerView so callers can work on the list directly.
 */
public interface RecordListView  extends IView {
    Activity getActivity();
    RecyclerView getRecyclerView();
}
