/*
 * Home tab where a user starts a camera or album translation; the picked images go to the
 * presenter. Dagger injects the presenter in setupFragmentComponent, and initData then asks it to
 * fill the language grid. Each click re-reads the cached user and free count. A user with no id is
 * sent to login with request code 300. A user with no free uses and no days gets the VIP dialog.
 * Anyone else gets a permission request and then the picker. Picker and login results that come
 * back through onActivityResult go to the presenter or are broadcast as a type 3 MessageEvent.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.DataHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.AppLifecycle;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.PermissionTool;
import com.renlalio.ocrtextrecognition.app.utils.PictureSelectorHelper;
import com.renlalio.ocrtextrecognition.contract.HomeView;
import com.renlalio.ocrtextrecognition.component.DaggerHomeComponent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.presenter.HomePresenter;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.PromoteWebActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.titleReturnIv)
    ImageView titleReturnIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleExportTv)
    TextView titleExportTv;
    @BindView(R.id.homeRecyclerView)
    RecyclerView homeRecyclerView;
    @BindView(R.id.picTranslationIv)
    ImageView picTranslationIv;
    @BindView(R.id.albumTranslationIv)
    ImageView albumTranslationIv;
    @BindView(R.id.rl_ad)
    RelativeLayout rlAd;
    @BindView(R.id.iv_promote)
    ImageView ivPromote;
    /**
     * Starts as an empty bean and is replaced from AppCache on each click and on a code 300
     * result. The gates read the replacement, not this initial value.
     */
    private UserBean userBean = new UserBean();

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view. mPresenter is set here, which is
        // why later presenter calls check it for null.
        DaggerHomeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Hides the promote icon and back arrow and sets the title before the presenter fills
        // homeRecyclerView.
        ivPromote.setVisibility(View.GONE);
        titleTv.setText(R.string.home_title);
        titleReturnIv.setVisibility(View.GONE);
        if(mPresenter!=null){
            mPresenter.initLanguageGrid(homeRecyclerView);
        }
        if (DataHelper.getIntergerSF(getContext(), "") == 1 && !AppLifecycle.debugMode)
            rlAd.setVisibility(View.GONE);
        else
            rlAd.setVisibility(View.GONE);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries a selection. Codes 100 and 101 pass false to handleSelectedMedia,
        // and codes 200 and 201 pass true. For example, code 201 with RESULT_OK reads the list and
        // calls handleSelectedMedia(list, true).
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 || requestCode == 101) {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if(mPresenter!=null){
                    mPresenter.handleSelectedMedia(result, false);
                }
            } else if (requestCode == 200 || requestCode == 201) {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if(mPresenter!=null){
                    mPresenter.handleSelectedMedia(result, true);
                }
            }
        } else if (resultCode == 300) {
            // Result code 300 is handled whatever the request code. It reloads the cached user and
            // posts a type 3 MessageEvent, and PersonalFragment answers that by reloading user
            // info.
            userBean = AppCache.getUserBean();
            EventBus.getDefault().post(new MessageEvent(3));
        }

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.picTranslationIv, R.id.albumTranslationIv, R.id.iv_promote})
    public void onViewClicked(View view) {
        // Both values are read fresh on every click, so changes stored in AppCache since the last
        // click are seen. The promote case uses neither.
        userBean = AppCache.getUserBean();
        int freeCount = AppCache.getFreeCount();
        switch (view.getId()) {
            case R.id.picTranslationIv: // 拍照翻译
                // Without a non-empty id the user goes to login with request code 300. With an id,
                // freeCount 0 and getDay() 0 shows the VIP dialog, while freeCount 2 and getDay()
                // 0 goes on to the camera permission request.
                if (userBean != null && !TextUtils.isEmpty(userBean.getId())) {
                    if (freeCount > 0 || userBean.getDay() >= 1) {
                        PermissionTool.requestPermissions(getContext(), PermissionTool.CAMERA_PERMISSIONS, "是否同意获取相机权限，需要相机权限进行拍照，用于接下来的处理。", () -> {
                            // Inside the permission callback the presenter's translation mode is
                            // reset. A single-select camera capture then goes straight to
                            // handleSelectedMedia with true, not through onActivityResult.
                            mPresenter.resetTranslationMode();
                            // 1 初始化
                            PictureSelectorHelper pictureSelectorHelper = new PictureSelectorHelper();
                            // 2 设置可以多选还是单选
                            pictureSelectorHelper.setMultiSelect(false);
                            // 3 打开相机
                            pictureSelectorHelper.openCamera(getContext(), localMedia -> {
                                mPresenter.handleSelectedMedia(localMedia, true);
                            });
                        });
                    } else {
                        mPresenter.showVipDialog();
                    }
                } else {
                    ARouter.getInstance().build("/ocr/login")
                            .navigation(getActivity(), 300);
                }
                break;
            case R.id.albumTranslationIv:// 相册翻译
                // Uses the same gate as the camera case. It asks for the permissions from
                // getStoragePermissions and opens a multi-select gallery whose picks also go to
                // handleSelectedMedia with true.
                if (userBean != null && !TextUtils.isEmpty(userBean.getId())) {
                    if (freeCount > 0 || userBean.getDay() >= 1) {
                        PermissionTool.requestPermissions(getContext(), PermissionTool.getStoragePermissions(getContext(), 1), "是否同意获取媒体权限，需要媒体权限获取图片，用于接下来的处理。", () -> {
                            mPresenter.resetTranslationMode();
                            // 1 初始化
                            PictureSelectorHelper pictureSelectorHelper = new PictureSelectorHelper();
                            // 2 设置可以多选还是单选
                            pictureSelectorHelper.setMultiSelect(true);
                            // 3 打开相册
                            pictureSelectorHelper.openGallery(getContext(), localMedia -> {
                                mPresenter.handleSelectedMedia(localMedia, true);

                            });
                        });
                    } else {
                        mPresenter.showVipDialog();
                    }


                } else {
                    ARouter.getInstance().build("/ocr/login").navigation(getActivity(), 300);
                }
                break;
            // Opens PromoteWebActivity with no login or free-count check. initData hides
            // ivPromote, so a click arrives only if the view is shown again.
            case R.id.iv_promote://跳推广集合页
                PromoteWebActivity.launch(getContext(), "http://admin.example/prompte/appList.html?packages=com.renlalio.ocrtextrecognition");
                break;
        }
    }

    @Override
    public FragmentActivity getContext() {
        return getActivity();
    }


}
