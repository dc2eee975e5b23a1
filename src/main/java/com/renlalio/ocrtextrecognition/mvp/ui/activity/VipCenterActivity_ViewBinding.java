/*
 * Binds a VipCenterActivity's four fields to views under a root view and routes taps: the back
 * icon calls onViewClicked and the toBuy view calls onBuyClicked, neither with an argument.
 * unbind, allowed once, clears the four fields and both listeners.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind finds it null and throws IllegalStateException.
     */
    private VipCenterActivity target;

    private View titleReturnView;

    private View toBuyView;

    public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.titleReturnIv, "field 'titleReturnIv' and method 'onViewClicked'");
        target.titleReturnIv = Utils.castView(view, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
        titleReturnView = view;
        // The handlers here take no view argument, so each listener calls its own dedicated
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.vipRv = Utils.findRequiredViewAsType(source, R.id.vipRv, "field 'vipRv'", RecyclerView.class);
        // The layout id is toBuy while the activity field is toBuyTv; the description string names
        // both the field and the method, so a missing view produces a specific error.
        view = Utils.findRequiredView(source, R.id.toBuy, "field 'toBuyTv' and method 'onBuyClicked'");
        target.toBuyTv = Utils.castView(view, R.id.toBuy, "field 'toBuyTv'", TextView.class);
        toBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VipCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleReturnIv = null;
        target.titleTv = null;
        target.vipRv = null;
        target.toBuyTv = null;

        // Clearing each listener takes the anonymous listener, which captures the activity, off
        // its view.
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
        toBuyView.setOnClickListener(null);
        toBuyView = null;
    }
}
