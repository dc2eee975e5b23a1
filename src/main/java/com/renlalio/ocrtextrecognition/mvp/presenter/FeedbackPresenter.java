/*
 * Backs a feedback and profile screen. loadUserInfo fills the view from the cached user and free
 * count. submitFeedback validates two text inputs and sends them through the model. editNickname
 * takes a name from a dialog and sends it through the model. A new image goes through three steps:
 * selectImage asks for storage permission and opens a single-choice gallery, uploadImage sends the
 * file through QiniuUploader, and its success callback hands the returned end path to
 * uploadAvatar, which posts it and updates the cached user. onDestroy clears application and
 * errorHandler, so no call may follow it.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.LoadingTransformer;
import com.renlalio.ocrtextrecognition.app.utils.PermissionTool;
import com.renlalio.ocrtextrecognition.app.utils.PictureSelectorHelper;
import com.renlalio.ocrtextrecognition.app.utils.QiniuUploader;
import com.renlalio.ocrtextrecognition.app.utils.RetrofitFactory;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.FeedbackView;
import com.renlalio.ocrtextrecognition.contract.IFeedbackModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UploadStepJson;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.InputBoxDialog;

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

public class FeedbackPresenter extends BasePresenter<IFeedbackModel, FeedbackView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public FeedbackPresenter(IFeedbackModel model, FeedbackView rootView) {
        super(model, rootView);
    }

    /** The view for this package's subscribers: mRootView is protected in another package. */
    FeedbackView view() {
        return mRootView;
    }


    /**
     * Returns without updating the view when no user or user id is cached.
     */
    public void loadUserInfo() {
        UserBean userBean = AppCache.getUserBean();
        if (userBean == null || TextUtils.isEmpty(userBean.getId())) {
            return;
        }
        // The nickname goes to showPhone and the image to showName, as the view's method names
        // stand.
        mRootView.showPhone(userBean.getNickName());
        mRootView.showName(userBean.getUser_Img());
        // The text is chosen by case. Day 5 fills feedback_member_day with "5". Day 0 with free
        // count 3 shows the fixed label followed by 3. Day 0 with free count 0 shows
        // personal_default_vipTime.
        if (userBean.getDay() > 0) {
            String format = String.format(application.getString(R.string.feedback_member_day), userBean.getDay() + "");
            mRootView.showEmail(format);
        } else {
            int freeCount = AppCache.getFreeCount();
            if (freeCount > 0 && userBean.getDay() < 1) {
                mRootView.showEmail("免费使用次数：" + freeCount);
            } else {
                mRootView.showEmail(application.getString(R.string.personal_default_vipTime));
            }
        }
    }


    public void selectImage() {
        //获取媒体权限
        PermissionTool.requestPermissions(mRootView.getActivity(),
                PermissionTool.getStoragePermissions(mRootView.getActivity(), 1),
                "是否同意获取媒体权限，需要媒体权限获取图片，用于接下来的处理。",
                () -> {
                    PictureSelectorHelper pictureSelectorHelper = new PictureSelectorHelper();
                    pictureSelectorHelper.setMultiSelect(false);
                    // Multi-select is off, and only the first picked item's available path is
                    // passed on to uploadImage.
                    pictureSelectorHelper.openGallery(mRootView.getActivity(),
                            list -> uploadImage(list.get(0).getAvailablePath()));
                });
    }

    public void submitFeedback() {
        // The contact text comes from getNickName and the content from getPhone.
        String contact = mRootView.getNickName();
        String content = mRootView.getPhone();
        // trim() makes whitespace-only input count as empty. The contact is checked first, so at
        // most one toast shows.
        if (TextUtils.isEmpty(contact.trim())) {
            ToastUtils.showToast(R.string.feedback_fill_contact);
            return;
        }
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showToast(R.string.feedback_content_not_empty);
            return;
        }
        // RetryWithDelay(2, 1) resubscribes after an error, up to two more times with a one-second
        // delay. The first subscribeOn(io) decides where the request itself runs.
        mModel.feedback(contact, SystemUtils.getAppName(), content)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LoadingTransformer.bind(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean result) {
                        Log.d(TAG, "onNext: " + result);
                        ToastUtils.showToast(R.string.feedback_information_submit_success);
                        // On success the screen closes right after the toast.
                        mRootView.killMyself();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    private void uploadAvatar(String imgPath) {
        // A null path from the upload step stops here with a toast and no request is sent.
        if (imgPath == null) {
            ToastUtils.showToast("图片不能为空");
            return;
        }
        // The user is read once and captured by the observer, so the same object is updated and
        // saved on success.
        UserBean userBean = AppCache.getUserBean();
        mRootView.showLoading();
        // Uses a service built by RetrofitFactory for this call instead of going through mModel.
        RetrofitFactory.createService(Api.class, "http://photograph.example/")
                .updateAvatar(userBean.getAccount(), SystemUtils.getAppName(), imgPath)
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
                            // ResponseBody.string() reads the whole body and can be called only
                            // once.
                            String body = responseBody.string(); // 将ResponseBody转换为字符串
                            JSONObject jsonObject = new JSONObject(body);
                            // If "code" holds a JSON object, that is the success shape carrying
                            // User_Img. Any other value is shown as a toast message. When the key
                            // is missing, nothing is shown.
                            if (jsonObject.has("code")) {
                                Object code = jsonObject.get("code");
                                if (code instanceof JSONObject) {
                                    JSONObject userData = jsonObject.getJSONObject("code");
                                    String userImg = userData.getString("User_Img");
                                    ToastUtils.showToast(R.string.personal_modify_success);
                                    mRootView.showName(userImg);
                                    userBean.setUser_Img(userImg);
                                    AppCache.setUserBean(userBean);
                                    // Posted only after the new image is saved to AppCache, so
                                    // subscribers that read the cache see it.
                                    EventBus.getDefault().post(new MessageEvent(3));
                                } else {
                                    ToastUtils.showToast(jsonObject.getString("code"));
                                }
                            }
                        } catch (IOException e) {
                            // Read and parse failures only print a stack trace and show no
                            // message.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void editNickname() {
        InputBoxDialog.InputBoxBuilder builder = new InputBoxDialog.InputBoxBuilder(mRootView.getActivity());
        builder.create().show();
        builder.setConfirmListener((dialog, which) -> {
            String nickName = builder.getInputText();
            // An empty name only shows a toast, and the request is skipped.
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showToast(R.string.personal_nickname_not_blank);
            } else {
                UserBean userBean = AppCache.getUserBean();
                mModel.editNickName(userBean.getId(), nickName, SystemUtils.getAppName())
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 1))
                        .doOnSubscribe(disposable -> {
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                        })
                        .compose(LoadingTransformer.bind(mRootView))
                        .subscribe(new FeedbackNickNameEditSubscriber(this, errorHandler, userBean, nickName, dialog));
            }
        });
    }

    public void uploadImage(String imgPath) {
        // A one-element list is uploaded, with an empty string as the second constructor argument.
        List<UploadStepJson> imgList = new ArrayList<>();
        imgList.add(new UploadStepJson(imgPath, ""));
        QiniuUploader qiniuUploader = new QiniuUploader(imgList, new QiniuUploader.UploadCallback() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(List<UploadStepJson> list) {
                // Only the first result is used, matching the single image queued above.
                UploadStepJson stepJson = list.get(0);
                String endPath = stepJson.getEndPath();
                uploadAvatar(endPath);
            }

            @Override
            public void onError(String s) {
            }
        });
        qiniuUploader.startUpload();
    }

}
