/*
 * Connects the four views of a membership price row (picture, duration, price and day count) to
 * VipAdapter.ViewHolder fields and clears them on unbind. Each lookup fails when its id is missing
 * or has another view type. unbind works once and throws on a second call.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class VipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipAdapter.ViewHolder target;

  public VipAdapter$ViewHolder_ViewBinding(VipAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vipPicIv = Utils.findRequiredViewAsType(source, R.id.vipPicIv, "field 'vipPicIv'", ImageView.class);
    target.vipDurationTv = Utils.findRequiredViewAsType(source, R.id.vipDurationTv, "field 'vipDurationTv'", TextView.class);
    target.vipPriceTv = Utils.findRequiredViewAsType(source, R.id.vipPriceTv, "field 'vipPriceTv'", TextView.class);
    target.vipDaysTv = Utils.findRequiredViewAsType(source, R.id.vipDaysTv, "field 'vipDaysTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipPicIv = null;
    target.vipDurationTv = null;
    target.vipPriceTv = null;
    target.vipDaysTv = null;
  }
}
