/*
 * Connects LoginActivity to its layout. The constructor finds each required id in source, casts it
 * into one of the activity's thirteen view fields, and gives nine views a debouncing click
 * listener that forwards to onViewClicked. Three of those nine, the Google agreement, Google
 * privacy and Google login views, have no field in the activity and are looked up only to carry a
 * listener. Each clickable view is also kept in a field here so that unbind can detach its
 * listener; unbind clears everything once, and a second call throws.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlalio.ocrtextrecognition.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats null as already unbound.
   */
  private LoginActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can take its listener off.
   */
  private View viewLoginBtn;

  private View viewWechatIv;

  private View viewQqIv;

  private View viewUserAgreementTv;

  private View viewPrivacyPolicyTv;

  private View viewUserAgreementGoogle;

  private View viewPrivacyPolicyGoogle;

  private View viewLoginGoogle;

  private View viewDirectLoginTv;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step by findRequiredViewAsType; a
    // missing id or a wrong type throws IllegalStateException naming the field.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    // For clickable views the lookup and the cast are split so the same View can be stored and
    // given a listener; the description names both the field and onViewClicked for the error
    // message.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    // DebouncingOnClickListener shares one enabled flag across all its listeners and resets it by
    // a post to the main thread, so a click on any bound view that arrives before that reset is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatIv, "field 'wechatIv' and method 'onViewClicked'");
    target.wechatIv = Utils.castView(view, R.id.wechatIv, "field 'wechatIv'", ImageView.class);
    viewWechatIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqIv, "field 'qqIv' and method 'onViewClicked'");
    target.qqIv = Utils.castView(view, R.id.qqIv, "field 'qqIv'", ImageView.class);
    viewQqIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreementTv, "field 'userAgreementTv' and method 'onViewClicked'");
    target.userAgreementTv = Utils.castView(view, R.id.userAgreementTv, "field 'userAgreementTv'", TextView.class);
    viewUserAgreementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyTv, "field 'privacyPolicyTv' and method 'onViewClicked'");
    target.privacyPolicyTv = Utils.castView(view, R.id.privacyPolicyTv, "field 'privacyPolicyTv'", TextView.class);
    viewPrivacyPolicyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // checkBox and checkBox_google get no listener; onViewClicked reads their checked state when a
    // login view is tapped.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.directLoginTv, "field 'directLoginTv' and method 'onViewClicked'");
    target.directLoginTv = Utils.castView(view, R.id.directLoginTv, "field 'directLoginTv'", Button.class);
    viewDirectLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkBox_google = Utils.findRequiredViewAsType(source, R.id.checkBox_google, "field 'checkBox_google'", CheckBox.class);
    // The illustrate id is bound under the field name tvIllustrate.
    target.tvIllustrate = Utils.findRequiredViewAsType(source, R.id.illustrate, "field 'tvIllustrate'", TextView.class);
    target.googleLoginLl = Utils.findRequiredViewAsType(source, R.id.google_login_ll, "field 'googleLoginLl'", LinearLayout.class);
    target.chinaLogin = Utils.findRequiredViewAsType(source, R.id.chinaLogin, "field 'chinaLogin'", LinearLayout.class);
    // No field takes this view, so the description names only the method and there is no castView
    // step.
    view = Utils.findRequiredView(source, R.id.userAgreement_google, "method 'onViewClicked'");
    viewUserAgreementGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicy_google, "method 'onViewClicked'");
    viewPrivacyPolicyGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A layout without this id makes the constructor throw, so the Google controls must remain in
    // the layout.
    view = Utils.findRequiredView(source, R.id.loginGoogle, "method 'onViewClicked'");
    viewLoginGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once; a second call throws instead of touching fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // throws NullPointerException.
    target.phoneEt = null;
    target.codeEt = null;
    target.loginBtn = null;
    target.wechatIv = null;
    target.qqIv = null;
    target.userAgreementTv = null;
    target.privacyPolicyTv = null;
    target.checkBox = null;
    target.directLoginTv = null;
    target.checkBox_google = null;
    target.tvIllustrate = null;
    target.googleLoginLl = null;
    target.chinaLogin = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity through target.
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewWechatIv.setOnClickListener(null);
    viewWechatIv = null;
    viewQqIv.setOnClickListener(null);
    viewQqIv = null;
    viewUserAgreementTv.setOnClickListener(null);
    viewUserAgreementTv = null;
    viewPrivacyPolicyTv.setOnClickListener(null);
    viewPrivacyPolicyTv = null;
    viewDirectLoginTv.setOnClickListener(null);
    viewDirectLoginTv = null;
    viewUserAgreementGoogle.setOnClickListener(null);
    viewUserAgreementGoogle = null;
    viewPrivacyPolicyGoogle.setOnClickListener(null);
    viewPrivacyPolicyGoogle = null;
    viewLoginGoogle.setOnClickListener(null);
    viewLoginGoogle = null;
  }
}
