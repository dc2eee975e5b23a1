/*
 * Binds the four views of a CollectionAdapter row holder from the row's root view: the image, the
 * name text, the date text and the button. Unbind clears them again.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ViewHolder target;

  public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view has another type. The
    // error message names the field.
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collectionIv, "field 'collectionIv'", ImageView.class);
    target.collectionNameTv = Utils.findRequiredViewAsType(source, R.id.collectionNameTv, "field 'collectionNameTv'", TextView.class);
    target.collectionDateTv = Utils.findRequiredViewAsType(source, R.id.collectionDateTv, "field 'collectionDateTv'", TextView.class);
    target.collectionBtn = Utils.findRequiredViewAsType(source, R.id.collectionBtn, "field 'collectionBtn'", Button.class);
  }

  @Override
  public void unbind() {
    CollectionAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first unbind sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionIv = null;
    target.collectionNameTv = null;
    target.collectionDateTv = null;
    target.collectionBtn = null;
  }
}
