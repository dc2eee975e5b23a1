/*
 * Binds the two views of a language grid cell, the round icon and the name label, into a
 * LanguageGridAdapter.ViewHolder and releases them on unbind. A missing or mistyped id makes the
 * constructor fail, and a second unbind throws because the target is already null.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.CircleImageView;

public class LanguageGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageGridAdapter.ViewHolder target;

  public LanguageGridAdapter$ViewHolder_ViewBinding(LanguageGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.languageCiv = Utils.findRequiredViewAsType(source, R.id.languageCiv, "field 'languageCiv'", CircleImageView.class);
    target.languageTv = Utils.findRequiredViewAsType(source, R.id.languageTv, "field 'languageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageCiv = null;
    target.languageTv = null;
  }
}
