/*
 * Displays and edits the text of one WordModel passed in the wordBean extra. initData sets the
 * collection icon from the isCollection extra, builds the loading dialog and asks
 * TextContentPresenter to show the model's content, which arrives back through showResult. Clicks
 * in onViewClicked hand reading aloud, collection toggling, text size, copying and export to the
 * presenter. Translation routes to /ocr/translation with the edited text. showLoading and
 * hideLoading use the dialog created in initData.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.TextContentView;
import com.renlalio.ocrtextrecognition.component.DaggerTextContentComponent;
import com.renlalio.ocrtextrecognition.component.TextContentComponent;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.presenter.TextContentPresenter;

@Route(path = "/ocr/textContent")
public class TextContentActivity extends BaseActivity<TextContentPresenter> implements TextContentView {

    @BindView(R.id.recitationIBtn)
    ImageButton     recitationIBtn;
    @BindView(R.id.collectionIBtn)
    ImageButton     collectionIBtn;
    @BindView(R.id.contentEt)
    EditText        contentEt;
    @BindView(R.id.tv_copy)
    TextView        copyTextTv;
    @BindView(R.id.titleReturnIv)
    ImageView       titleReturnIv;
    @BindView(R.id.titleExportTv)
    TextView        titleExportTv;
    @BindView(R.id.tv_translation)
    TextView        translationTv;

    /**
     * The model from the intent. Reading aloud uses its type, and translation overwrites its
     * content with the current edit text before passing it on.
     */
    private WordModel wordModel;
    private Dialog    loadingDialog;

    /**
     * Reads the EditText on every call, so checks and actions see the user's latest edits rather
     * than the text first shown.
     */
    private String getContentText() {
        return contentEt.getText().toString();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TextContentComponent.Builder builder = DaggerTextContentComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_text_content;
    }

    @Override
    public void showResult(String resultString) {
        contentEt.setText(resultString);
    }

    /**
     * Lets the presenter work on the same EditText that showResult fills.
     */
    @Override
    public EditText getInputEditText() {
        return contentEt;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.recitationIBtn, R.id.collectionIBtn, R.id.tv_translation, R.id.tv_copy, R.id.titleReturnIv, R.id.titleExportTv, R.id.tv_font_add, R.id.tv_reduce})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.recitationIBtn:
                // Reading needs non-empty text; the model's type is passed along with the text.
                if (TextUtils.isEmpty(getContentText()))
                    ToastUtils.showToast(R.string.text_content_empty);
                else if (mPresenter != null)
                    mPresenter.readText(getContentText(), wordModel.getType());
                break;
            case R.id.collectionIBtn:
                if (mPresenter != null) mPresenter.toggleCollection(wordModel, collectionIBtn);
                break;
            case R.id.tv_font_add:
                // Size changes are refused with a toast when the field is empty, because there is
                // no text to resize.
                if (getContentText().length() == 0)
                    ToastUtils.showToast(R.string.text_content_not_add_textsize);
                else if (mPresenter != null) mPresenter.increaseTextSize();
                break;
            case R.id.tv_reduce:
                if (getContentText().length() == 0)
                    ToastUtils.showToast(R.string.text_content_not_reduce_textsize);
                else if (mPresenter != null) mPresenter.decreaseTextSize();
                break;
            case R.id.tv_copy:
                if (mPresenter != null) mPresenter.copyText(contentEt);
                break;
            case R.id.titleExportTv:
                if (mPresenter != null) mPresenter.exportContent(wordModel);
                break;
            case R.id.titleReturnIv:
                killMyself();
                break;
            case R.id.tv_translation:
                // Copies the edited text into the model first, so the translation screen receives
                // what the user sees and not the recognized original. The model travels as a
                // Serializable under wordBean, the same key this screen reads.
                wordModel.setContent(contentEt.getText().toString());
                Postcard postcard = ARouter.getInstance().build("/ocr/translation");
                postcard.withSerializable("wordBean", wordModel);
                postcard.navigation();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleExportTv.setVisibility(View.VISIBLE);
        // Defaults to false, so a missing extra shows the unselected icon.
        boolean isCollection = getIntent().getBooleanExtra("isCollection", false);
        if (isCollection) {
            collectionIBtn.setBackgroundResource(R.mipmap.collection);
        } else {
            collectionIBtn.setBackgroundResource(R.mipmap.collection_unselect);
        }
        wordModel = ((WordModel) getIntent().getSerializableExtra("wordBean"));
        // Created before the presenter is asked to show content, since showLoading and hideLoading
        // show and dismiss this dialog.
        loadingDialog = CommonUtils2.createLoadingDialog(this);
        if (mPresenter != null) mPresenter.showContent(wordModel);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
