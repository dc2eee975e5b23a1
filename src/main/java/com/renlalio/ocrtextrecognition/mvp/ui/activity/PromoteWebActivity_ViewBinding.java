/*
 * Binds PromoteWebActivity's titleTv and webView by id from the source view, and fails if either
 * is missing or of the wrong type. unbind nulls both fields and throws IllegalStateException on a
 * second call, since target is already cleared.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class PromoteWebActivity_ViewBinding implements Unbinder {
  private PromoteWebActivity target;

  public PromoteWebActivity_ViewBinding(PromoteWebActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PromoteWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webView = null;
  }
}
