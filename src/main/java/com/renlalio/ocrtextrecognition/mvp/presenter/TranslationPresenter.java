/*
 * Presenter for a translation screen: it runs an image through a text-recognition request,
 * translates the recognized or edited text through Baidu translation, and reads text aloud through
 * one of three speech engines picked by language code. It also drives the font size, copy, export
 * and language-picker actions. Data flows from loadWordModel to recognizeImage, which stores the
 * result in AppCache history, then to resolveTargetLanguage, translate and translateViaBaidu,
 * which shows the result and calls submitTranslate. The source and target language names, the
 * cached TTS token and the last synthesized audio file are shared across calls.
 * bindSpeechCallbacks must run before TtsCaller is used, because it initializes TtsCaller and
 * installs the callbacks that hide the loading indicator.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalio.ttslibrary.TtsCaller;
import com.quadalio.ttslibrary.callback.TtsCallback;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.audio.AudioPlayer2;
import com.renlalio.ocrtextrecognition.app.audio.PlaybackListener;
import com.renlalio.ocrtextrecognition.app.speech.SpeechHelper;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.FileToBase64Utils;
import com.renlalio.ocrtextrecognition.app.utils.ContextHolder;
import com.renlalio.ocrtextrecognition.app.utils.Md5Utils;
import com.renlalio.ocrtextrecognition.app.utils.LoadingTransformer;
import com.renlalio.ocrtextrecognition.app.utils.TextToSpeechUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.app.utils.LanguageCodeUtils;
import com.renlalio.ocrtextrecognition.app.utils.ViewUtils;
import com.renlalio.ocrtextrecognition.contract.ITranslationModel;
import com.renlalio.ocrtextrecognition.contract.TranslationView;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.AliTtsResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.DiscernResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LanguageListBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TranslationResp;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.LanguageGridAdapter;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.LanguageListAdapter;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.DropdownPopup;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.ExportDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import timber.log.Timber;

public class TranslationPresenter extends BasePresenter<ITranslationModel, TranslationView> {
    private DropdownPopup popupWindow;
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Refreshed on every font change; getTextSize reports pixels, and dividing by scaledDensity
     * turns them back into the sp units that setTextSize expects.
     */
    private float density;
    private float textSize;
    private String pendingText = "";
    private String pendingLanguage = "";
    /**
     * Both language fields hold display names, not codes; applyLanguageChange and showExportDialog
     * convert them with LanguageCodeUtils.toLanguageCode.
     */
    String sourceLanguage = "自动检测";
    public String targetLanguage ="中文" ;

    /**
     * Picks the voice for the next line in continuous play: "abby" when true, otherwise "tomoka".
     * readAloud sets it false for Japanese.
     */
    boolean abbyVoice;
    boolean continuousPlay; // 连续朗读模式
    List<String> playQueue = new ArrayList<>(); // 播放队列
    int playIndex = 0; // 当前播放位置
    /**
     * Path of the last file produced by ttsPlayer, which playSpeech replays when the same text is
     * read again.
     */
    String audioPath;
    /**
     * Cached TTS token. tokenExpireTime is in epoch seconds, and isTokenValid compares it with the
     * clock before reusing the token.
     */
    String ttsTokenId;
    int tokenExpireTime;
    /**
     * Set only after synthesis succeeds, so a failed synthesis is retried on the next read instead
     * of replaying stale audio.
     */
    String lastText = "";

    TextToSpeechUtils ttsPlayer = new TextToSpeechUtils();


    public TranslationPresenter(ITranslationModel model, TranslationView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.application = null;
        // Both speech engines owned by this presenter are released here; the shared audio player
        // is only paused, in onPause, and lets go of this screen's listener.
        SpeechHelper.getInstance().release();
        ttsPlayer.release();
        AudioPlayer2.getInstance().setListener(null);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Installs the AudioPlayer2 listener, which onDestroy later clears.
        initPlayer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Stops all three engines when the screen leaves the foreground, so none keeps speaking in
        // the background.
        TtsCaller.getInstance().release();
        SpeechHelper.getInstance().pause();
        AudioPlayer2.getInstance().pause();
    }

    /**
     * Called after each non-empty translation. The reply is ignored, and any failure goes only to
     * rxErrorHandler.
     */
    private void submitTranslate() {
        // Same chain shape as the other requests: subscribeOn(io) nearest the source runs the call
        // on io, the later subscribeOn(mainThread) runs doOnSubscribe on the main thread, and
        // observeOn delivers results there. RetryWithDelay(2, 1) retries up to twice, one second
        // apart.
        mModel.addTranslate()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                //终止事件
                .doFinally(() -> {
                }).compose(LoadingTransformer.bind(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(rxErrorHandler){
                    @Override
                    public void onNext(BaseBean resp) {
                    }
                });
    }


    private void initPlayer() {
        AudioPlayer2.getInstance().init();
        // All callbacks are empty, so playback events cause no UI change here.
        AudioPlayer2.getInstance().setListener(new PlaybackListener() {
            @Override public void onPreparing() {

            }

            @Override public void onPlay() {

            }

            @Override public void onStop() {

            }

            @Override public void onError(String error) {

            }

            @Override public void onCompletion() {

            }
        });

    }


    /**
     * Returns false when no token has been fetched yet. Otherwise the token is valid while now is
     * before the expiry.
     */
    private boolean isTokenValid() {
        if (!TextUtils.isEmpty(ttsTokenId)) {
            // The seconds value is multiplied by 1000L as a long, so it cannot overflow int. For
            // example, an expiry of 100 becomes 100000 ms.
            Date tokenDate = new Date(tokenExpireTime * 1000L);
            Date nowDate = new Date(System.currentTimeMillis());
            boolean valid = nowDate.before(tokenDate);
            Log.e(TAG, "reloadToken: " + valid + "__expiretime_" + tokenExpireTime);
            return valid;
        } else {
            return false;
        }

    }
    public void loadWordModel(WordModel wordModel) {
        // A model without content has not been recognized yet and goes through OCR. One with
        // content is only cached as the last model and shown.
        if (TextUtils.isEmpty(wordModel.getContent())) {
            mRootView.showLoading();
            recognizeImage(wordModel);
        } else {
            AppCache.setLastWordModel(wordModel);
            mRootView.showSourceText(wordModel.getContent());
        }
    }

    public void recognizeImage(WordModel model) {
        /**
         * 获取文件
         */
        File file = new File(model.getImg_path());
        // The whole image is sent as a Base64 string, together with the cached Baidu token and the
        // recognition language from AppCache.
        String imgBase64 = FileToBase64Utils.encode(file);
        String languageType = AppCache.getTextTranslationBean().getBaidu_img();
        mModel.getDiscern(AppCache.getBaiduToken(), imgBase64, languageType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(LoadingTransformer.bind(mRootView))
                .subscribe(new ErrorHandleSubscriber<DiscernResp>(rxErrorHandler) {
                    @Override
                    public void onNext(DiscernResp resp) {
                        // A reply without words_result is treated as a failure and nothing is
                        // cached.
                        if (resp.getWords_result() == null) {
                            ToastUtils.showToast(R.string.text_content_network_error1);
                            mRootView.hideLoading();
                            return;
                        }
                        mRootView.hideLoading();
                        StringBuilder builder = new StringBuilder();
                        // Each recognized line is followed by a newline, so three lines give
                        // "a\nb\nc\n".
                        for (DiscernResp.Words_result wordsResult : resp.getWords_result()) {
                            builder.append(wordsResult.getWords());
                            builder.append("\n");
                        }
                        model.setContent(builder.toString());
                        // The date is stored as a millisecond string.
                        model.setDate(System.currentTimeMillis() + "");
                        mRootView.showSourceText(model.getContent());
                        AppCache.setLastWordModel(model);
                        List<WordModel> historyList = AppCache.getHistoryList();
                        historyList.add(0, model);
                        // 只保留最近 10 条记录
                        for (int i = historyList.size() - 1; i > 9; i--){
                            historyList.remove(i);
                        }
                        AppCache.setHistoryList(historyList);
                        String targetLanguage = resolveTargetLanguage(model);
                        mRootView.showPhonetic(application.getString(R.string.text_content_automatic_detection));
                        //调取翻译接口
                        translate("auto", targetLanguage);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // When the view is already gone, only a toast is shown. Otherwise
                        // rxErrorHandler handles the error and the loading indicator is hidden.
                        if (mRootView==null){
                            ToastUtils.showToast(R.string.text_content_network_error2);
                        }else {
                            super.onError(throwable);
                            mRootView.hideLoading();
                        }

                    }
                });

    }

    /**
     * Sets sourceLanguage from the model's type code and defaults the target to English. Only
     * English source text flips the target to Chinese. A type of "en" returns "zh", and any other
     * type returns "en".
     */
    public String resolveTargetLanguage(WordModel model) {
        sourceLanguage = LanguageCodeUtils.toLanguageName(model.getType());
        mRootView.showTargetText(application.getString(R.string.language_english));
        // The field gets the display name, while the local variable declared next shadows it and
        // carries the API code that is returned.
        targetLanguage = "英文";
        String targetLanguage = "en";
        if (model.getType().equals("en")) {
            targetLanguage = "zh";
            this.targetLanguage = "中文";
            mRootView.showTargetText(application.getString(R.string.language_chinese));
        }
        return targetLanguage;
    }

    public void enlargeText() {

        // 设置字体
        float fontSize;
        density = application.getResources().getDisplayMetrics().scaledDensity;
        textSize = mRootView.getSourceEditText().getTextSize();
        // The limit is in pixels. With scaledDensity 3 and a size of 48 px, the new size is 54 px,
        // which is set as 18 sp on both the source and target fields.
        if (textSize <= 100) {
            fontSize = textSize + 6;
            mRootView.getSourceEditText().setTextSize(fontSize / density);
            // 设置字体
            mRootView.getTargetEditText().setTextSize(fontSize / density);
        } else {
            ToastUtils.showToast(R.string.text_content_is_max);
        }
    }

    public void shrinkText() {

        // 设置字体
        float fontSize;
        density = application.getResources().getDisplayMetrics().scaledDensity;

        textSize = mRootView.getSourceEditText().getTextSize();
        // Mirror of enlargeText: sizes of 30 px or more shrink by 6 px. With scaledDensity 2 and
        // 40 px, the result is 34 px, set as 17 sp.
        if (textSize >= 30) {
            fontSize = textSize - 6;
            mRootView.getSourceEditText().setTextSize(fontSize / density);
            // 设置字体
            mRootView.getTargetEditText().setTextSize(fontSize / density);
        } else {
            ToastUtils.showToast(R.string.text_content_is_min);
        }
    }

    /**
     * Used after either language picker changes a selection. It converts both display names to
     * codes and stops any speech that belongs to the old text before translating again.
     */
    public void applyLanguageChange() {
        //重新发送网络请求
        mRootView.showLoading();
        String from = LanguageCodeUtils.toLanguageCode(sourceLanguage);
        String to = LanguageCodeUtils.toLanguageCode(targetLanguage);
        TtsCaller.getInstance().release();
        SpeechHelper.getInstance().stop();
        translate(from, to);
    }

    public void bindSpeechCallbacks() {
        // TtsCaller has to be initialized and given this listener before requestTtsAndPlay speaks.
        // Otherwise the loading indicator shown while a token is fetched is never hidden.
        TtsCaller.getInstance().init();

        TtsCaller.getInstance().setListener(new TtsCallback() {
            @Override
            public void start() {
                Timber.d(">>>start");
                mRootView.hideLoading();
            }

            @Override
            public void pause() {
                Timber.d(">>>pause");
                if (mRootView!=null)
                    mRootView.hideLoading();
            }

            @Override
            public void complete() {
                Timber.d(">>>end");
                mRootView.hideLoading();
                // In continuous mode, each finished line starts the next one in playQueue. The
                // chain stops once playIndex reaches the queue size.
                if (continuousPlay) {
                    playIndex++;
                    if (playIndex < playQueue.size()) {
                        String nextLine = playQueue.get(playIndex);
                        String name = abbyVoice ? "abby" : "tomoka";
                        requestTtsAndPlay(nextLine, name);
                    }
                }
            }

            @Override
            public void error(String error) {
                Timber.d(">>>error");
                mRootView.hideLoading();
            }
        });
    }


    /**
     * 使用百度翻译进行翻译
     */
    private void translateViaBaidu(String content, String from, String to) {
        // A free use is counted before the request is sent, whether or not the request later
        // succeeds.
        AppCache.useFreeCount();
        try {
            // The plain text is sent and signed as it is; Retrofit encodes the query.
            String baiduText = content;
            String baiduFrom = LanguageCodeUtils.toBaiduLanguageCode(from);
            String baiduTo = LanguageCodeUtils.toBaiduLanguageCode(to);
            // The salt is the current time in milliseconds, so each request gets a fresh
            // signature.
            String salt = "" + System.currentTimeMillis();
            String appId;
            String appSecret;
            //自己的信息
            appId = "YOUR_BAIDU_APP_ID";
            appSecret = "YOUR_BAIDU_APP_SECRET";
            // The signature is the lowercase MD5 of appId, text, salt and secret, concatenated in
            // that order. The request has to send the same text and salt that were signed.
            String signSource = appId + baiduText + salt + appSecret;
            String sign = Md5Utils.md5(signSource, "UTF-8").toLowerCase();
            Log.e(TAG, "baiduText: " + baiduText + "\n" + baiduFrom + "\n to:" + baiduTo + "\n appid:" + appId + "\n salt:" + salt + "\n sign:" + sign);

            mModel.getBaiduText(baiduText, baiduFrom, baiduTo, appId, salt, sign)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    }).compose(LoadingTransformer.bind(mRootView))
                    .subscribe(new ErrorHandleSubscriber<TranslationResp>(rxErrorHandler) {
                        @Override
                        public void onNext(TranslationResp resp) {
                            Log.e(TAG, "onNext:nima " + new Gson().toJson(resp));
                            // This error code gets its own login prompt. Any other reply without
                            // trans_result shows the server message, or a generic error when that
                            // message is empty.
                            if ("54003".equals(resp.getErrorCode())) {
                                ToastUtils.showToast(R.string.login_error_tip);
                            } else {
                                StringBuilder builder = new StringBuilder();
                                List<TranslationResp.Trans_result> transResults = resp.getTrans_result();
                                if (transResults == null) {
                                    if (!TextUtils.isEmpty(resp.getErrorMsg())) {
                                        ToastUtils.showToast(resp.getErrorMsg());
                                    } else {
                                        ToastUtils.showToast(R.string.text_content_error);
                                    }
                                    return;
                                }
                                // Translated segments are joined with a newline after each one,
                                // mirroring how recognizeImage joins OCR lines.
                                for (TranslationResp.Trans_result item : transResults) {
                                    builder.append(item.getDst());
                                    builder.append("\n");
                                }
                                //展示数据
                                mRootView.showStatus(builder.toString());
                                // An empty result shows a toast and is not submitted, so only
                                // non-empty translations reach submitTranslate.
                                if (TextUtils.isEmpty(builder)) {
                                    ToastUtils.showToast(R.string.text_content_no_content);
                                } else {
                                    submitTranslate();
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.showToast(R.string.text_content_network_error3);
                            Log.e(TAG, "onError: 错误");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "baiduText233: " + e.getMessage());
            mRootView.hideLoading();
        }

    }

    private void playSpeech(String originText, String from) {
        // True when the text equals the last text whose synthesis finished. In that case its audio
        // file is replayed rather than synthesized again.
        boolean sameAsLastText = originText.equals(lastText);
        if (sameAsLastText) {
            AudioPlayer2.getInstance().play(audioPath);
        } else {
            //先停止上次播放的
            mRootView.showLoading();
            // Any current playback is paused before synthesis starts, and onDone resets the player
            // before playing the new file.
            AudioPlayer2.getInstance().pause();
            ttsPlayer.setListener(new TextToSpeechUtils.SpeechCallback() {
                @Override public void onDone(String audioPath) {
                    mRootView.hideLoading();
                    TranslationPresenter.this.audioPath = audioPath;
                    lastText = originText;
                    AudioPlayer2.getInstance().reset();
                    AudioPlayer2.getInstance().play(TranslationPresenter.this.audioPath);
                }

                @Override public void onError(String error) {
                    mRootView.hideLoading();
                    ToastUtils.showToast("播放错误，请重试");
                }
            });
            ttsPlayer.initAndSynthesize(mRootView.getActivity(), originText);
        }
    }

    /**
     * 使用百度翻译进行翻译
     */
    @SuppressLint("CheckResult")
    public void translate(String from, String to) {
        Log.e(TAG, "tanslation: " + from + "///" + to);
        // The text is always read from the source field, so a retranslation after a language
        // change uses whatever the user has edited.
        String content = mRootView.getSourceLang();
        translateViaBaidu(content, from, to);
    }

    public void showLanguagePopup(View parent, int type) {
        // Ignores the call while a popup is already open, so repeated taps do not stack popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        DropdownPopup.DropdownPopupBuilder builder = new DropdownPopup.DropdownPopupBuilder(mRootView.getActivity());
        builder.setContentView(R.layout.popup_language_list);  //设置弹出用布局
        builder.setBackgroundAlpha(.5f);  //设置弹出背景色
        // Type 0 builds the source-language list and anchors it bottom-left. Any other type builds
        // the target list and anchors it bottom-right. Both use a 30 dp by 6 dp offset.
        builder.setOnViewInflatedListener(type == 0 ? new SourceLanguagePopupCallback() : new TargetLanguagePopupCallback());
        builder.setFocusable(true);
        builder.setAnimationStyle(R.style.PopInAnimal);  //加载动画
        popupWindow = builder.build();  //生成PopupWindow
        if (type == 0) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, ViewUtils.dpToPx(mRootView.getActivity(), 30), ViewUtils.dpToPx(mRootView.getActivity(), 6));  //窗口显示的位置
        } else {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.RIGHT, ViewUtils.dpToPx(mRootView.getActivity(), 30), ViewUtils.dpToPx(mRootView.getActivity(), 6));  //窗口显示的位置
        }
    }

    public void copyText(EditText editText) {
        // Empty text is never copied; a toast tells the user instead.
        if (editText.getText().toString().length() > 0) {
            ClipboardManager cm = (ClipboardManager) ContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(editText.getText().toString());
            ToastUtils.showToast(R.string.text_translation_copy_success);
        } else {
            ToastUtils.showToast(R.string.text_translation_empty);
        }
    }

    public void readAloud(String text, String from) {
        Log.e(TAG, "newRead: " + from);
        // The language code picks the engine. "en" uses ttsPlayer with AudioPlayer2 and caches the
        // file, "zh" uses SpeechHelper with whitespace removed, and "ja" uses TtsCaller with the
        // "tomoka" voice. Other codes only show a hint.
        switch (from) {
            case "en":
                playSpeech(text, from);
                break;
            case "zh":
                toggleSpeech(text.replaceAll("\\s+", ""));
                break;
            case "ja":
                requestTtsAndPlay(text, "tomoka");
                abbyVoice = false;
                break;
            default:
                ToastUtils.showToast(R.string.text_content_read_tips);
                break;
        }

    }




    /**
     * @param isAudio   true 是目标文字，false 是原文
     */
    public void showExportDialog(WordModel wordModel, boolean isAudio) {
        // The dialog is shown before its fields are filled, so the builder's setters apply to a
        // dialog that is already visible.
        ExportDialog.ShareDialogBuilder shareDialogBuilder = new ExportDialog.ShareDialogBuilder(mRootView.getActivity());
        shareDialogBuilder.create().show();
        shareDialogBuilder.setControlsVisible(true);//显示控件
        shareDialogBuilder.setImagePath(wordModel.getImg_path());//图片设置

        if (isAudio) {
            shareDialogBuilder.setShareText(mRootView.getTargetLang());
            // The audio title is a language code: the target name converted for translated text,
            // or the model's own type for the source text.
            shareDialogBuilder.setAudioTitle(LanguageCodeUtils.toLanguageCode(targetLanguage));
        } else {
            shareDialogBuilder.setShareText(mRootView.getSourceLang());
            shareDialogBuilder.setAudioTitle(wordModel.getType());
        }
    }

    private void speakText(String text) {
        SpeechHelper speechHelper = SpeechHelper.getInstance();
        // This replaces any earlier SpeechHelper callback. onStart and onError hide the loading
        // indicator that toggleSpeech shows before calling speakText.
        speechHelper.setCallback(new SpeechHelper.SpeechCallback() {
            @Override public void onStart() {
                mRootView.hideLoading();
                Log.d(TAG, "onStart: ");
            }

            @Override public void onError(String error) {
                mRootView.hideLoading();
                Log.d(TAG, "onError: " + error);
            }

            @Override public void onFinish() {
                Log.d(TAG, "onPreStart: ");
            }

            @Override public void onSuccess(String message) {
                Log.d(TAG, "onSuccess: ");
            }

            @Override public void onProgress(int percent) {
                Log.d(TAG, "onProgress: ");
            }
        });
        speechHelper.audition(mRootView.getActivity(), text, "xiaoyan");
    }

    public void toggleSpeech(String text) {
        // TtsCaller is stopped first so two engines never speak at once.
        if (TtsCaller.getInstance().isReady()) {
            TtsCaller.getInstance().stop();
        }
        int state = SpeechHelper.getInstance().getState();
        // The state acts as a play/pause toggle: idle starts a new reading, paused resumes, and
        // playing pauses. Any other state value does nothing.
        switch (state) {
            case 0: // idle
                mRootView.showLoading();
                speakText(text);
                break;
            case 2: // paused
                SpeechHelper.getInstance().resume();
                break;
            case 1: // playing
                SpeechHelper.getInstance().pause();
                break;
        }
    }

    public void requestTtsAndPlay(String text, String voiceName) {
        // Any other engine is silenced first: SpeechHelper only when it is playing, and
        // AudioPlayer2 always.
        if (SpeechHelper.getInstance().getState() == 1) {
            SpeechHelper.getInstance().pause();
        }
        AudioPlayer2.getInstance().pause();
        if (isTokenValid()) {
            TtsCaller.getInstance().setVoice(voiceName);
            TtsCaller.getInstance().speak(text);
        } else {
            mRootView.showLoading();
            // The token request is signed with the current time in seconds, MD5-hashed with a salt
            // and uppercased.
            String ttsTime = String.valueOf(System.currentTimeMillis() / 1000L);
            String ttsSign = Md5Utils.md5(ttsTime + "YOUR_TTS_SIGN_SALT").toUpperCase();
            mModel.getTtsToken(ttsTime, ttsSign)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 0))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<AliTtsResp>(rxErrorHandler) {
                        @Override
                        public void onNext(AliTtsResp aliTtsResp) {
                            if (null == aliTtsResp || null == aliTtsResp.getToken()) {
                                ToastUtils.showToast(R.string.text_content_network_error2);
                                return;
                            }
                            // The token and its expiry are cached here, so later calls pass
                            // isTokenValid and speak directly without another request.
                            ttsTokenId = aliTtsResp.getToken().getId();
                            tokenExpireTime = aliTtsResp.getToken().getExpireTime();
                            TtsCaller.getInstance().setToken(aliTtsResp.getToken().getId());
                            TtsCaller.getInstance().setVoice(voiceName);
                            TtsCaller.getInstance().speak(text);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.hideLoading();
                        }
                    });
        }
    }


    private class SourceLanguagePopupCallback implements DropdownPopup.OnViewInflatedListener {
        @Override
        public void onViewInflated(View root, int type) {
            // The source list comes from getLanguageList(true) and the target list from
            // getLanguageList(false).
            List<LanguageListBean> languages = mModel.getLanguageList(true);
            RecyclerView popupLanguageRv = root.findViewById(R.id.popupLanguageRv);
            popupLanguageRv.setLayoutManager(new LinearLayoutManager(mRootView.getActivity()));

            LanguageListAdapter languageListAdapter = new LanguageListAdapter(mRootView.getActivity(), languages);
            popupLanguageRv.setAdapter(languageListAdapter);
            languageListAdapter.setOnItemClickListener(new LanguageGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The list is fetched again on click, and position indexes into it, which
                    // relies on getLanguageList(true) returning the same order it had when the
                    // adapter was built.
                    List<LanguageListBean> languages = mModel.getLanguageList(true);
                    mRootView.showPhonetic(languages.get(position).getLanguage());
                    // sourceLanguage stores the type name that applyLanguageChange converts to a
                    // code, while showPhonetic shows the display label.
                    sourceLanguage = languages.get(position).getTypeName();
                    applyLanguageChange();
                    popupWindow.dismiss();
                }
            });
        }
    }

    private class TargetLanguagePopupCallback implements DropdownPopup.OnViewInflatedListener {
        @Override
        public void onViewInflated(View root, int type) {
            List<LanguageListBean> languages = mModel.getLanguageList(false);
            RecyclerView popupLanguageRv = root.findViewById(R.id.popupLanguageRv);
            popupLanguageRv.setLayoutManager(new LinearLayoutManager(mRootView.getActivity()));

            LanguageListAdapter languageListAdapter = new LanguageListAdapter(mRootView.getActivity(), languages);
            popupLanguageRv.setAdapter(languageListAdapter);
            languageListAdapter.setOnItemClickListener(new LanguageGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Uses the list captured when the popup was built, so position matches the
                    // adapter's rows. targetLanguage keeps the type name for later code
                    // conversion.
                    mRootView.showTargetText(languages.get(position).getLanguage());
                    targetLanguage = languages.get(position).getTypeName();
                    applyLanguageChange();
                    popupWindow.dismiss();
                }
            });
        }
    }
}
