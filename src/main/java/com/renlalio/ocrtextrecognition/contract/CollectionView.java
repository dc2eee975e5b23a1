/*
 * Adds to IView access to the host Activity and a refreshData hook.
 */
package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface CollectionView extends IView {
    Activity getActivity();
    void refreshData();
}
