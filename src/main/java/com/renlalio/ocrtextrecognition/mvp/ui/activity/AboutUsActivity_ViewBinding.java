/*
 * Connects the About Us screen to its layout. It finds the title and account text views in the
 * source view and stores them on the activity. Clicks on the return icon and the account text go
 * to the activity's onViewClicked along with the clicked view. The two clickable views are kept
 * here only so that unbind can detach their listeners; unbind clears the activity's fields and may
 * run just once.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View titleReturnIvView;

  private View accountTvView;

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names what needed the id, for the error raised when the layout lacks
    // that view.
    view = Utils.findRequiredView(source, R.id.titleReturnIv, "method 'onViewClicked'");
    titleReturnIvView = view;
    // The debouncing listener filters out rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // A single lookup serves both the accountTv field and the click listener; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.accountTv, "field 'accountTv' and method 'onViewClicked'");
    target.accountTv = Utils.castView(view, R.id.accountTv, "field 'accountTv'", TextView.class);
    accountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // target is nulled right after this check, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.accountTv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    titleReturnIvView.setOnClickListener(null);
    titleReturnIvView = null;
    accountTvView.setOnClickListener(null);
    accountTvView = null;
  }
}
