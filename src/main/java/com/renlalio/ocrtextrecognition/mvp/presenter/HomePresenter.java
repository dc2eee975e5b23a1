/*
 * Handles the home screen's language grid and the image capture that follows a tap on it. A tap
 * first checks the cached login and usage allowance: it opens the login screen, the VIP dialog or
 * the camera/album popup. The popup's buttons request a permission, record the tapped position in
 * the model and open the picker. A single picked image goes through a Luban compression loop until
 * its format and size pass the checks or the attempts run out; several images skip compression.
 * The resulting WordModel list then decides which result screen opens.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.FileToBase64Utils;
import com.renlalio.ocrtextrecognition.app.utils.PermissionTool;
import com.renlalio.ocrtextrecognition.app.utils.PictureSelectorHelper;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.HomeView;
import com.renlalio.ocrtextrecognition.contract.IHomeModel;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LanguageListBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TextTranslationBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.LanguageGridAdapter;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.DropdownPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Registers itself with DropdownPopup as the inflation listener, so it can attach click handlers
 * to the popup's camera and album buttons once the layout exists.
 */
public class HomePresenter extends BasePresenter<IHomeModel, HomeView> implements DropdownPopup.OnViewInflatedListener {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    /**
     * Replaced on each grid tap by the user cached in AppCache, so this initial empty bean is only
     * a placeholder until the first tap.
     */
    private UserBean user = new UserBean();
    private DropdownPopup popup;
    /**
     * Grid position of the last tapped language, kept between the tap and the popup button press
     * because the permission callbacks run later and read it from here.
     */
    private int pickType;

    @Inject
    public HomePresenter(IHomeModel model, HomeView rootView) {
        super(model, rootView);
        // The counter starts at 1; compressUntilValid stops compressing once it reaches 5.
        compressAttempts = 1;
    }

    /**
     * 初始化语言选择网格列表
     */
    public void initLanguageGrid(RecyclerView languageRecycler) {
        List<LanguageListBean> list = mModel.getLanguageList();
        LanguageGridAdapter adapter;
        // Three columns per row; the adapter's click position indexes into the same list returned
        // by getLanguageList.
        languageRecycler.setLayoutManager(new GridLayoutManager(mRootView.getContext(), 3));
        adapter = new LanguageGridAdapter(mRootView.getContext(), list);
        languageRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((viewHolder, position) -> {
            long today = System.currentTimeMillis();
            long currDate = AppCache.getOpenDate();

            // Re-read on every tap so a login or VIP change made on another screen is seen without
            // rebuilding the grid.
            user = AppCache.getUserBean();
            if (user == null || TextUtils.isEmpty(user.getId())) {//未登录
                // Opens login with request code 300, matching the result code LoginPresenter sets
                // after a successful login.
                ARouter.getInstance().build("/ocr/login").navigation(mRootView.getContext(), 300);
            } else {//已经登录
                // Blocked only when both limits are used up: for example free count 0 with day 3
                // still opens the popup, while free count 0 with day 0 shows the VIP dialog.
                if (AppCache.getFreeCount() <= 0 && user.getDay() < 1) {
                    showVipDialog();
                } else
                    showSelectPopup(position);
            }
        });

    }

    /**
     * Puts the model back in mode 0 with the flag set, the same call the popup buttons make with
     * the tapped position.
     */
    public void resetTranslationMode() {
        mModel.setTextTranslationModel(0, true);
    }

    /**
     * vip dialog
     */
    public void showVipDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mRootView.getContext(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(application.getString(R.string.home_vip_dialog_title));
        sweetAlertDialog.setContentText(application.getString(R.string.home_vip_dialog_content));
        // Confirm dismisses before navigating so the dialog does not stay over the VIP screen;
        // cancel only dismisses.
        sweetAlertDialog
                .setConfirmButton(application.getString(R.string.home_vip_dialog_open),
                        sweetDialog -> {
                            sweetDialog.dismiss();
                            ARouter.getInstance().build("/ocr/vipCenter").navigation();
                        })
                .setCancelButton(application.getString(R.string.home_vip_dialog_cancel),
                        Dialog::dismiss)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected Application after the base cleanup, so showVipDialog must not run
        // after destroy.
        this.application = null;
    }

