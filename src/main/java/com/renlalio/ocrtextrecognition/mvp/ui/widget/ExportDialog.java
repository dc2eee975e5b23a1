/*
 * A share dialog whose builder inflates the export layout and routes four platform buttons either
 * straight to shareTo or, for the audio type, through speech synthesis first. A radio group sets
 * shareType, which decides whether shareTo sends text, an image file URI or an audio file URI.
 * Each platform maps to an app package that must be installed; shareTo restricts the ACTION_SEND
 * intent to that package and launches a chooser. create() must run before any click or
 * setControlsVisible call, because the views and the loading dialog are created there. The text,
 * image path and audio title setters must be called before the user taps a platform.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.model.SpeechSynthesizer2;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;

import java.io.File;

/*
 * 分享Dialog类
 */
public class ExportDialog extends Dialog {
    /**
     * The theme is supplied by the caller; the builder passes R.style.Postdialog.
     */
    public ExportDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The builder is also the click listener for the platform views, so its fields hold all share
     * state.
     */
    public static class ShareDialogBuilder implements View.OnClickListener {
        // 上下文对象
        private Context context;
        // 对话框
        private ExportDialog dialog;
        // 分享的类型，分享图片或者文字
        private String shareType = "文字"; // 默认分享类型为文字
        // 返回按钮
        private TextView closeView;
        // 微信
        private TextView wxView;
        // QQ
        private TextView qqView;
        // QQ空间
        private TextView qzoneView;
        // 微博
        private TextView weiboView;
        // 选择的分享类型为图片
        private RadioButton imageRadio;
        //分享的类型单选按钮
        private RadioGroup typeGroup;
        // 全部分享控件
        private View shareView;
        // 分享的文字
        private String shareText = "";
        // 分享音频的标题
        private String audioTitle = "";
        // 分享图片的路径
        private String imagePath = "";
        //分享音频的路径
        private String audioPath = "";
        // 加载
        private Dialog loadingDialog;

        /**
         * Stores only the context; views, the dialog and the loading dialog are created in
         * create().
         */
        public ShareDialogBuilder(Context context){
            this.context = context;
        }

