/*
 * Wires HomeFragment's annotated view fields to views in an inflated layout, and routes clicks on
 * the camera, album and promote views to onViewClicked. The constructor finds every view by id,
 * assigns it to the fragment and keeps the three clickable views in its own fields. unbind
 * reverses this: it nulls the fragment's fields and removes those listeners. unbind works once per
 * binding; a second call throws IllegalStateException.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View picTranslationView;

  private View albumTranslationView;

  private View promoteView;

  /**
   * Every lookup is required. A missing id or a wrong view type throws, and the given description
   * string names the field in the error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.titleReturnIv = Utils.findRequiredViewAsType(source, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleExportTv = Utils.findRequiredViewAsType(source, R.id.titleExportTv, "field 'titleExportTv'", TextView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeRecyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.picTranslationIv, "field 'picTranslationIv' and method 'onViewClicked'");
    target.picTranslationIv = Utils.castView(view, R.id.picTranslationIv, "field 'picTranslationIv'", ImageView.class);
    picTranslationView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // dispatched, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.albumTranslationIv, "field 'albumTranslationIv' and method 'onViewClicked'");
    target.albumTranslationIv = Utils.castView(view, R.id.albumTranslationIv, "field 'albumTranslationIv'", ImageView.class);
    albumTranslationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_promote, "field 'ivPromote' and method 'onViewClicked'");
    target.ivPromote = Utils.castView(view, R.id.iv_promote, "field 'ivPromote'", ImageView.class);
    promoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears target first, so a repeated unbind fails fast. Clearing the click
    // listeners stops the views from holding a reference to the fragment.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturnIv = null;
    target.titleTv = null;
    target.titleExportTv = null;
    target.homeRecyclerView = null;
    target.picTranslationIv = null;
    target.albumTranslationIv = null;
    target.rlAd = null;
    target.ivPromote = null;

    picTranslationView.setOnClickListener(null);
    picTranslationView = null;
    albumTranslationView.setOnClickListener(null);
    albumTranslationView = null;
    promoteView.setOnClickListener(null);
    promoteView = null;
  }
}
