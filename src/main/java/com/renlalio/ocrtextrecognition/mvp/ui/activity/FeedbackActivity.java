/*
 * Shows the feedback page: a feedback text box, a second text input, and a header with the user's
 * avatar, name and a status line, while FeedbackPresenter handles sending and user data. initData
 * registers this activity with EventBus, creates the loading dialog and asks the presenter to load
 * user info. The presenter fills the header through showName, showPhone and showEmail and reads
 * the inputs through getPhone and getNickName. Tapping the avatar or name needs a logged-in user
 * from AppCache, otherwise login opens with request code 300. Coming back with that code posts a
 * type 3 MessageEvent, which this activity receives itself and uses to redraw the header.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.contract.FeedbackView;
import com.renlalio.ocrtextrecognition.component.DaggerFeedbackComponent;
import com.renlalio.ocrtextrecognition.component.FeedbackComponent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.presenter.FeedbackPresenter;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.RoundedCornersTransformation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ocr/feedback")
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackView {

    @BindView(R.id.titleReturnIv)
    ImageView titleReturnIv;
    @BindView(R.id.avatarIv)
    ImageView avatarIv;
    @BindView(R.id.feedbackEt)
    EditText feedbackEt;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleExportTv)
    TextView titleExportTv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.vipTimeTv)
    TextView vipTimeTv;

    /**
     * Created in initData, so showLoading and hideLoading must not run before it.
     */
    private Dialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        FeedbackComponent.Builder builder = DaggerFeedbackComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_feedback;
    }

    @Override
    public void showEmail(String vipStatus) {
        vipTimeTv.setText(vipStatus);
    }

    @Override
    public String getNickName() {
        // Returns the text of phoneEt, the second input field, as an empty string when nothing was
        // typed.
        return phoneEt.getText().toString();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard avoids EventBus's error on registering the same subscriber twice if initData
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleTv.setText(R.string.feedback_title);
        titleExportTv.setVisibility(View.VISIBLE);
        titleExportTv.setText(R.string.feedback_send);
        loadingDialog = CommonUtils2.createLoadingDialog(this);
        mPresenter.loadUserInfo();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @OnClick({R.id.titleReturnIv, R.id.titleExportTv, R.id.avatarIv, R.id.userNameTv})
    public void onViewClicked(View view) {
        // Read once per click. A null bean, or one with an empty id, counts as logged out for both
        // the avatar tap and the name tap.
        UserBean userBean = AppCache.getUserBean();
        switch (view.getId()) {
            case R.id.titleReturnIv:
                killMyself();
                break;
            case R.id.titleExportTv:
                mPresenter.submitFeedback();
                break;
            case R.id.avatarIv:
                if (userBean != null && !TextUtils.isEmpty(userBean.getId())) {
                    mPresenter.selectImage();
                } else {
                    // Opens login for a result; code 300 is matched in onActivityResult to refresh
                    // the header.
                    ARouter.getInstance()
                            .build("/ocr/login")
                            .navigation(this, 300);
                }
                break;
            case R.id.userNameTv:
                if (userBean != null && !TextUtils.isEmpty(userBean.getId())) {
                    mPresenter.editNickname();
                } else {
                    ARouter.getInstance()
                            .build("/ocr/login")
                            .navigation(getActivity(), 300);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showName(String avatarUrl) {
        // The bundled test_avatar is shown while the image loads and if loading fails, with the
        // same rounded transformation as the loaded image.
        Glide.with(this)
                .load(avatarUrl)
                .transform(new RoundedCornersTransformation(getActivity(), 100))
                .error(R.mipmap.test_avatar)
                .placeholder(R.mipmap.test_avatar)
                .into(avatarIv);
    }

    public void loadDefaultAvatar() {
        Glide.with(this)
                .load(R.mipmap.test_avatar)
                .transform(new RoundedCornersTransformation(getActivity(), 100))
                .into(avatarIv);
    }

    @Override
    public String getPhone() {
        // Returns the content of the feedback text box.
        return feedbackEt.getText().toString();
    }

    @Override
    public void showPhone(String nickName) {
        userNameTv.setText(nickName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        switch (event.getType()) {
            // Type 3 rebuilds the header from the cached user. Without a logged-in user it shows
            // the default avatar and the login prompt, otherwise the user's image and nickname.
            // Other types are ignored.
            case 3:
                UserBean userBean = AppCache.getUserBean();
                if (userBean == null || TextUtils.isEmpty(userBean.getId())) {
                    loadDefaultAvatar();
                    showPhone(getString(R.string.feedback_click_login));
                } else {
                    showName(userBean.getUser_Img());
                    showPhone(userBean.getNickName());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // image chosen in the picture selector
                List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                if (mediaList != null && !mediaList.isEmpty()) {
                    String path = mediaList.get(0).getAvailablePath();
                    mPresenter.uploadImage(path);
                }
                break;
            case 300:
                // back from the login page
                EventBus.getDefault().post(new MessageEvent(3));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
