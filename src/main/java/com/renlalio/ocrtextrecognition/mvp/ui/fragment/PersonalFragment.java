/*
 * Profile tab that shows the cached user's name, avatar and VIP or free-use status, and sends each
 * menu row to another screen by ARouter path. The presenter, injected in setupFragmentComponent,
 * loads user info from initData and reports back through showSuccess, showDefaultAvatar, showError
 * and showWarning. The fragment registers with EventBus in initData and unregisters in onDestroy.
 * While registered, type 3 events reload user info, type 1 events reload VIP info and type 4
 * events show the free-use count. Avatar picks return through onActivityResult, and the presenter
 * uploads them.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.PersonalView;
import com.renlalio.ocrtextrecognition.component.DaggerPersonalComponent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.presenter.PersonalPresenter;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.RoundedCornersTransformation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment<PersonalPresenter> implements PersonalView {

    @BindView(R.id.titleReturnIv)
    ImageView titleReturnIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleExportTv)
    TextView titleExportTv;
    @BindView(R.id.avatarIv)
    ImageView avatarIv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.vipTimeTv)
    TextView vipTimeTv;
    @BindView(R.id.myCollectionTv)
    TextView myCollectionTv;
    @BindView(R.id.memberCenterTv)
    TextView memberCenterTv;
    @BindView(R.id.dataRestoreLl)
    LinearLayout dataRestoreLl;
    @BindView(R.id.aboutUsLl)
    LinearLayout aboutUsLl;
    @BindView(R.id.feedbackLl)
    LinearLayout feedbackLl;
    @BindView(R.id.contactUsLl)
    LinearLayout contactUsLl;
    @BindView(R.id.logoffLl)
    LinearLayout logoffLl;
    @BindView(R.id.historyRecordTv)
    TextView historyRecordTv;
    @BindView(R.id.signOutLl)
    LinearLayout signOutLl;

    /**
     * Refreshed from AppCache on each click and on type 1 events. A non-null bean with a non-empty
     * id counts as logged in.
     */
    private UserBean userBean;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPersonalComponent.builder().appComponent(appComponent).view(this).build().injectPersonalFragment(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus refuses to register the same subscriber twice, so this check lets initData run
        // again without throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titleTv.setText(R.string.main_personal);
        titleReturnIv.setVisibility(View.GONE);
        contactUsLl.setVisibility(View.VISIBLE);
        logoffLl.setVisibility(View.VISIBLE);
        if(mPresenter!=null){
            mPresenter.loadUserInfo();
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal, container, false);
    }

    //显示昵称
    @Override
    public void showSuccess(String nickName) {
        userNameTv.setText(nickName);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDefaultAvatar() {
        Glide.with(this).load(R.mipmap.test_avatar)
                .transform(new RoundedCornersTransformation(getActivity(),100))
                .into(avatarIv);
    }

    /**
     * Despite its name, this loads the avatar from avatarUrl. The bundled test_avatar shows while
     * loading and replaces the avatar if the load fails.
     */
    @Override
    public void showError(String avatarUrl) {
        Glide.with(this).load(avatarUrl)
                .transform(new RoundedCornersTransformation(getActivity(),100))
                .error(R.mipmap.test_avatar)
                .placeholder(R.mipmap.test_avatar)
                .into(avatarIv);
    }

    @Override
    public void showWarning(String vipStatus) {
        vipTimeTv.setText(vipStatus);
    }

    @Override
    public void onActionComplete() {
    }


    @OnClick({R.id.myCollectionTv, R.id.memberCenterTv, R.id.avatarIv, R.id.userNameTv, R.id.dataRestoreLl, R.id.aboutUsLl, R.id.feedbackLl, R.id.contactUsLl, R.id.logoffLl, R.id.historyRecordTv, R.id.signOutLl})
    @Optional
    public void onViewClicked(View view) {
        userBean = AppCache.getUserBean();
        switch (view.getId()) {
            case R.id.avatarIv:
                //选择头像
                if (userBean != null && !TextUtils.isEmpty(userBean.getId())) {
                    if(mPresenter!=null){
                        mPresenter.pickAvatar();
                    }
                    break;
                } else {
                    // Login opens with request code 300, the same code that onActivityResult
                    // handles.
                    ARouter.getInstance().build("/ocr/login").navigation(getActivity(), 300);
                    break;
                }

            case R.id.userNameTv:
                //修改用户名
                if (userBean != null && !TextUtils.isEmpty(userBean.getId())) {
                    if(mPresenter!=null){
                        mPresenter.showEditNickNameDialog();
                    }
                } else {
                    ARouter.getInstance().build("/ocr/login").navigation(getActivity(), 300);
                }
                break;
            case R.id.historyRecordTv:
                //识别记录
                ARouter.getInstance().build("/ocr/wordDateils").navigation();
                break;
            case R.id.memberCenterTv:
                //会员中心
                if (userBean != null && !TextUtils.isEmpty(userBean.getId())) {
                    // Unlike the avatar and name rows, a logged-out tap here opens login without a
                    // request code and shows a toast.
                    ARouter.getInstance().build("/ocr/vipCenter").navigation();
                } else {
                    ARouter.getInstance().build("/ocr/login").navigation();
                    ToastUtils.showToast(R.string.personal_please_login);
                }

                break;
            case R.id.dataRestoreLl:
                //数据恢复
                ARouter.getInstance().build("/ocr/dataRestore").navigation();
                break;
            case R.id.aboutUsLl:
                ARouter.getInstance().build("/ocr/aboutUs").navigation();
                break;
            case R.id.feedbackLl:
                //反馈
                ARouter.getInstance().build("/ocr/feedback").navigation();
                break;
            case R.id.contactUsLl:
                ARouter.getInstance().build("/ocr/contactUs").navigation();
                // 联系我们
                break;
            case R.id.logoffLl:
                if (userBean != null && !TextUtils.isEmpty(userBean.getId())) {
                    if(mPresenter!=null){
                        // Log-off and sign-out share the exit dialog layout and the decor view as
                        // anchor. The only difference is the last argument: false here, true for
                        // sign-out.
                        mPresenter.showConfirmPopup(R.layout.dialog_exit_login, requireActivity().getWindow().getDecorView(), false);
                    }
                } else {
                    ToastUtils.showToast(R.string.personal_not_logged_in);
                }
                break;
            case R.id.signOutLl:
                //退出
                if (userBean != null && !TextUtils.isEmpty(userBean.getId())) {
                    if(mPresenter!=null){
                        mPresenter.showConfirmPopup(R.layout.dialog_exit_login, requireActivity().getWindow().getDecorView(), true);
                    }
                } else {
                    ToastUtils.showToast(R.string.personal_not_logged_in);
                }
                break;
            case R.id.myCollectionTv:
                ARouter.getInstance().build("/ocr/collection").navigation();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 300 posts a type 3 event whatever the result code, and this fragment's own
        // subscriber then reloads user info.
        super.onActivityResult(requestCode, resultCode, data);
        // For an avatar pick, the compressed path is preferred. If it is empty, the original path
        // is resolved through SystemUtils.getRealPath. If that is empty too, nothing is uploaded.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) { //上传头像
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && !result.isEmpty() && mPresenter != null) {
                String path = result.get(0).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = SystemUtils.getRealPath(requireContext(), Uri.parse(result.get(0).getPath()));
                }
                Log.e(TAG, "onActivityResult: " + result.get(0).getPath() + "__" + path);
                if (TextUtils.isEmpty(path)) return;
                mPresenter.uploadImage(path);
            }
        } else if (requestCode == 300) {
            //登录
            EventBus.getDefault().post(new MessageEvent(3));

        }
    }

    /**
     * Runs on the main thread so the handlers can update views. Type 1 with no logged-in user
     * shows the default VIP text instead of calling the presenter. Type 4 with freeCount 3 shows
     * the free-use label followed by 3, and 0 or less shows the default text. Other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        if (event.getType() == 3) {
            mPresenter.loadUserInfo();
        } else if (event.getType() == 1) {
            if((userBean = AppCache.getUserBean()) !=null && !TextUtils.isEmpty(userBean.getId()))  {
                mPresenter.loadVipInfo();
            }else {
                showWarning(getString(R.string.personal_default_vipTime));
            }
        }else if(event.getType()==4){
            int freeCount = AppCache.getFreeCount();
            if(freeCount>0){
                showWarning("免费使用次数：" + freeCount);
            }else{
                showWarning(getString(R.string.personal_default_vipTime));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public FragmentActivity getContext() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
