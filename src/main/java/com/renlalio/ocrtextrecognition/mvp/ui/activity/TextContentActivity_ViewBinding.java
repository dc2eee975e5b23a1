/*
 * Connects a TextContentActivity to the views under a given root view and routes their clicks. The
 * constructor looks up each required view by id and stores seven of them in the activity's fields.
 * It attaches a debouncing click listener to eight of them, and each listener forwards the tapped
 * view to the activity's onViewClicked. The views that carry listeners are also kept here so
 * unbind can detach them later. unbind may run at most once, after the constructor, and leaves the
 * activity's bound fields null.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class TextContentActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private TextContentActivity target;

    /**
     * Clickable views are held here as well as in the activity, because two of them (tv_font_add
     * and tv_reduce) have no activity field and unbind still needs to clear their listeners.
     */
    private View translationView;

    private View copyView;

    private View collectionView;

    private View recitationView;

    private View titleReturnView;

    private View titleExportView;

    private View fontAddView;

    private View reduceView;

    public TextContentActivity_ViewBinding(final TextContentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is missing or the view is not an EditText, so a layout without contentEt fails
        // during binding.
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
        // Each clickable view is found once, cast for the activity field, remembered for unbind,
        // and then given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.tv_translation, "field 'translationTv' and method 'onViewClicked'");
        target.translationTv = Utils.castView(view, R.id.tv_translation, "field 'translationTv'", TextView.class);
        translationView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed through so the activity's single handler can tell the
                // buttons apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'copyTextTv' and method 'onViewClicked'");
        target.copyTextTv = Utils.castView(view, R.id.tv_copy, "field 'copyTextTv'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collectionIBtn, "field 'collectionIBtn' and method 'onViewClicked'");
        target.collectionIBtn = Utils.castView(view, R.id.collectionIBtn, "field 'collectionIBtn'", ImageButton.class);
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recitationIBtn, "field 'recitationIBtn' and method 'onViewClicked'");
        target.recitationIBtn = Utils.castView(view, R.id.recitationIBtn, "field 'recitationIBtn'", ImageButton.class);
        recitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleReturnIv, "field 'titleReturnIv' and method 'onViewClicked'");
        target.titleReturnIv = Utils.castView(view, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
        titleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleExportTv, "field 'titleExportTv' and method 'onViewClicked'");
        target.titleExportTv = Utils.castView(view, R.id.titleExportTv, "field 'titleExportTv'", TextView.class);
        titleExportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_font_add is only a click source and no activity field receives it, so the description
        // string names just the method.
        view = Utils.findRequiredView(source, R.id.tv_font_add, "method 'onViewClicked'");
        fontAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
        reduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TextContentActivity target = this.target;
        // A second call finds target already null and throws, so the bindings can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first. Then the listeners, which capture the activity,
        // are removed from the held views.
        target.contentEt = null;
        target.translationTv = null;
        target.copyTextTv = null;
        target.collectionIBtn = null;
        target.recitationIBtn = null;
        target.titleReturnIv = null;
        target.titleExportTv = null;

        translationView.setOnClickListener(null);
        translationView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        recitationView.setOnClickListener(null);
        recitationView = null;
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
        titleExportView.setOnClickListener(null);
        titleExportView = null;
        fontAddView.setOnClickListener(null);
        fontAddView = null;
        reduceView.setOnClickListener(null);
        reduceView = null;
    }
}
