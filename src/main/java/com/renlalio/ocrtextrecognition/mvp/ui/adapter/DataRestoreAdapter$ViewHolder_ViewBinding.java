package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

/**
 * Fills the six row views. Each lookup throws if the item layout lacks the id or the view has
 * another type.
 */
public class DataRestoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataRestoreAdapter.ViewHolder target;

  public DataRestoreAdapter$ViewHolder_ViewBinding(DataRestoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collectionIv, "field 'collectionIv'", ImageView.class);
    target.collectionNameTv = Utils.findRequiredViewAsType(source, R.id.collectionNameTv, "field 'collectionNameTv'", TextView.class);
    target.collectionDateTv = Utils.findRequiredViewAsType(source, R.id.collectionDateTv, "field 'collectionDateTv'", TextView.class);
    target.collectionBtn = Utils.findRequiredViewAsType(source, R.id.collectionBtn, "field 'collectionBtn'", Button.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
    target.collectionItemRl = Utils.findRequiredViewAsType(source, R.id.collectionItemRl, "field 'collectionItemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DataRestoreAdapter.ViewHolder target = this.target;
    // A second unbind throws. The target is cleared before the fields so a repeat call cannot
    // reach them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row views held by the holder.
    target.collectionIv = null;
    target.collectionNameTv = null;
    target.collectionDateTv = null;
    target.collectionBtn = null;
    target.selectIv = null;
    target.collectionItemRl = null;
  }
}
