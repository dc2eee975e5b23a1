/*
 * Connects FeedbackActivity's annotated fields and its click handler to the views of the inflated
 * layout, and releases them on unbind. Each required id is looked up under source and cast to the
 * field's type. The return icon, send action, avatar and user name also get a debouncing listener
 * that calls onViewClicked, while the two input fields and the status line are bound as plain
 * fields. The four clickable views are remembered so unbind can clear their listeners.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses the null to detect a second call.
   */
  private FeedbackActivity target;

  private View titleReturnIvView;

  private View titleExportTvView;

  private View avatarIvView;

  private View userNameTvView;

  /**
   * Lookups throw at bind time when an id is absent or its view has another type, naming the field
   * in the message, so the activity never runs with a missing view.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleReturnIv, "field 'titleReturnIv' and method 'onViewClicked'");
    target.titleReturnIv = Utils.castView(view, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
    titleReturnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleExportTv, "field 'titleExportTv' and method 'onViewClicked'");
    target.titleExportTv = Utils.castView(view, R.id.titleExportTv, "field 'titleExportTv'", TextView.class);
    titleExportTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    // Debouncing keeps quick repeated taps on the avatar from opening the image picker or the
    // login page more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userNameTv, "field 'userNameTv' and method 'onViewClicked'");
    target.userNameTv = Utils.castView(view, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    userNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedbackEt, "field 'feedbackEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.vipTimeTv = Utils.findRequiredViewAsType(source, R.id.vipTimeTv, "field 'vipTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturnIv = null;
    target.titleTv = null;
    target.titleExportTv = null;
    target.avatarIv = null;
    target.userNameTv = null;
    target.feedbackEt = null;
    target.phoneEt = null;
    target.vipTimeTv = null;

    // Listeners are removed after the fields are cleared, so the views no longer hold the activity
    // through the anonymous listener classes that capture target.
    titleReturnIvView.setOnClickListener(null);
    titleReturnIvView = null;
    titleExportTvView.setOnClickListener(null);
    titleExportTvView = null;
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    userNameTvView.setOnClickListener(null);
    userNameTvView = null;
  }
}
