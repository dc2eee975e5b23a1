/*
 * Connects DataRestoreActivity's annotated fields and its click handler to the views of the
 * inflated layout, and undoes that connection on unbind. The constructor looks up each required id
 * under source, casts the view to the field's type and stores it on the target. The return icon,
 * the title action and the delete button also get a debouncing click listener that forwards to
 * onViewClicked. References to those three views are kept so unbind can detach their listeners
 * after the target's fields are cleared.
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

public class DataRestoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private DataRestoreActivity target;

  private View titleReturnIvView;

  private View titleExportTvView;

  private View restoreDelBtnView;

  /**
   * Each lookup throws if the id is missing from source or its view has another type, with the
   * quoted text naming the field and method that needed it. A layout change therefore fails at
   * bind time rather than later through a null field.
   */
  public DataRestoreActivity_ViewBinding(final DataRestoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleReturnIv, "field 'titleReturnIv' and method 'onViewClicked'");
    target.titleReturnIv = Utils.castView(view, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
    titleReturnIvView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.dataRestoreRv = Utils.findRequiredViewAsType(source, R.id.dataRestoreRv, "field 'dataRestoreRv'", RecyclerView.class);
    target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.titleExportTv, "field 'titleExportTv' and method 'onViewClicked'");
    target.titleExportTv = Utils.castView(view, R.id.titleExportTv, "field 'titleExportTv'", TextView.class);
    titleExportTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restoreDelBtn, "field 'restoreDelBtn' and method 'onViewClicked'");
    target.restoreDelBtn = Utils.castView(view, R.id.restoreDelBtn, "field 'restoreDelBtn'", Button.class);
    restoreDelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dataRestoreRl = Utils.findRequiredViewAsType(source, R.id.dataRestoreRl, "field 'dataRestoreRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DataRestoreActivity target = this.target;
    // A second unbind throws instead of acting on references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturnIv = null;
    target.titleTv = null;
    target.dataRestoreRv = null;
    target.placeholderLl = null;
    target.titleExportTv = null;
    target.restoreDelBtn = null;
    target.dataRestoreRl = null;

    titleReturnIvView.setOnClickListener(null);
    titleReturnIvView = null;
    titleExportTvView.setOnClickListener(null);
    titleExportTvView = null;
    restoreDelBtnView.setOnClickListener(null);
    restoreDelBtnView = null;
  }
}
