/*
 * Signs the user in by one of several routes: phone and code through the presenter, WeChat or QQ
 * through ShareSDK, one-tap login from the SIM's own number, or Google sign-in. Each route first
 * needs its agreement box ticked, checkBox for the first four and checkBox_google for Google,
 * while the agreement and privacy links open AgreementActivity without that check. The
 * Dagger-injected presenter gets this activity as its LoginView, which exposes the typed fields
 * through getAccount and getPassword and is answered through onLoginSuccess, onLoginFailed and the
 * loading methods. initData must run before any of this, since it creates the loading dialog and
 * the Google sign-in client.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.component.DaggerLoginComponent;
import com.renlalio.ocrtextrecognition.component.LoginComponent;
import com.renlalio.ocrtextrecognition.contract.LoginView;
import com.renlalio.ocrtextrecognition.mvp.presenter.LoginPresenter;

@Route(path = "/ocr/login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {


    /**
     * getAccount returns its raw text, untrimmed and possibly empty.
     */
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    /**
     * getPassword returns its raw text, untrimmed and possibly empty.
     */
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.wechatIv)
    ImageView wechatIv;
    @BindView(R.id.qqIv)
    ImageView qqIv;
    @BindView(R.id.userAgreementTv)
    TextView userAgreementTv;
    @BindView(R.id.privacyPolicyTv)
    TextView privacyPolicyTv;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.directLoginTv)
    Button directLoginTv;
    @BindView(R.id.checkBox_google)
    CheckBox checkBox_google;
    @BindView(R.id.illustrate)
    TextView tvIllustrate;
    /**
     * Created in initData; showLoading, hideLoading and the WeChat and QQ branches use it, so they
     * depend on initData having run.
     */
    private Dialog loadingDialog;

    @BindView(R.id.google_login_ll)
    LinearLayout googleLoginLl;
    @BindView(R.id.chinaLogin)
    LinearLayout chinaLogin;

    /**
     * Null until initData builds it; the Google click returns early while it is null.
     */
    private GoogleSignInClient googleSignInClient;

    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_login;
    }

    @Override
    public String getAccount() {
        return phoneEt.getText().toString();
    }

    @Override
    public String getPassword() {
        return codeEt.getText().toString();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields above through LoginActivity_ViewBinding, which throws if any bound or
        // clickable id is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 5 is the request code the one-tap branch of onViewClicked uses when asking for
        // READ_PHONE_STATE.
        if(requestCode == 5) {
            // Android delivers an empty grantResults array when the request is interrupted, so the
            // length is checked before index 0 is read.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
            }

        }
    }
    /**
     * Each sign-in branch first checks its agreement box and otherwise shows the
     * login_read_protocol toast; the agreement and privacy links of both the main and the Google
     * panel skip that check.
     */
    @OnClick({R.id.loginBtn, R.id.wechatIv, R.id.qqIv, R.id.userAgreementTv, R.id.privacyPolicyTv, R.id.directLoginTv, R.id.userAgreement_google, R.id.privacyPolicy_google, R.id.loginGoogle})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:
                if(checkBox.isChecked()){
                    mPresenter.login();
                }else {
                    ToastUtils.showToast(R.string.login_read_protocol);
                }
                break;
            case R.id.wechatIv:
                if(checkBox.isChecked()){
                    // The presenter's platformListener is attached before showUser(null) starts
                    // the platform's authorization, so its callbacks reach the presenter; the
                    // loading dialog then stays up until hideLoading runs or the screen closes.
                    Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                    weChat.setPlatformActionListener(mPresenter.platformListener);
                    weChat.showUser(null);
                    loadingDialog.show();
                }else {
                    ToastUtils.showToast(R.string.login_read_protocol);
                }
                break;
            case R.id.qqIv:
                if(checkBox.isChecked()){
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(mPresenter.platformListener);
                    qq.showUser(null);
                    loadingDialog.show();
                }else {
                    ToastUtils.showToast(R.string.login_read_protocol);
                }
                break;
            case R.id.userAgreementTv:
            case R.id.userAgreement_google:
                // The user-agreement ids of both panels share index 0, and the privacy-policy ids
                // below share index 1.
                AgreementActivity.startAgreementActivity(this, 0);
                break;
            case R.id.privacyPolicyTv:
            case R.id.privacyPolicy_google:
                AgreementActivity.startAgreementActivity(this, 1);
                break;
            case R.id.directLoginTv:
                if(checkBox.isChecked()){
                    String[] permissions = {Manifest.permission.READ_PHONE_STATE};

                    // Without READ_PHONE_STATE this tap only requests it; the number is read on a
                    // tap made while the permission is held.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, permissions, 5);
                    } else {
                        // A null or empty result falls through to the toast below, since
                        // TextUtils.isEmpty covers both.
                        String phone = SystemUtils.getPhoneNumber(this);
                        if (!TextUtils.isEmpty(phone)) {
                            // Numbers longer than 11 digits carry a country prefix
                            if (phone.length() > 11) {
                                // Any length over 11 keeps its last 11 characters, whether the
                                // prefix is "+86" or "86".
                                phone = phone.substring(phone.length() - 11,phone.length());
                            }
                            // The number goes in as both the first and the second argument, with
                            // null third; for example a 14-character number is cut with
                            // substring(3, 14), while one of 11 or fewer characters passes
                            // unchanged.
                            mPresenter.registerUser(phone,phone,null);
                        } else {
                            // Shown when the SIM reports no own number; no presenter call follows.
                            ToastUtils.showToast("您的sim卡中缺少运营商提供的本机号码相关信息，故无法使用本应用的一键登录功能！请尝试其他登录方式进行登录。");
                        }
                    }
                }else {
                    ToastUtils.showToast(R.string.login_read_protocol);
                }

                break;
            case R.id.loginGoogle:
                if(checkBox_google.isChecked()){
                    // Returning leaves the switch just as break would, so the Google button does
                    // nothing until initData has built the client.
                    if (googleSignInClient == null)
                        return;
                    Intent signInIntent = googleSignInClient.getSignInIntent();
                    // The result arrives in googleSignInLauncher's callback, not in
                    // onActivityResult.
                    googleSignInLauncher.launch(signInIntent);
                }else {
                    ToastUtils.showToast(R.string.login_read_protocol);
                }

                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LoginComponent.Builder builder = DaggerLoginComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before any show or dismiss call on loadingDialog.
        loadingDialog = CommonUtils2.createLoadingDialog(this);
        // Starts unticked on every initData, so the agreement must be ticked again before a
        // main-panel login route runs.
        checkBox.setChecked(false);

        // Only the main login panel is shown; the Google panel's views stay bound and wired for
        // clicks but are hidden.
        googleLoginLl.setVisibility(View.GONE);
        chinaLogin.setVisibility(View.VISIBLE);

        // DEFAULT_SIGN_IN plus requestEmail asks for the account id, basic profile and email;
        // handleSignInResult uses the id, display name and photo URL.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, options);
    }

    @Override
    public void onLoginSuccess() {
        killMyself();
    }

    @Override
    public void onLoginFailed() {
        // Dismisses the dialog before the failure toast, so the screen is usable for another try.
        hideLoading();
        ToastUtils.showToast(R.string.login_failed);
    }


    // Receives the result of the Google sign-in screen
    ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    // The result code is not checked: a cancelled or failed sign-in gives a task
                    // whose getResult throws ApiException, which handleSignInResult catches.
                    Task<GoogleSignInAccount> task =
                            GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    handleSignInResult(task);
                }
            });
    /**
     * getResult rethrows the task's ApiException; on success the account id, display name and
     * photo URL go to registerUser, where a missing photo URL becomes the string "null" through
     * String.valueOf. A failure is only logged with its status code and name, with no toast and no
     * presenter call.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            LogUtils.debugInfo(TAG,"account--------------->>>"+account.getId()+account.getDisplayName()+" ,"+account.getAccount().name+" ,");
            mPresenter.registerUser(account.getId(),account.getDisplayName(),String.valueOf(account.getPhotoUrl()));

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            LogUtils.debugInfo(TAG, "signInResult:failed code=" + e.getStatusCode() + "  "+ GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode()));
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