        /**
         * 分享到对应的平台
         */
        @SuppressLint("WrongConstant")
        private void shareTo(String platform) {
            // Empty text blocks only the text type; image and audio paths are not checked here.
            if ("文字".equals(shareType) && TextUtils.isEmpty(shareText)) {
                ToastUtils.showToast("请输入分享的文字内容！");
                return;
            }

            // 分享
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // 对应的平台
                if ("QQ".equals(platform)) {
                    // Each branch first checks that the target package is installed and returns
                    // with a toast if not; setPackage then limits the chooser to that one app.
                    if (!CommonUtils2.isInstalled(context, "com.tencent.mobileqq")) {
                        ToastUtils.showToast("您还没有安装QQ！");
                        return;
                    }
                    shareIntent.setPackage("com.tencent.mobileqq");
                } else if ("QQ空间".equals(platform)) {
                    if (!CommonUtils2.isInstalled(context, "com.qzone")) {
                        ToastUtils.showToast("您还没有安装QQ空间！");
                        return;
                    }
                    shareIntent.setPackage("com.qzone");
                } else if ("微信".equals(platform) || "朋友圈".equals(platform)) {
                    if (!CommonUtils2.isInstalled(context, "com.tencent.mm")) {
                        ToastUtils.showToast("您还没有安装微信！");
                        return;
                    }
                    shareIntent.setPackage("com.tencent.mm");
                } else if ("新浪微博".equals(platform)) {
                    if (!CommonUtils2.isInstalled(context, "com.sina.weibo")) {
                        ToastUtils.showToast("您还没有安装新浪微博！");
                        return;
                    }
                    shareIntent.setPackage("com.sina.weibo");
                } else {
                    ToastUtils.showToast("出现异常，请重试！");
                }

                // 选择的分享类型
                if ("文字".equals(shareType)) {
                    // shareType holds a single value, so at most one of the three type blocks
                    // below fills the intent.
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "OCR文字识别的分享：\n" + shareText);
                }
                if ("图片".equals(shareType)) {
                    // The authority string must match the FileProvider declared for this app, or
                    // getUriForFile throws and the catch dismisses the loading dialog with a toast.
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM
                            , FileProvider.getUriForFile(context, "com.renlalio.ocrtextrecognition.fileProvider", new File(imagePath)));
                }
                if ("音频".equals(shareType)) {
                    Uri outputUri;
                    // From API 23 the file is shared through the FileProvider authority; older
                    // versions use a plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android6.0的版本
                        outputUri = FileProvider.getUriForFile(context, "com.renlalio.ocrtextrecognition.fileProvider", new File(audioPath));
                    } else {
                        outputUri = Uri.fromFile(new File(audioPath));
                    }
                    // setFlags replaces any flags already on the intent rather than adding to
                    // them.
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, outputUri);
                    shareIntent.setType("audio/*");
                }

                // 开始分享
                context.startActivity(Intent.createChooser(shareIntent, "OCR文字识别的分享"));
                // Both dialogs are closed once the chooser starts; on an exception the
                // export dialog stays open.
                loadingDialog.dismiss();
                dialog.dismiss();
            } catch (Exception e) {
                // Catches FileProvider and startActivity failures alike; the export dialog stays
                // open so the user can retry.
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtils.showToast("出现异常，请重试！");
            }
        }

        /**
         * imageRadio is also registered here but matches no case, so tapping it does nothing in
         * this method; the radio group listener records its selection.
         */
        @Override
        public void onClick(View v) {
            // Exceptions from sharing or starting synthesis are printed and swallowed, so a tap
            // never crashes the dialog.
            try {
                switch (v.getId()){
                    // QQ空间
                    case R.id.dialog_share_kong:
                        // The audio type needs a synthesized file first, and shareAudio calls
                        // shareTo once that file exists; the other types share at once.
                        if ("音频".equals(shareType)) {
                            shareAudio(shareText, audioTitle, "QQ空间");
                        } else {
                            shareTo("QQ空间");
                        }
                        break;
                    // QQ
                    case R.id.dialog_share_qq:
                        if ("音频".equals(shareType)) {
                            shareAudio(shareText, audioTitle, "QQ");
                        } else {
                            shareTo("QQ");
                        }
                        break;
                    // 新浪微博
                    case R.id.dialog_share_sinal:
                        if ("音频".equals(shareType)) {
                            shareAudio(shareText, audioTitle, "新浪微博");
                        } else {
                            shareTo("新浪微博");
                        }
                        break;
                    // 微信
                    case R.id.dialog_share_wx:
                        if ("音频".equals(shareType)) {
                            shareAudio(shareText, audioTitle, "微信");
                        } else {
                            shareTo("微信");
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 设置音频的标题
         */
        public void setAudioTitle(String audioTitle){
            this.audioTitle = audioTitle;
        }

        /**
         * 根据分享的类型，显示和隐藏相对应的view
         */
        public void setControlsVisible(boolean flag){
            // Passing false hides the image option and the share view; passing true changes
            // nothing, so visibility stays as in the layout. Call only after create().
            if (!flag){
                // 隐藏图片的控件
                imageRadio.setVisibility(View.GONE);
                shareView.setVisibility(View.GONE);
            }
        }

        /**
         * 设置分享的文字内容
         */
        public void setShareText(String text){
            this.shareText = text;
        }

        /**
         * 设置分享的图片路径
         */
        public void setImagePath(String imagePath){
            this.imagePath = imagePath;
        }

        /**
         * 创建分享对话框
         */
        @SuppressLint("InflateParams")
        public ExportDialog create(){

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //这里需要style文件
            dialog = new ExportDialog(context, R.style.Postdialog);
            View layout = inflater.inflate(R.layout.dialog_export, null);
            try {
                // The loading dialog is needed by both shareTo and shareAudio, so they depend on
                // create() having run.
                loadingDialog = CommonUtils2.createLoadingDialog(context);
                shareView = layout.findViewById(R.id.dialog_share_view);
                imageRadio = layout.findViewById(R.id.dialog_share_img);
                typeGroup = layout.findViewById(R.id.dialog_share_rg);
                closeView = layout.findViewById(R.id.dialog_share_close);
                wxView = layout.findViewById(R.id.dialog_share_wx);
                qqView = layout.findViewById(R.id.dialog_share_qq);
                qzoneView = layout.findViewById(R.id.dialog_share_kong);
                weiboView = layout.findViewById(R.id.dialog_share_sinal);

                // The four platform views share this one listener and are told apart by view id in
                // onClick.
                imageRadio.setOnClickListener(this);
                wxView.setOnClickListener(this);
                qqView.setOnClickListener(this);
                qzoneView.setOnClickListener(this);
                weiboView.setOnClickListener(this);

                // 选择分享类型的监听事件
                typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Any checked id other than the image and text buttons is treated as
                        // audio.
                        if (checkedId == R.id.dialog_share_img){
                            shareType = "图片";
                        }else if (checkedId == R.id.dialog_share_text) {
                            shareType = "文字";
                        }else{
                            shareType = "音频";
                        }
                    }
                });

                // 关闭的监听事件
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only dismisses; the builder's fields and share type stay as they
                        // were.
                        dialog.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 将dialog加载上去
            dialog.addContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // setContentView replaces the content that addContentView just added, so these
            // screen-width params are the ones that take effect.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(CommonUtils2.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(layout,params);

            return dialog;
        }

        /**
         * 进行语音合成，并进行分享
         * @param audioPlatform 分享到哪个平台
         * @param audioTitle 音频的标题
         * @param audioText 需要合成音频的文字
         */
        private void shareAudio(String audioText, String audioTitle, String audioPlatform) {
            // Shown on the calling thread; it is dismissed once synthesis ends or by the catch below.
            loadingDialog.show();
            // Copied into final locals so the anonymous Runnable can capture them.
            final String text = audioText;
            final String title = audioTitle;
            final String platform = audioPlatform;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A new synthesizer per share; audioPath is written on this worker thread, and
                    // shareTo runs on the same thread right after, so it reads the new path.
                    SpeechSynthesizer2 speechSynthesizer = new SpeechSynthesizer2();
                    try {
                        speechSynthesizer.synthesize(text, title, true, false);
                        audioPath = speechSynthesizer.getOutputPath();
                        loadingDialog.dismiss();
                        shareTo(platform);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure nothing is shared and no toast is shown; only the loading
                        // dialog is closed.
                        loadingDialog.dismiss();
                    }
                }
            }).start();
        }
    }
}
