/*
 * Pairs a source text box with a translation box and wires the buttons that translate, read aloud,
 * copy, export, choose the target language and resize text, mostly through the presenter. initData
 * reads a WordModel from the launching intent under "wordBean". If the model has no content, the
 * presenter loads it; otherwise its content goes into originalEt and a translation starts at once.
 * The presenter works back through the TranslationView methods here: it reads and fills the two
 * EditTexts, sets the two language button labels, and shows or hides the loading dialog. Clicks
 * from every bound view arrive at onViewClicked, which dispatches on the view id.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.app.utils.LanguageCodeUtils;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.TranslationView;
import com.renlalio.ocrtextrecognition.component.DaggerTranslationComponent;
import com.renlalio.ocrtextrecognition.component.TranslationComponent;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.presenter.TranslationPresenter;

import io.reactivex.annotations.NonNull;

/**
 * 翻译页面
 */
@Route(path = "/ocr/translation")
public class TranslationActivity extends BaseActivity<TranslationPresenter> implements TranslationView {

    //标题栏
    @BindView(R.id.titleReturnIv)
    ImageView titleReturnIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleExportTv)
    TextView titleExportTv;

    //中间模块
    @BindView(R.id.originalEt)
    EditText originalEt;

    @BindView(R.id.originalBtn)
    Button originalBtn;

    @BindView(R.id.targetBtn)
    Button targetBtn;

    @BindView(R.id.translationEt)
    EditText translationEt;

    //底部
    @BindView(R.id.exportLl) // 导出
            LinearLayout exportLl;

    @BindView(R.id.recitationLl) // 朗读文本
            LinearLayout recitationLl;
    @BindView(R.id.copyLl) // 复制文本
            LinearLayout copyLl;

    @BindView(R.id.exportLl2)// 导出
    LinearLayout exportLl2;

    @BindView(R.id.recitationLl2)// 朗读文本
    LinearLayout recitationLl2;
    @BindView(R.id.copyLl2)// 复制文本
    LinearLayout copyLl2;


    /**
     * Created in initData. showLoading and dismissLoading dereference it, so they must not be
     * called before initData has run.
     */
    private Dialog loadingDialog;//调用数据时 显示的等待弹窗

    /**
     * Read from the intent in initData. The export cases and the source read-aloud case pass it to
     * the presenter.
     */
    private WordModel wordModel;

    /**
     * Released in onDestroy, which first stops it if it is playing.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public int initView(final Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_translation;
    }

    @OnClick({R.id.titleReturnIv, R.id.titleExportTv, R.id.originalBtn, R.id.targetBtn, R.id.exportLl,
    R.id.recitationLl, R.id.copyLl, R.id.exportLl2, R.id.recitationLl2, R.id.copyLl2, R.id.tv_font_add,
    R.id.tv_reduce})
    public void onViewClicked(View view) {
        // Each case matches one id listed in the OnClick annotation; the debouncing listeners call
        // this method with the tapped view.
        switch (view.getId()) {
            case R.id.titleReturnIv: //返回
                closePage();
                break;
            // copyLl copies the source box's text and copyLl2 copies the translation box's text.
            case R.id.copyLl:
                mPresenter.copyText(originalEt);
                break;
            case R.id.copyLl2:
                 if (mPresenter != null) {
                    mPresenter.copyText(translationEt);
                }
                break;
            // exportLl2 passes true as showExportDialog's second argument, while exportLl below
            // passes false for the same model.
            case R.id.exportLl2:
                mPresenter.showExportDialog(wordModel,true);
                break;
            case R.id.recitationLl:
                // getSourceLang returns the text typed in originalEt, so an empty source box shows
                // a toast and returns before reaching the presenter.
                if (TextUtils.isEmpty(getSourceLang())) {
                    ToastUtils.showToast(R.string.text_content_empty);
                    return;
                }
                if (mPresenter != null) {
                    Log.e(TAG, "onViewClicked: "+wordModel.getType());
                    // The source text is read aloud with the WordModel's type as the language
                    // argument.
                    mPresenter.readAloud(getSourceLang(), wordModel.getType());
                }
                break;

            case R.id.recitationLl2:
                if (TextUtils.isEmpty(getTargetLang())) {
                    ToastUtils.showToast(R.string.text_content_empty);
                    return;
                }
                if (mPresenter != null) {
                    // For the translation box, the language is the presenter's targetLanguage
                    // converted by LanguageCodeUtils; the log prints both the converted and the
                    // raw form.
                    Log.e(TAG, "onViewClicked: 下面的 "+ LanguageCodeUtils.toLanguageCode(mPresenter.targetLanguage)+ "___"+mPresenter.targetLanguage);
                    mPresenter.readAloud(getTargetLang(), LanguageCodeUtils.toLanguageCode(mPresenter.targetLanguage));
                }
                break;
            case R.id.exportLl:
                if (mPresenter != null) {
                    mPresenter.showExportDialog(wordModel,false);
                }
                break;
            case R.id.targetBtn:
                mPresenter.showLanguagePopup(targetBtn, 1);
                break;
            case R.id.tv_font_add:
                if (mPresenter != null) {
                    mPresenter.enlargeText();
                }
                break;
            case R.id.tv_reduce:
                if (mPresenter != null) {
                    mPresenter.shrinkText();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public EditText getSourceEditText() {
        return originalEt;
    }

    @Override
    public EditText getTargetEditText() {
        return translationEt;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showSourceText(String text) {
        originalEt.setText(text);
    }

    @Override
    public void showTargetText(String targetLanguage) {
        // The string becomes targetBtn's label. Text for the translation box goes through
        // showStatus instead.
        targetBtn.setText(targetLanguage);
    }

    @Override
    public String getSourceLang() {
        // Returns originalEt's current text, not a language name; the read-aloud case uses it both
        // for the empty check and as the text to speak.
        return originalEt.getText().toString();
    }

    @Override
    public String getTargetLang() {
        // Returns translationEt's current text, used the same way for the second read-aloud
        // button.
        return translationEt.getText().toString();
    }

    /**
     * The source language's name goes into originalBtn's label.
     */
    @Override
    public void showPhonetic(String sourceLanguage) {
        originalBtn.setText(sourceLanguage);
    }

    @Override
    public void showStatus(String text) {
        // Whatever string the presenter passes replaces the entire contents of translationEt.
        translationEt.setText(text);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both appComponent and view are set before build(); inject(this) then fills this
        // activity's injected members from the component.
        TranslationComponent.TranslationComponentBuilder builder = DaggerTranslationComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleTv.setText(R.string.text_translation_title);

        // getSerializableExtra returns null when the extra is absent, and wordModel is
        // dereferenced right after without a check.
        wordModel = (WordModel) getIntent().getSerializableExtra("wordBean");

        loadingDialog = CommonUtils2.createLoadingDialog(this);

        // Null or empty content (TextUtils.isEmpty treats both alike) means there is no source
        // text yet. In that case the model's baodu_text_type is set to "CHN_ENG" and the presenter
        // loads it. Otherwise the content is shown and translated into the language the presenter
        // resolves for this model.
        if (TextUtils.isEmpty(wordModel.getContent())) {//没有原文的情况
            wordModel.setBaodu_text_type("CHN_ENG");
            mPresenter.loadWordModel(wordModel);
        } else {
            originalEt.setText(wordModel.getContent());
            String
                toLang = mPresenter.resolveTargetLanguage(wordModel);
            mPresenter.translate(wordModel.getType(), toLang);
        }
        // Runs after either branch, so both paths get the speech callbacks.
        mPresenter.bindSpeechCallbacks();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop is called only while playing. The whole sequence sits in a catch because
        // MediaPlayer throws IllegalStateException for calls made in an invalid state. Nulling the
        // field makes a repeat pass skip the block.
        if(mediaPlayer != null){
            try{
                if (mediaPlayer.isPlaying())mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
