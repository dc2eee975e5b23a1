/*
 * Connects ContactUsActivity to its layout. The title text is stored on the activity. The return
 * icon and the three contact rows each get a listener that passes the clicked view to
 * onViewClicked, which tells them apart by id. The four clickable views are held here only so that
 * unbind can detach their listeners; unbind nulls the title field and may be called just once.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View titleReturnIvView;

  private View qqLlView;

  private View afterQqLlView;

  private View phoneLlView;

  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    // The single view local is reused for each lookup; each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.titleReturnIv, "method 'onViewClicked'");
    titleReturnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is passed on because the activity's switch needs the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The contact rows are not fields on the activity, so each is kept only in this class.
    view = Utils.findRequiredView(source, R.id.qqLl, "method 'onViewClicked'");
    qqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterQqLl, "method 'onViewClicked'");
    afterQqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLl, "method 'onViewClicked'");
    phoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // unbind nulls target first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    // Each of the four listeners is removed so that none of the rows keeps the activity reachable
    // after unbinding.
    titleReturnIvView.setOnClickListener(null);
    titleReturnIvView = null;
    qqLlView.setOnClickListener(null);
    qqLlView = null;
    afterQqLlView.setOnClickListener(null);
    afterQqLlView = null;
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
  }
}
