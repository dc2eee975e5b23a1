/*
 * Binds GuideActivity's pager and enter button from the inflated layout, sends enter-button clicks
 * through a debouncing listener to onViewClicked, and on unbind clears the fields and the
 * listener.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View enterBtnView;

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.guideVp = Utils.findRequiredViewAsType(source, R.id.guideVp, "field 'guideVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.enterBtn, "field 'enterBtn' and method 'onViewClicked'");
    target.enterBtn = Utils.castView(view, R.id.enterBtn, "field 'enterBtn'", Button.class);
    enterBtnView = view;
    // Debouncing stops a double tap from starting navigation to the main screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Only one unbind is allowed; target is nulled first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideVp = null;
    target.enterBtn = null;

    enterBtnView.setOnClickListener(null);
    enterBtnView = null;
  }
}
