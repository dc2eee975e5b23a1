/*
 * Connects a TranslationActivity to the views under a given root view. The constructor finds each
 * required view by id, assigns thirteen of them to the activity's fields, and attaches a
 * debouncing listener to twelve. Every listener forwards the tapped view to the activity's
 * onViewClicked. titleTv, originalEt and translationEt are fields only, with no listener, while
 * tv_font_add and tv_reduce have listeners but no field. The listener views are kept in this
 * object so unbind can remove their listeners; unbind clears everything and may run only once.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class TranslationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already released.
     */
    private TranslationActivity target;

    /**
     * One field per clickable view, because unbind must also reach the views that have no activity
     * field.
     */
    private View titleReturnView;

    private View titleExportView;

    private View originalBtnView;

    private View targetBtnView;

    private View exportView;

    private View recitationView;

    private View copyView;

    private View export2View;

    private View recitation2View;

    private View copy2View;

    private View fontAddView;

    private View reduceView;

    public TranslationActivity_ViewBinding(final TranslationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, if the
        // layout lacks the id. castView throws the same way if the view is not of the requested
        // class.
        view = Utils.findRequiredView(source, R.id.titleReturnIv, "field 'titleReturnIv' and method 'onViewClicked'");
        target.titleReturnIv = Utils.castView(view, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
        titleReturnView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has finished being handled, so a rapid double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls this same handler; the activity's switch on v.getId()
                // decides what the tap does.
                target.onViewClicked(v);
            }
        });
        // titleTv is looked up as a field only, and no click is routed from it.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.titleExportTv, "field 'titleExportTv' and method 'onViewClicked'");
        target.titleExportTv = Utils.castView(view, R.id.titleExportTv, "field 'titleExportTv'", TextView.class);
        titleExportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // originalEt and translationEt are bound the same way: the activity reads and writes their
        // text but takes no clicks from them.
        target.originalEt = Utils.findRequiredViewAsType(source, R.id.originalEt, "field 'originalEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.originalBtn, "field 'originalBtn' and method 'onViewClicked'");
        target.originalBtn = Utils.castView(view, R.id.originalBtn, "field 'originalBtn'", Button.class);
        originalBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A click on targetBtn reaches the activity's targetBtn case, which asks the presenter for
        // the language popup.
        view = Utils.findRequiredView(source, R.id.targetBtn, "field 'targetBtn' and method 'onViewClicked'");
        target.targetBtn = Utils.castView(view, R.id.targetBtn, "field 'targetBtn'", Button.class);
        targetBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.translationEt = Utils.findRequiredViewAsType(source, R.id.translationEt, "field 'translationEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.exportLl, "field 'exportLl' and method 'onViewClicked'");
        target.exportLl = Utils.castView(view, R.id.exportLl, "field 'exportLl'", LinearLayout.class);
        exportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recitationLl, "field 'recitationLl' and method 'onViewClicked'");
        target.recitationLl = Utils.castView(view, R.id.recitationLl, "field 'recitationLl'", LinearLayout.class);
        recitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copyLl, "field 'copyLl' and method 'onViewClicked'");
        target.copyLl = Utils.castView(view, R.id.copyLl, "field 'copyLl'", LinearLayout.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The second set of export, recitation and copy views follows the same pattern, each with
        // its own held view so unbind can clear it separately.
        view = Utils.findRequiredView(source, R.id.exportLl2, "field 'exportLl2' and method 'onViewClicked'");
        target.exportLl2 = Utils.castView(view, R.id.exportLl2, "field 'exportLl2'", LinearLayout.class);
        export2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recitationLl2, "field 'recitationLl2' and method 'onViewClicked'");
        target.recitationLl2 = Utils.castView(view, R.id.recitationLl2, "field 'recitationLl2'", LinearLayout.class);
        recitation2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copyLl2, "field 'copyLl2' and method 'onViewClicked'");
        target.copyLl2 = Utils.castView(view, R.id.copyLl2, "field 'copyLl2'", LinearLayout.class);
        copy2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_font_add and tv_reduce have no field in the activity, so the description names only
        // the method and the view is held only here.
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
        TranslationActivity target = this.target;
        // A repeated unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen activity fields are cleared first. Then each of the twelve held views loses
        // its listener and its reference.
        target.titleReturnIv = null;
        target.titleTv = null;
        target.titleExportTv = null;
        target.originalEt = null;
        target.originalBtn = null;
        target.targetBtn = null;
        target.translationEt = null;
        target.exportLl = null;
        target.recitationLl = null;
        target.copyLl = null;
        target.exportLl2 = null;
        target.recitationLl2 = null;
        target.copyLl2 = null;

        // Removing the listener takes the anonymous listener, which captures the activity, off the
        // view.
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
        titleExportView.setOnClickListener(null);
        titleExportView = null;
        originalBtnView.setOnClickListener(null);
        originalBtnView = null;
        targetBtnView.setOnClickListener(null);
        targetBtnView = null;
        exportView.setOnClickListener(null);
        exportView = null;
        recitationView.setOnClickListener(null);
        recitationView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        export2View.setOnClickListener(null);
        export2View = null;
        recitation2View.setOnClickListener(null);
        recitation2View = null;
        copy2View.setOnClickListener(null);
        copy2View = null;
        fontAddView.setOnClickListener(null);
        fontAddView = null;
        reduceView.setOnClickListener(null);
        reduceView = null;
    }
}
