/*
 * The text-content screen's presenter runs OCR on a WordModel's image, shows the recognized text,
 * keeps AppCache's history and collection lists in step, and reads text aloud. Reading picks one
 * of three engines by language code: SpeechHelper with the xiaoyan voice for Chinese,
 * TextToSpeechUtils writing an audio file that AudioPlayer2 plays for English, and TtsCaller for
 * Japanese, which needs a token fetched from the model and cached with its expiry. Lifecycle
 * callbacks attach listeners to the shared TtsCaller and AudioPlayer2 on create, attach the TTS
 * listener again on resume, and release or pause all engines on stop. The view supplies the
 * activity, the edit text and the loading indicator.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.quadalio.ttslibrary.TtsCaller;
import com.quadalio.ttslibrary.callback.TtsCallback;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.audio.AudioPlayer2;
import com.renlalio.ocrtextrecognition.app.audio.PlaybackListener;
import com.renlalio.ocrtextrecognition.app.config.PathConstants;
import com.renlalio.ocrtextrecognition.app.speech.SpeechHelper;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.ContextHolder;
import com.renlalio.ocrtextrecognition.app.utils.FileToBase64Utils;
import com.renlalio.ocrtextrecognition.app.utils.FileUtils;
import com.renlalio.ocrtextrecognition.app.utils.LoadingTransformer;
import com.renlalio.ocrtextrecognition.app.utils.Md5Utils;
import com.renlalio.ocrtextrecognition.app.utils.TextToSpeechUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.ITextContentModel;
import com.renlalio.ocrtextrecognition.contract.TextContentView;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.AliTtsResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.DiscernResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.ExportDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class TextContentPresenter extends BasePresenter<ITextContentModel,TextContentView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Both are recomputed on every resize call; textSize holds the edit text size in pixels, not
     * sp.
     */
    private float scaledDensity;
    private float textSize;
    /**
     * ttsTokenExpireTime is in seconds since the epoch; both fields are written only when
     * speakWithToken receives a token and are read by isTokenValid.
     */
    String ttsToken;
    int ttsTokenExpireTime;
    /**
     * Read only when complete() picks the voice for the next batch segment: true gives "abby",
     * false gives "tomoka".
     */
    boolean isFemaleVoice;
    TextToSpeechUtils ttsPlayer = new TextToSpeechUtils();
    /**
     * The two fields are set together in playSpeech's onDone and act as a one-entry cache: the
     * last synthesized text and the file made from it.
     */
    String audioPath;
    String lastReadText = "";

    // 长文本分段相关
    List<String> textSegments = new ArrayList<>();
    /**
     * complete() reads these to chain segments; segmentIndex is the segment now being spoken.
     */
    boolean isBatchReading;
    int segmentIndex = 0;

    /**
     * BasePresenter keeps the model and view as mModel and mRootView, which every method here
     * uses.
     */
    TextContentPresenter(ITextContentModel model, TextContentView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        setupTtsListener();
        setupPlayerListener();
    }

    /**
     * 销毁资源
     */
    @Override
    public void onDestroy() {
        // Only SpeechHelper and ttsPlayer are released here; TtsCaller is released in onStop.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.application = null;
        SpeechHelper.getInstance().release();
        ttsPlayer.release();
    }

    /**
     * 生命周期 - 恢复
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // A screen opened on top (translation) set its own TTS callback: take the shared TTS back.
        setupTtsListener();
    }

    /**
     * 生命周期 - 停止
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Releasing TtsCaller here is undone by onResume, whose setupTtsListener calls init before
        // it sets the listener again.
        TtsCaller.getInstance().release();
        SpeechHelper.getInstance().pause();
        AudioPlayer2.getInstance().pause();
    }

    /**
     * 配置播放器监听器
     */
    private void setupPlayerListener() {
        // init runs before setListener; the listener's callbacks are empty, so playback events
        // from the player change nothing on screen.
        AudioPlayer2.getInstance().init();
        AudioPlayer2.getInstance().setListener(new PlaybackListener() {
            @Override public void onStop() { }
            @Override public void onPreparing() { }
            @Override public void onCompletion() { }
            @Override public void onPlay() { }
            @Override public void onError(String error) { }
        });
    }

    /**
     * 配置TTS监听器
     */
    private void setupTtsListener() {
        // TtsCaller is a shared instance, so the last screen to call setListener receives the
        // callbacks; init comes first because onStop may have released it.
        TtsCaller.getInstance().init();
        TtsCaller.getInstance().setListener(new TtsCallback() {
            @Override
            public void start() {
                Timber.d(">>>start");
                // Clears the loading indicator that speakWithToken shows while it fetches a token.
                mRootView.hideLoading();
            }

            @Override
            public void pause() {
                Timber.d(">>>pause");
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }

            @Override
            public void error(String error) {
                Timber.d(">>>error");
                mRootView.hideLoading();
            }

            @Override
            public void complete() {
                Timber.d(">>>end");
                mRootView.hideLoading();

                // 批量阅读：播放下一段
                if (isBatchReading) {
                    // The index is advanced before the bounds check, so with 3 segments the end of
                    // segment 2 makes it 3 and reading stops; each segment goes through
                    // speakWithToken, so an expired token is fetched again mid-batch.
                    segmentIndex++;
                    if (segmentIndex < textSegments.size()) {
                        String voice = isFemaleVoice ? "abby" : "tomoka";
                        speakWithToken(textSegments.get(segmentIndex), voice);
                    }
                }
            }
        });
    }

    /**
     * 检查Token是否有效
     * @return true表示有效，false表示需要重新获取
     */
    private boolean isTokenValid() {
        // A missing token is treated as expired, which makes speakWithToken fetch a new one.
        if (TextUtils.isEmpty(ttsToken)) {
            return false;
        }


        // The 1000L makes the product a long: a seconds value near 2,000,000,000 times 1000 is far
        // beyond the int limit of 2,147,483,647.
        Date expireDate = new Date(ttsTokenExpireTime * 1000L);
        Date date = new Date(System.currentTimeMillis());


        // The token counts as valid only while the current time is strictly before its expiry.
        boolean isValid = date.before(expireDate);
        Log.e(TAG, "reloadToken: " + isValid + "__expiretime_" + ttsTokenExpireTime);

        return isValid;
    }

    /**
     * 切换收藏状态
     */
    public void toggleCollection(WordModel wordModel, ImageButton collectBtn) {
        // A word counts as collected when its date string equals the date of an entry in the
        // collection list; a word with no date is never found and so is always collected, never
        // removed.
        boolean isCollected = false;

        // 检查是否已收藏，遇到日期为空的记录即停止检查
        List<WordModel> collectedList = AppCache.getWordModelList();
        for (int i = 0; i < collectedList.size() && collectedList.get(i).getDate() != null && wordModel.getDate() != null; i++) {
            if (collectedList.get(i).getDate().equals(wordModel.getDate())) {
                isCollected = true;
            }
        }

        // Both lists are changed in place and written back to AppCache after the branch.
        List<WordModel> collectionList = AppCache.getWordModelList();
        List<WordModel> recentList = AppCache.getHistoryList();
        if (!isCollected) {
            // 添加到收藏
            FileUtils.copyFile(wordModel.getImg_path(), PathConstants.wordDir + FileUtils.getFileName(wordModel.getImg_path()));
            wordModel.setImg_path(PathConstants.wordDir + FileUtils.getFileName(wordModel.getImg_path()));

            // 从历史记录中移除
            for (int i = 0; i < recentList.size(); i++) {
                // History entries are matched by date, the same key recognizeText assigns; only
                // the first match is removed.
                if (recentList.get(i).getDate().equals(wordModel.getDate())) {
                    recentList.remove(i);
                    break;
                }
            }

            // New collections go to the front, so the list runs newest first.
            collectionList.add(0, wordModel);
            ToastUtils.showToast(R.string.text_content_collection_success);
            collectBtn.setBackgroundResource(R.mipmap.collection);
        } else {
            // 从收藏中移除
            for (int i = 0; i < collectionList.size(); i++) {
                // Removal matches on img_path, which points into wordDir after collecting; the
                // entry is moved to the front of the history list.
                if (collectionList.get(i).getImg_path().equals(wordModel.getImg_path())) {
                    recentList.add(0, collectionList.get(i));
                    collectionList.remove(i);
                    ToastUtils.showToast(R.string.text_content_collection_cancel);
                    collectBtn.setBackgroundResource(R.mipmap.collection_unselect);
                }
            }
        }

        AppCache.setHistoryList(recentList);
        AppCache.setWordModelList(collectionList);
        // The event is posted after both lists are saved, so EventBus subscribers see the updated
        // lists.
        MessageEvent messageEvent = new MessageEvent(2);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 导出内容
     */
    public void exportContent(WordModel word) {
        ExportDialog.ShareDialogBuilder builder = new ExportDialog.ShareDialogBuilder(mRootView.getActivity());
        builder.create().show();
        builder.setControlsVisible(true);
        builder.setImagePath(word.getImg_path());
        // The shared text comes from the edit text, so edits made on screen are exported, not the
        // word's stored content.
        builder.setShareText(mRootView.getInputEditText().getText().toString());
        builder.setAudioTitle(word.getType());
    }

    /**
     * OCR文字识别
     */
    public void recognizeText(WordModel word) {
        // A free count is used before the request is sent, so it is spent even if recognition
        // fails.
        AppCache.useFreeCount();

        File imgFile = new File(word.getImg_path());
        String imgBase64 = FileToBase64Utils.encode(imgFile);
        String languageType = AppCache.getTextTranslationBean().getBaidu_img();

        // The request runs on the io scheduler with up to two retries, results arrive on the main
        // thread, and LoadingTransformer ties the loading indicator to the view.
        mModel.getDiscern(AppCache.getBaiduToken(), imgBase64, languageType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LoadingTransformer.bind(mRootView))
                .subscribe(new ErrorHandleSubscriber<DiscernResp>(rxErrorHandler) {
                    @Override
                    public void onNext(DiscernResp response) {
                        mRootView.hideLoading();
                        // A null words_result is treated as a failure and the service's error_msg
                        // is shown.
                        if (response.getWords_result() != null) {
                            StringBuilder contentBuilder = new StringBuilder();
                            for (DiscernResp.Words_result result : response.getWords_result()) {
                                // Each recognized line ends with a newline: lines "A" and "B" give
                                // "A\nB\n".
                                contentBuilder.append(result.getWords()).append("\n");
                            }

                            word.setContent(contentBuilder.toString());
                            // The current time in milliseconds, as a string, becomes the word's
                            // date, which toggleCollection uses to match history and collection
                            // entries.
                            word.setDate(System.currentTimeMillis() + "");
                            mRootView.showResult(word.getContent());

                            AppCache.setLastWordModel(word);
                            List<WordModel> wordList = AppCache.getHistoryList();
                            wordList.add(0, word);

                            // 限制历史记录数量为10条
                            for (int i = 0; i < wordList.size(); i++) {
                                if (i > 9) {
                                    wordList.remove(i);
                                }
                            }
                            AppCache.setHistoryList(wordList);
                        } else {
                            ToastUtils.showToast(response.getError_msg());
                        }
                    }
                });
    }

    /**
     * 增大文字尺寸
     */
    public void increaseTextSize() {
        // getTextSize returns pixels but setTextSize takes sp, hence the division: with
        // scaledDensity 3, 60 px becomes 66 px and is set as 22 sp.
        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        textSize = mRootView.getInputEditText().getTextSize();
        // Growth is allowed up to 100 px, so the largest size reached is 106 px.
        if (textSize <= 100) {
            textSize = textSize + 6;
            mRootView.getInputEditText().setTextSize(textSize / scaledDensity);
        } else {
            ToastUtils.showToast(R.string.text_content_is_max);
        }
    }

    /**
     * 减小文字尺寸
     */
    public void decreaseTextSize() {
        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        textSize = mRootView.getInputEditText().getTextSize();
        // Shrinking is allowed down to 30 px, so the smallest size reached is 24 px.
        if (textSize >= 30) {
            textSize = textSize - 6;
            mRootView.getInputEditText().setTextSize(textSize / scaledDensity);
        } else {
            ToastUtils.showToast(R.string.text_content_is_min);
        }
    }

    /**
     * 朗读文本
     */
    public void readText(String text, String language) {
        Log.e(TAG, "newRead: " + language);

        switch (language) {
            case "zh":
                // Chinese text has all whitespace removed before speaking, so "你 好\n" becomes
                // "你好".
                text = text.replaceAll("\\s+", "");
                togglePlayback(text);
                break;
            case "en":
                playSpeech(text, language);
                break;
            case "ja":
                // Japanese always uses the "tomoka" voice and the token-based engine.
                speakWithToken(text, "tomoka");
                break;
            default:
                ToastUtils.showToast(R.string.text_content_read_tips);
                break;
        }
    }

    /**
     * 使用小燕语音朗读
     */
    private void speakWithXiaoyan(String text) {
        // The callback is set on the shared SpeechHelper before audition so that onStart and
        // onError clear the loading indicator that togglePlayback showed.
        SpeechHelper speechHelper = SpeechHelper.getInstance();
        speechHelper.setCallback(new SpeechHelper.SpeechCallback() {
            @Override
            public void onStart() {
                mRootView.hideLoading();
                Log.d(TAG, "onStart: ");
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "onPreStart: ");
            }

            @Override
            public void onError(String error) {
                mRootView.hideLoading();
                Log.d(TAG, "onError: " + error);
            }

            @Override
            public void onProgress(int progress) {
                Log.d(TAG, "onProgress: ");
            }

            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "onSuccess: ");
            }
        });
        speechHelper.audition(mRootView.getActivity(), text, "xiaoyan");
    }

    /**
     * 播放语音，相同文本直接重播已生成的音频
     */
    private void playSpeech(String text, String voice) {

                // Identical text replays the file from the previous finished synthesis instead of
                // synthesizing again.
                if (text.equals(lastReadText)) {
                    AudioPlayer2.getInstance().play(audioPath);
                } else {
                    // The current file is paused before synthesis, so two audio outputs do not
                    // overlap while the new file is being made.
                    mRootView.showLoading();
                    AudioPlayer2.getInstance().pause();
                    ttsPlayer.setListener(new TextToSpeechUtils.SpeechCallback() {
                        @Override
                        public void onError(String error) {
                            mRootView.hideLoading();
                            ToastUtils.showToast("播放错误，请重试");
                        }

                        @Override
                        public void onDone(String filePath) {
                            mRootView.hideLoading();
                            // The cache fields change only when synthesis succeeds, so after an
                            // error the previous text and file stay replayable.
                            audioPath = filePath;
                            lastReadText = text;
                            // reset comes before play so the player drops its previous source and
                            // loads the new file.
                            AudioPlayer2.getInstance().reset();
                            AudioPlayer2.getInstance().play(audioPath);
                        }
                    });
                    ttsPlayer.initAndSynthesize(mRootView.getActivity(), text);
                }

    }

    /**
     * 显示文字内容，内容为空时先进行识别
     */
    public void showContent(WordModel word) {
        // TextUtils.isEmpty also covers a null content; the loading shown here is cleared in
        // recognizeText's onNext.
        if (TextUtils.isEmpty(word.getContent())) {
            mRootView.showLoading();
            recognizeText(word);
        } else {
            // As on the recognition path, the word is passed to AppCache.setLastWordModel before it is shown.
            AppCache.setLastWordModel(word);
            mRootView.showResult(word.getContent());
        }
    }

    /**
     * 复制文本到剪贴板
     */
    public void copyText(EditText editText) {
        // Empty text shows a toast and leaves the clipboard unchanged.
        if (editText.getText().toString().length() > 0) {
            // The clipboard service is taken from the context held by ContextHolder, not from the
            // view.
            ClipboardManager clipboard = (ClipboardManager) ContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(editText.getText().toString());
            ToastUtils.showToast(R.string.text_content_copy_success);
        } else {
            ToastUtils.showToast(R.string.text_content_empty);
        }
    }

    /**
     * 切换播放（使用小燕语音）
     */
    public void togglePlayback(String text) {
        int state = SpeechHelper.getInstance().getState();
        switch (state) {
            // Only state 0 shows loading and starts a new synthesis. States 1 and 2 go to pause() and
            // resume(), and any other value does nothing.
            case 0:
                // 开始播放
                mRootView.showLoading();
                // The text, already stripped of whitespace by readText, is handed to SpeechHelper
                // with the xiaoyan voice.
                speakWithXiaoyan(text);
                break;
            case 1:
                SpeechHelper.getInstance().pause();
                break;
            case 2:
                SpeechHelper.getInstance().resume();
                break;
        }
    }

    /**
     * 获取Token并播放语音
     */
    public void speakWithToken(String text, String voice) {
        // 停止其他TTS播放
        if (SpeechHelper.getInstance().getState() == 1) {
            // State 1 is the one togglePlayback pauses on; SpeechHelper is paused in that state
            // and AudioPlayer2 always, so only TtsCaller speaks.
            SpeechHelper.getInstance().pause();
        }
        AudioPlayer2.getInstance().pause();

        // With a valid token the voice and text go straight to TtsCaller and no request is made.
        if (isTokenValid()) {
            // Token有效，直接播放
            TtsCaller.getInstance().setVoice(voice);
            TtsCaller.getInstance().speak(text);
        } else {
            // Token无效或过期，重新获取
            mRootView.showLoading();

            // The timestamp is in seconds, and the signature is the upper-case MD5 of that
            // timestamp string followed by the salt; the server receives both.
            long timestamp = System.currentTimeMillis() / 1000;
            String timestampStr = String.valueOf(timestamp);
            String salt = "YOUR_SIGN_SALT";
            String signatureStr = timestampStr + salt;

            String sign = Md5Utils.md5(signatureStr).toUpperCase();

            // Up to two retries with no delay; bindToLifecycle drops the result if the view is
            // destroyed first.
            mModel.getTtsToken(timestampStr, sign)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 0))
                    .doOnSubscribe(disposable -> {})
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<AliTtsResp>(rxErrorHandler) {
                        @Override
                        public void onNext(AliTtsResp response) {
                            // On success the token and expiry are cached for isTokenValid, and the
                            // loading indicator stays until TtsCallback.start hides it.
                            if (response != null && response.getToken() != null) {
                                ttsToken = response.getToken().getId();
                                ttsTokenExpireTime = response.getToken().getExpireTime();

                                TtsCaller.getInstance().setToken(response.getToken().getId());
                                TtsCaller.getInstance().setVoice(voice);
                                TtsCaller.getInstance().speak(text);
                            } else {
                                mRootView.hideLoading();
                                ToastUtils.showToast(R.string.text_content_network_error2);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError passes the error to RxErrorHandler before the loading
                            // indicator is hidden.
                            super.onError(t);
                            mRootView.hideLoading();
                        }
                    });
        }
    }
}
