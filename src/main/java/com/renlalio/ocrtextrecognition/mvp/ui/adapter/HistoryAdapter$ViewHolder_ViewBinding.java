/*
 * Looks up the six views of a history row in a given root view and stores them in the fields of a
 * HistoryAdapter.ViewHolder, then clears those fields again on unbind. The constructor does each
 * lookup with Utils.findRequiredViewAsType, which fails when an id is absent from the row or
 * belongs to a view of another type. The string argument names the field for that error message.
 * unbind works once, because it empties the target reference and a second call then throws
 * IllegalStateException.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as already cleared.
   */
  private HistoryAdapter.ViewHolder target;

  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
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
    HistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer keeps the
    // holder reachable even if a later step fails.
    this.target = null;

    target.collectionIv = null;
    target.collectionNameTv = null;
    target.collectionDateTv = null;
    target.collectionBtn = null;
    target.selectIv = null;
    target.collectionItemRl = null;
  }
}
