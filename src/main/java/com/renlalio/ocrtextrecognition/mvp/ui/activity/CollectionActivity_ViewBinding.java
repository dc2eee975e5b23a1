/*
 * Connects CollectionActivity to its layout. The return icon, title, list and placeholder are
 * stored on the activity, and return-icon clicks call onViewClicked with no argument. unbind may
 * run only once; it nulls all four fields and detaches the icon's listener.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View titleReturnIvView;

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the titleReturnIv field and the click listener, and castView checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.titleReturnIv, "field 'titleReturnIv' and method 'onViewClicked'");
    target.titleReturnIv = Utils.castView(view, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
    titleReturnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The list and the placeholder are bound as fields only; this class sets no listener on
    // either.
    target.collectionRv = Utils.findRequiredViewAsType(source, R.id.collectionRv, "field 'collectionRv'", RecyclerView.class);
    target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturnIv = null;
    target.titleTv = null;
    target.collectionRv = null;
    target.placeholderLl = null;

    // The listener is removed because the icon view can outlive this binding and would otherwise
    // keep the activity reachable.
    titleReturnIvView.setOnClickListener(null);
    titleReturnIvView = null;
  }
}
