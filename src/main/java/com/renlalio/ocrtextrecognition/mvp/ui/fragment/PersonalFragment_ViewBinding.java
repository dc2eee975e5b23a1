/*
 * Binds the views of the personal page layout into a PersonalFragment, wires eleven of them to the
 * fragment's onViewClicked, and undoes all of it in unbind. The constructor looks up each view by
 * id in the given source view, casts it and assigns it to the fragment field. Clickable views are
 * also kept in this object's own fields. unbind may run only once after construction. It clears
 * the fragment's fields and detaches the click listeners from the kept views, so neither side
 * keeps the other reachable after the view is destroyed.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set to null once unbind has run, which is how a second
   * unbind is detected.
   */
  private PersonalFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below follow
   * the same rule for each clickable view.
   */
  private View memberCenterTvView;

  private View myCollectionTvView;

  private View historyRecordTvView;

  private View avatarIvView;

  private View userNameTvView;

  private View dataRestoreLlView;

  private View feedbackLlView;

  private View contactUsLlView;

  private View aboutUsLlView;

  private View signOutLlView;

  private View logoffLlView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing from
    // source or the view is not a TextView, so a layout change surfaces here at bind time rather
    // than later as a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // Clickable views are found and cast in two steps so that the uncast View can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.memberCenterTv, "field 'memberCenterTv'");
    target.memberCenterTv = Utils.castView(view, R.id.memberCenterTv, "field 'memberCenterTv'", TextView.class);
    memberCenterTvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once. Every clickable view shares this
    // one handler, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCollectionTv, "field 'myCollectionTv'");
    target.myCollectionTv = Utils.castView(view, R.id.myCollectionTv, "field 'myCollectionTv'", TextView.class);
    myCollectionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyRecordTv, "field 'historyRecordTv'");
    target.historyRecordTv = Utils.castView(view, R.id.historyRecordTv, "field 'historyRecordTv'", TextView.class);
    historyRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title views here and vipTimeTv below get no listener and no kept field, so unbind only
    // clears them on the fragment.
    target.titleReturnIv = Utils.findRequiredViewAsType(source, R.id.titleReturnIv, "field 'titleReturnIv'", ImageView.class);
    target.titleExportTv = Utils.findRequiredViewAsType(source, R.id.titleExportTv, "field 'titleExportTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'");
    target.userNameTv = Utils.castView(view, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    userNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataRestoreLl, "field 'dataRestoreLl'");
    target.dataRestoreLl = Utils.castView(view, R.id.dataRestoreLl, "field 'dataRestoreLl'", LinearLayout.class);
    dataRestoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackLl, "field 'feedbackLl'");
    target.feedbackLl = Utils.castView(view, R.id.feedbackLl, "field 'feedbackLl'", LinearLayout.class);
    feedbackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactUsLl, "field 'contactUsLl'");
    target.contactUsLl = Utils.castView(view, R.id.contactUsLl, "field 'contactUsLl'", LinearLayout.class);
    contactUsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsLl, "field 'aboutUsLl'");
    target.aboutUsLl = Utils.castView(view, R.id.aboutUsLl, "field 'aboutUsLl'", LinearLayout.class);
    aboutUsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOutLl, "field 'signOutLl'");
    target.signOutLl = Utils.castView(view, R.id.signOutLl, "field 'signOutLl'", LinearLayout.class);
    signOutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for display only; unlike its neighbours it is not passed to onViewClicked.
    target.vipTimeTv = Utils.findRequiredViewAsType(source, R.id.vipTimeTv, "field 'vipTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logoffLl, "field 'logoffLl'");
    target.logoffLl = Utils.castView(view, R.id.logoffLl, "field 'logoffLl'", LinearLayout.class);
    logoffLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the destroyed views be collected while the fragment
    // object itself stays alive.
    target.titleTv = null;
    target.memberCenterTv = null;
    target.myCollectionTv = null;
    target.historyRecordTv = null;
    target.titleReturnIv = null;
    target.titleExportTv = null;
    target.avatarIv = null;
    target.userNameTv = null;
    target.dataRestoreLl = null;
    target.feedbackLl = null;
    target.contactUsLl = null;
    target.aboutUsLl = null;
    target.signOutLl = null;
    target.vipTimeTv = null;
    target.logoffLl = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // fragment; the kept view reference is then dropped as well.
    memberCenterTvView.setOnClickListener(null);
    memberCenterTvView = null;
    myCollectionTvView.setOnClickListener(null);
    myCollectionTvView = null;
    historyRecordTvView.setOnClickListener(null);
    historyRecordTvView = null;
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    userNameTvView.setOnClickListener(null);
    userNameTvView = null;
    dataRestoreLlView.setOnClickListener(null);
    dataRestoreLlView = null;
    feedbackLlView.setOnClickListener(null);
    feedbackLlView = null;
    contactUsLlView.setOnClickListener(null);
    contactUsLlView = null;
    aboutUsLlView.setOnClickListener(null);
    aboutUsLlView = null;
    signOutLlView.setOnClickListener(null);
    signOutLlView = null;
    logoffLlView.setOnClickListener(null);
    logoffLlView = null;
  }
}
