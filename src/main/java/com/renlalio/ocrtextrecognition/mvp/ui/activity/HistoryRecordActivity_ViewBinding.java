/*
 * Connects HistoryRecordActivity to its layout. The constructor finds each bound id in source,
 * casts it to its field's type and stores it in the activity, and gives the three clickable views
 * a debouncing listener that forwards to onViewClicked. Those clickable views are also kept here
 * so that unbind can detach their listeners before it nulls every field it set.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class HistoryRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as its already-unbound flag.
   */
  private HistoryRecordActivity target;

  /**
   * Held only so unbind can remove the listener; the other views need no cleanup beyond their
   * field.
   */
  private View viewTitleReturnIv;

  private View viewTitleExportTv;

  private View viewHistoryDelBtn;

  public HistoryRecordActivity_ViewBinding(final HistoryRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.titleReturnIv, "field 'titleReturnIv' and method 'onViewClicked'");
    target.titleReturnIv = Utils.castView(view, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
    viewTitleReturnIv = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posted for the
    // previous click has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.historyRv, "field 'historyRv'", RecyclerView.class);
    target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.titleExportTv, "field 'titleExportTv' and method 'onViewClicked'");
    target.titleExportTv = Utils.castView(view, R.id.titleExportTv, "field 'titleExportTv'", TextView.class);
    viewTitleExportTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyDelBtn, "field 'historyDelBtn' and method 'onViewClicked'");
    target.historyDelBtn = Utils.castView(view, R.id.historyDelBtn, "field 'historyDelBtn'", Button.class);
    viewHistoryDelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.historyRl = Utils.findRequiredViewAsType(source, R.id.historyRl, "field 'historyRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryRecordActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturnIv = null;
    target.titleTv = null;
    target.historyRv = null;
    target.placeholderLl = null;
    target.titleExportTv = null;
    target.historyDelBtn = null;
    target.historyRl = null;

    // The anonymous listeners hold the activity through target, so they are removed before the
    // view references are dropped.
    viewTitleReturnIv.setOnClickListener(null);
    viewTitleReturnIv = null;
    viewTitleExportTv.setOnClickListener(null);
    viewTitleExportTv = null;
    viewHistoryDelBtn.setOnClickListener(null);
    viewHistoryDelBtn = null;
  }
}