    /**
     * show select pop
     */
    private void showSelectPopup(int position) {
        pickType = position;
        // A new popup is built only when none is visible, so repeated taps cannot stack popups;
        // pickType is still updated either way.
        if (popup == null || !popup.isShowing()) {
            DropdownPopup.DropdownPopupBuilder builder = new DropdownPopup.DropdownPopupBuilder(mRootView.getContext());
            builder.setContentView(R.layout.popup_home_select);
            builder.setBackgroundAlpha(0.5f);
            builder.setOnViewInflatedListener(this);
            builder.setFocusable(true);
            builder.setAnimationStyle(R.style.PopInAnimal);
            popup = builder.build();
            // Anchored to the activity's decor view and centered, so it covers the whole window
            // regardless of which cell was tapped.
            popup.showAtLocation(mRootView.getContext().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

    }

    /**
     * 打开文字识别或者翻译结果
     */
    private void openWordResult(List<WordModel> wordModels, boolean isTranslation) {
        // Fewer than two entries means a single image: that WordModel goes straight to the text or
        // translation screen.
        if (wordModels.size() < 2) {
            if (isTranslation) {
                ARouter.getInstance().build("/ocr/translation")
                        .withSerializable("wordBean", wordModels.get(0)).navigation();
            } else {
                ARouter.getInstance().build("/ocr/textContent").withSerializable("wordBean", wordModels.get(0)).navigation();
            }
        } else {
            // Several images are passed to the list screen as paths only, together with the
            // translation flag, not as WordModel objects.
            ArrayList<String> filePaths = new ArrayList<>();
            for (WordModel wordModel : wordModels) {
                filePaths.add(wordModel.getImg_path());
            }
            ARouter.getInstance()
                    .build("/ocr/wordList")
                    .withStringArrayList("tempPath", filePaths)
                    .withBoolean("isTranslation", isTranslation)
                    .navigation();
        }
    }

    @Override
    public void onViewInflated(View view, int position) {
        ImageView photograph = view.findViewById(R.id.photographIv);
        ImageView album = view.findViewById(R.id.albumIv);
        // The popup is dismissed before the permission prompt so the prompt is not drawn under it.
        photograph.setOnClickListener(v -> {
            popup.dismiss();
            PermissionTool.requestPermissions(mRootView.getContext(), PermissionTool.CAMERA_PERMISSIONS,
                    "是否同意获取相机权限，需要相机权限进行拍照，用于接下来的处理。", () -> {
                            // Records the tapped position in the model before the picker opens, so
                            // the media handler reads the matching recognition types.
                            mModel.setTextTranslationModel(pickType, true);
                            PictureSelectorHelper pictureSelectorHelper = new PictureSelectorHelper();
                            pictureSelectorHelper.setMultiSelect(false);
                            // The camera is single-select, so the callback gets one item and takes
                            // the compression branch of handleSelectedMedia.
                            pictureSelectorHelper.openCamera(mRootView.getContext(), localMedia -> {
                                Log.e(TAG, "getChildView: " + localMedia.get(0).getAvailablePath());
                                handleSelectedMedia(localMedia, false);
                            });
                    });
        });
        album.setOnClickListener(v -> {
            popup.dismiss();
            PermissionTool.requestPermissions(mRootView.getContext(),
                    PermissionTool.getStoragePermissions(mRootView.getContext(), 1),
                    "是否同意获取媒体权限，需要媒体权限获取图片，用于接下来的处理。", () -> {
                        mModel.setTextTranslationModel(pickType, true);
                        PictureSelectorHelper pictureSelectorHelper = new PictureSelectorHelper();
                        // The album allows several picks; more than one skips compression and goes
                        // to the list screen.
                        pictureSelectorHelper.setMultiSelect(true);
                        pictureSelectorHelper.openGallery(mRootView.getContext(), localMedia -> handleSelectedMedia(localMedia, false));
                    });
        });
    }

    public void handleSelectedMedia(List<LocalMedia> mediaList, boolean isTranslation) {
        List<WordModel> wordModels = new ArrayList<>();

        // Resets the attempt counter because it is shared between runs and would otherwise carry
        // over from a previous image.
        if (mediaList.size() < 2) {
            compressAttempts = 1;
            // The callback runs once, after the compression loop ends, with a usable path or an
            // empty string on error.
            compressUntilValid(mediaList.get(0).getAvailablePath(), new SuccessCallback() {
                @Override
                public void onSuccess(String path) {
                    TextTranslationBean bean = AppCache.getTextTranslationBean();
                    WordModel wordModel = new WordModel();

                    // An empty path is how compressFile reports a Luban error; it shows a toast
                    // and opens no screen.
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showToast("图片出现错误,请重试");
                        return;
                    }

                    wordModel.setImg_path(path);
                    // Each WordModel takes its two type values from the cached TextTranslationBean
                    // at the time the image is handled.
                    wordModel.setType(bean.getGsl_type());
                    wordModel.setBaodu_text_type(bean.getBsl_type());
                    wordModels.add(wordModel);
                    openWordResult(wordModels, isTranslation);
                }
            });
        } else {
            // Several images use their original paths without passing through the format and size
            // checks.
            TextTranslationBean bean;
            for (int i = 0; i < mediaList.size(); i++) {
                bean = AppCache.getTextTranslationBean();
                WordModel wordModel = new WordModel();

                wordModel.setImg_path(mediaList.get(i).getAvailablePath());
                wordModel.setType(bean.getGsl_type());
                wordModel.setBaodu_text_type(bean.getBsl_type());
                wordModels.add(wordModel);
            }
            openWordResult(wordModels, isTranslation);
        }
    }

    /**
     * Shared by compressUntilValid and compressFile across the asynchronous Luban callbacks; only
     * one single-image run should be active at a time.
     */
    int compressAttempts;

    private void compressFile(String path, SuccessCallback callback) {
        Luban.Builder compress = Luban.with(mRootView.getContext());

        compress.load(path);
        // Luban leaves files under 100 KB as they are, so a small file that fails the format check
        // is not shrunk further by the size setting.
        compress.ignoreBy(100);
        compress.setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String source) {
                // Keeps the source extension, taken from the last dot in the whole path, and falls
                // back to ".jpg" when no dot exists; the name comes from a "CMP_" prefix.
                int lastIndexOf = source.lastIndexOf(".");
                String extension = lastIndexOf != -1 ? source.substring(lastIndexOf) : ".jpg";
                String fileName = DateUtils.getCreateFileName("CMP_");
                return fileName + extension;
            }
        });
        compress.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String input) {
                // Any input that is not a GIF passes; a GIF passes only when it is also a local
                // image and not an http URL.
                return (PictureMimeType.isUrlHasImage(input) && !PictureMimeType.isHasHttp(input))
                        || !PictureMimeType.isUrlHasGif(input);
            }
        });
        compress.setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(String filePath, File compressedFile) {
                // Each compressed output is checked again, and if it still fails the loop
                // compresses that output, not the original.
                compressUntilValid(compressedFile.getAbsolutePath(), callback);
            }

            @Override
            public void onError(String filePath, Throwable e) {
                if (callback != null) {
                    // A compression error ends the loop with an empty path, which
                    // handleSelectedMedia turns into an error toast.
                    callback.onSuccess("");
                    return;
                }
            }
        });
        compress.launch();
    }

    public void compressUntilValid(String path, SuccessCallback callback) {
        // Both checks run on every pass; the path goes to the callback only when format and size
        // are both valid, or when the attempts run out.
        boolean isFormatValid = FileToBase64Utils.isFormatValid(path);
        boolean isSizeValid = FileToBase64Utils.isSizeValid(path);
        Log.e(TAG, "compressImage: " + path);
        if (isFormatValid && isSizeValid) {
            Log.e(TAG, "compressImage:11 ");
            callback.onSuccess(path);
        } else {
            // Starting from 1, attempts 2 to 5 each trigger one compression, so at most four
            // passes run; after that the last path is returned even if it still fails the checks.
            if (compressAttempts >= 5) {
                callback.onSuccess(path);
                return;
            }
            compressAttempts++;
            compressFile(path, callback);
        }
    }

    /**
     * Called both on success and on failure; an empty string marks failure, so callers must check
     * for it.
     */
    public interface SuccessCallback {
        void onSuccess(String compressedPath);
    }

}
