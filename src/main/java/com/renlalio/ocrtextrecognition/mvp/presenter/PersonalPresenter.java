/*
 * Runs the personal-info screen, reading the cached user from AppCache to show either default
 * placeholders or the nickname, avatar and membership text, and writing changes back to that
 * cache. Changing the avatar is a chain: pickAvatar asks for storage permission and opens the
 * gallery, uploadImage sends the file through QiniuUploader, and uploadAvatar posts the resulting
 * path to the server. Nickname edits, the VIP lookup and account logoff go through the model. Each
 * request runs on the io scheduler, is observed on the main thread, is retried and drives the
 * view's loading indicator. The confirm popup shares the isLogout flag between showConfirmPopup
 * and onViewInflated.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.PermissionTool;
import com.renlalio.ocrtextrecognition.app.utils.LoadingTransformer;
import com.renlalio.ocrtextrecognition.app.utils.PictureSelectorHelper;
import com.renlalio.ocrtextrecognition.app.utils.QiniuUploader;
import com.renlalio.ocrtextrecognition.app.utils.RetrofitFactory;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.IPersonalModel;
import com.renlalio.ocrtextrecognition.contract.PersonalView;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.Resp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UploadStepJson;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipInfoResp;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.InputBoxDialog;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.DropdownPopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalPresenter extends BasePresenter<IPersonalModel, PersonalView> implements DropdownPopup.OnViewInflatedListener {
    /**
     * Passed to every ErrorHandleSubscriber here; onDestroy sets it and application to null.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * Kept so that a second showConfirmPopup while one is showing returns early, and so both popup
     * buttons can dismiss it.
     */
    private DropdownPopup popupDialog;
    /**
     * True means the confirm button only clears the local user; false means it also calls
     * logoffAccount first.
     */
    private boolean isLogout = true;
    UserBean currentUser;

    public PersonalPresenter(IPersonalModel model, PersonalView rootView) {
        super(model, rootView);
    }

    /** The view for this package's subscribers: mRootView is protected in another package. */
    PersonalView view() {
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * 上传头像到服务器
     */
    private void uploadAvatar(String filePath) {
        // A null path reaches here when the uploader's first entry has no end path; the user sees
        // the failure toast and no request is sent.
        if (filePath == null) {
            ToastUtils.showToast("图片上传失败");
            return;
        }
        UserBean user = AppCache.getUserBean();
        mRootView.showLoading();
        // This request goes through a Retrofit service built for the upload host, not through
        // mModel like the other calls.
        Api service = RetrofitFactory.createService(Api.class, "http://upload.example/");
        // RetryWithDelay(2, 1) resubscribes up to twice, one second apart, before onError shows
        // the failure toast.
        service.updateAvatar(user.getAccount(), SystemUtils.getAppName(), filePath)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LoadingTransformer.bind(mRootView))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body once, so it is parsed from the local
                            // copy.
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // The shape of "code" decides the case: an object such as
                            // {"code":{"User_Img":...}} is success, while a plain value is a
                            // server message shown as a toast.
                            if (jsonObject.has("code")) {
                                Object code = jsonObject.get("code");
                                if (code instanceof JSONObject) {
                                    JSONObject userData = jsonObject.getJSONObject("code");
                                    String userImg = userData.getString("User_Img");
                                    ToastUtils.showToast(R.string.personal_modify_success);
                                    // showError is the same view call loadUserInfo uses to show
                                    // the avatar from the image URL.
                                    PersonalPresenter.this.mRootView.showError(userImg);
                                    user.setUser_Img(userImg);
                                    AppCache.setUserBean(user);
                                    // MessageEvent(3) is also posted after the popup resets the
                                    // user, so subscribers reload from the cache that was just
                                    // written.
                                    EventBus.getDefault().post(new MessageEvent(3));
                                } else {
                                    String message = jsonObject.getString("code");
                                    ToastUtils.showToast(message);
                                }
                            } else {
                                ToastUtils.showToast(R.string.personal_edit_icon_fail);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(R.string.personal_edit_icon_fail);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 弹出修改昵称对话框
     */
    public void showEditNickNameDialog() {
        InputBoxDialog.InputBoxBuilder  builder = new InputBoxDialog.InputBoxBuilder(mRootView.getContext());
        builder.create().show();

        // The listener reads the builder's input only when confirm is pressed, so it sees what was
        // typed after the dialog opened.
        builder.setConfirmListener((dialog, which) -> {
            String text = builder.getInputText();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast(R.string.personal_nickname_not_blank);
            } else {
                // The cached user is re-read at confirm time so the id sent is that of whoever is
                // logged in now.
                currentUser = AppCache.getUserBean();
                mModel.editNickName(currentUser.getId(), text, SystemUtils.getAppName())
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 1))
                        .doOnSubscribe(disposable -> {

                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {

                        })
                        .compose(LoadingTransformer.bind(mRootView))
                        .subscribe(new NicknameEditSubscriber(this, errorHandler, text, dialog));
            }
        });
    }

    public void loadUserInfo() {
        currentUser = AppCache.getUserBean();
        // An empty or missing id counts as logged out, which includes the blank user that the
        // popup's confirm button stores.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getId())) {
            /** 当前用户未登录 */
            mRootView.showDefaultAvatar();
            mRootView.showSuccess(application.getString(R.string.personal_default_user_name));
            mRootView.showWarning(application.getString(R.string.personal_default_vipTime));
        } else {
            /** 当前用户已经登录 */
            loadVipInfo();
            mRootView.showSuccess(currentUser.getNickName());
            mRootView.showError(currentUser.getUser_Img());
        }
    }

    public void loadVipInfo() {
        UserBean user = AppCache.getUserBean();
        // The same login check as loadUserInfo, so calling this while logged out sends nothing.
        if (user == null || TextUtils.isEmpty(user.getId())) {
            return;
        }
        mModel.getVipInfo(user.getAccount(), SystemUtils.getAppName())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LoadingTransformer.bind(mRootView))
                .subscribe(new ErrorHandleSubscriber<VipInfoResp>(errorHandler) {
                    @Override
                    public void onNext(VipInfoResp vipInfoBase) {
                        // A logout while the request ran has replaced the cached user: that stays.
                        if (!user.getId().equals(AppCache.getUserBean().getId())) {
                            return;
                        }
                        // Only the first list entry counts; an empty list stores 0 days, which
                        // leads to the free-count or default text below.
                        if (!vipInfoBase.getList().isEmpty()) {
                            user.setDay(vipInfoBase.getList().get(0).getDay());
                        } else {
                            user.setDay(0);
                        }
                        AppCache.setUserBean(user);
                        // With 30 days, for example, the personal_member_day format receives "30".
                        if (user.getDay() > 0) {
                            mRootView.showWarning(String.format(application.getString(R.string.personal_member_day), user.getDay() + ""));
                        } else {
                            // useTime, the time since the stored open date, is only logged.
                            long useTime = System.currentTimeMillis() - AppCache.getOpenDate();
                            int freeCount = AppCache.getFreeCount();
                            if (freeCount > 0 && user.getDay() < 1) {
                                mRootView.showWarning("免费使用次数：" + freeCount);
                            } else {
                                mRootView.showWarning(application.getString(R.string.personal_default_vipTime));
                            }
                            Log.e(TAG, "onNext: " + useTime);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures are only logged, so the warning text keeps whatever it showed
                        // before.
                        Log.d(TAG, "onError: 错误");
                    }
                });
    }

    /**
     * 注销账户
     */
    public void logoffAccount() {
        // The account is read from the cache when this request is built, so the confirm handler
        // must call this before it replaces the cached user.
        mModel.logoff(SystemUtils.getAppName(), AppCache.getUserBean().getAccount())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LoadingTransformer.bind(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(errorHandler) {
                    @Override
                    public void onNext(Resp logoff) {
                        ToastUtils.showToast(R.string.personal_logoff_success);
                    }
                });
    }

    /**
     * 选择头像
     */
    public void pickAvatar() {
        // The permission list comes from PermissionTool; the gallery opens only from the callback
        // that runs after the request.
        String[] reqPermissions = PermissionTool.getStoragePermissions(mRootView.getContext(), 1);
        PermissionTool.requestPermissions(mRootView.getContext(), reqPermissions, "是否同意获取媒体权限，需要媒体权限获取图片，用于接下来的处理。", () -> {
            PictureSelectorHelper helper = new PictureSelectorHelper();
            helper.setMultiSelect(false);
            // Multi-select is off, so only the first result's path is uploaded.
            helper.openGallery(mRootView.getContext(), result -> {
                uploadImage(result.get(0).getAvailablePath());
            });
        });
    }

    /**
     * 上传图片
     */
    public void uploadImage(String path) {
       // Wraps the single path in a one-entry list for QiniuUploader, with an empty second
       // argument.
       List<UploadStepJson>uploads=new ArrayList<>();
       uploads.add(new UploadStepJson(path,""));
        QiniuUploader uploader = new QiniuUploader(uploads, new QiniuUploader.UploadCallback() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(List<UploadStepJson> list) {
                // The end path of the first entry is passed on to uploadAvatar, which handles
                // null.
                String path=list.get(0).getEndPath();
                Log.e(TAG, "success: "+path);
                uploadAvatar(path);
            }

            @Override
            public void onError(String msg) {
                // Upload errors show the uploader's own message.
                ToastUtils.showToast(msg);
            }
        });
        uploader.startUpload();

    }

    /**
     * 显示确认弹窗
     */
    public void showConfirmPopup(int layoutResId, View parentView, boolean isLogout) {
        // The flag is set before the showing check, so it changes even when an open popup makes
        // this return; the confirm click reads it only when pressed.
        this.isLogout = isLogout;
        if (popupDialog != null && popupDialog.isShowing()) {
            return;
        }
        DropdownPopup.DropdownPopupBuilder popupBuilder = new DropdownPopup.DropdownPopupBuilder(mRootView.getContext());
        popupBuilder.setContentView(layoutResId);
        popupBuilder.setBackgroundAlpha(0.5f);
        popupBuilder.setFocusable(true);
        popupBuilder.setAnimationStyle(R.style.PopInAnimal);
        // Registering this presenter means onViewInflated wires the buttons of the layout passed
        // in.
        popupBuilder.setOnViewInflatedListener(this);
        popupDialog = popupBuilder.build();
        popupDialog.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onViewInflated(View view, int layoutResId) {
        // The layout given to showConfirmPopup must contain dialog_confirm, dialog_cancel and
        // tipTv.
        Button confirm = view.findViewById(R.id.dialog_confirm);
        Button cancel = view.findViewById(R.id.dialog_cancel);
        TextView tipTv = view.findViewById(R.id.tipTv);
        if (isLogout) {
            tipTv.setText(R.string.person_sure_logout);
        } else {
            tipTv.setText(R.string.person_sure_logoff);
        }
        // Logout and logoff share the reset below, and logoff adds only the server call before it.
        confirm.setOnClickListener(v -> {
            if (!isLogout) {
                logoffAccount();
            }
            popupDialog.dismiss();
            mRootView.showDefaultAvatar();
            mRootView.showSuccess(application.getString(R.string.personal_default_user_name));
            mRootView.showWarning(application.getString(R.string.personal_default_vipTime));
            // Only the nickname is set on the new user; loadUserInfo and loadVipInfo decide login
            // by whether the cached id is empty.
            currentUser = new UserBean();
            currentUser.setNickName(application.getString(R.string.personal_default_user_name));
            AppCache.setUserBean(currentUser);
            EventBus.getDefault().post(new MessageEvent(3));
        });

        // Cancel only closes the popup and leaves the cache and view unchanged.
        cancel.setOnClickListener(v -> popupDialog.dismiss());
    }
}
