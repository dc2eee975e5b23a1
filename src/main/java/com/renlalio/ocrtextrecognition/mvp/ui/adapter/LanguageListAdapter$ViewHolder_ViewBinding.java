/*
 * Binds the single language label of a list row into LanguageListAdapter.ViewHolder and sets it to
 * null on unbind. The constructor fails if the id is missing or is not a TextView, and a second
 * unbind throws.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class LanguageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageListAdapter.ViewHolder target;

  public LanguageListAdapter$ViewHolder_ViewBinding(LanguageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.languageTypeTv = Utils.findRequiredViewAsType(source, R.id.languageTypeTv, "field 'languageTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageTypeTv = null;
  }
}
