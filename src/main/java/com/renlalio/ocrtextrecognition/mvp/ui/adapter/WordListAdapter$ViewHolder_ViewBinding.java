/*
 * Looks up the picture, text and date views of a word list row, assigns them to
 * WordListAdapter.ViewHolder fields, and sets them back to null on unbind. A lookup fails on a
 * missing or mistyped id. Calling unbind after the target is cleared throws IllegalStateException.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class WordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordListAdapter.ViewHolder target;

  public WordListAdapter$ViewHolder_ViewBinding(WordListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.wordListPicIv = Utils.findRequiredViewAsType(source, R.id.wordListPicIv, "field 'wordListPicIv'", ImageView.class);
    target.wordListNameTv = Utils.findRequiredViewAsType(source, R.id.wordListNameTv, "field 'wordListNameTv'", TextView.class);
    target.wordListDateTv = Utils.findRequiredViewAsType(source, R.id.wordListDateTv, "field 'wordListDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WordListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordListPicIv = null;
    target.wordListNameTv = null;
    target.wordListDateTv = null;
  }
}
