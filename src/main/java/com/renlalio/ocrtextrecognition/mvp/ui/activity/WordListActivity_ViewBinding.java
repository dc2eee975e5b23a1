/*
 * Binds WordListActivity's back icon and word list views from a root view. It also wires the back
 * icon to the activity's onViewClicked through a debouncing listener. The back view is kept in a
 * field so that unbind can detach its listener after clearing the activity's fields.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class WordListActivity_ViewBinding implements Unbinder {
  private WordListActivity target;

  private View titleReturnIvView;

  public WordListActivity_ViewBinding(final WordListActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused for both the field cast and the click listener. If the id
    // is missing, the lookup fails with this description.
    view = Utils.findRequiredView(source, R.id.titleReturnIv, "field 'titleReturnIv' and method 'onViewClicked'");
    target.titleReturnIv = Utils.castView(view, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
    titleReturnIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.wordListRv = Utils.findRequiredViewAsType(source, R.id.wordListRv, "field 'wordListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturnIv = null;
    target.wordListRv = null;

    // Detaching the listener removes the view's last reference to the activity held through this
    // binding.
    titleReturnIvView.setOnClickListener(null);
    titleReturnIvView = null;
  }
}
