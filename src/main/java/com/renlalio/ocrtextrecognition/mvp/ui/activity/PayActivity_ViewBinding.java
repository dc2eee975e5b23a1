/*
 * Wires PayActivity's ten view fields by id from the source view. It also attaches debouncing
 * click listeners to titleReturnIv, aliPayLl, weChatPayLl and payTv, and each of them calls
 * onViewClicked, which switches on the view id. Each clickable view is kept in its own field so
 * unbind can remove its listener after clearing the activity's fields.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Held only so unbind can detach the click listener. The three view fields below do the same for
   * their views.
   */
  private View titleReturnIvView;

  private View aliPayLlView;

  private View weChatPayLlView;

  private View payTvView;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, naming the field and the method in its
    // message. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.titleReturnIv, "field 'titleReturnIv' and method 'onViewClicked'");
    target.titleReturnIv = Utils.castView(view, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
    titleReturnIvView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.aliPayIv = Utils.findRequiredViewAsType(source, R.id.aliPayIv, "field 'aliPayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aliPayLl, "field 'aliPayLl' and method 'onViewClicked'");
    target.aliPayLl = Utils.castView(view, R.id.aliPayLl, "field 'aliPayLl'", LinearLayout.class);
    aliPayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weChatPayIv = Utils.findRequiredViewAsType(source, R.id.weChatPayIv, "field 'weChatPayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weChatPayLl, "field 'weChatPayLl' and method 'onViewClicked'");
    target.weChatPayLl = Utils.castView(view, R.id.weChatPayLl, "field 'weChatPayLl'", LinearLayout.class);
    weChatPayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payTv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.payTv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturnIv = null;
    target.titleTv = null;
    target.priceTv = null;
    target.durationTv = null;
    target.aliPayIv = null;
    target.aliPayLl = null;
    target.weChatPayIv = null;
    target.weChatPayLl = null;
    target.payTv = null;
    target.checkbox = null;

    // The listeners still reach the activity through the captured target, so they are removed
    // here. Otherwise a click after unbind would call onViewClicked while its view fields are
    // null.
    titleReturnIvView.setOnClickListener(null);
    titleReturnIvView = null;
    aliPayLlView.setOnClickListener(null);
    aliPayLlView = null;
    weChatPayLlView.setOnClickListener(null);
    weChatPayLlView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
