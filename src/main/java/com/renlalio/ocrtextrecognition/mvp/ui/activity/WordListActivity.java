/*
 * A screen reached through the router path "/ocr/wordList" that shows a word list for a set of
 * image paths. On data setup it reads the paths and a translation flag from the launching Intent,
 * creates and shows a loading dialog, and asks the WordListPresenter to build the list. The
 * RecyclerView is exposed to the presenter through getHistoryRecycler, and the dialog is driven
 * through showLoading and hideLoading. Tapping the back icon finishes the screen.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.contract.WordListView;
import com.renlalio.ocrtextrecognition.component.DaggerWordListComponent;
import com.renlalio.ocrtextrecognition.component.WordListComponent;
import com.renlalio.ocrtextrecognition.mvp.presenter.WordListPresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

@Route(path = "/ocr/wordList")
public class WordListActivity extends BaseActivity<WordListPresenter> implements WordListView {
    @BindView(R.id.titleReturnIv)
    ImageView titleReturnIv;
    @BindView(R.id.wordListRv)
    RecyclerView wordListRv;

    /**
     * Created in initData, so showLoading and hideLoading work only after initData has run.
     */
    private Dialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        WordListComponent.Builder builder = DaggerWordListComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectWordListActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {

        StatusBarUtils.setDarkStatusBar(this);
        // Fills any router-injected fields from the launching Intent before the layout id is
        // returned.
        ARouter.getInstance().inject(this);
        return R.layout.activity_word_list;
    }

    @Override
    public RecyclerView getHistoryRecycler() {
        return wordListRv;
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void hideLoading() {
        // Dismisses the same dialog that initData shows. It is called through the WordListView
        // interface.
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back icon: finishes the screen through killMyself, the same way the presenter can.
     */
    @OnClick(R.id.titleReturnIv)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // If the "tempPath" extra is missing, the list is null. If "isTranslation" is missing, it
        // defaults to false. Both values go to the presenter unchanged.
        ArrayList<String> paths = getIntent().getStringArrayListExtra("tempPath");
        boolean isTranslation = getIntent().getBooleanExtra("isTranslation", false);
        // The dialog is created and shown before the presenter call, so it is already on screen
        // while the list is built and exists when hideLoading is called.
        loadingDialog = CommonUtils2.createLoadingDialog(this);
        loadingDialog.show();
        if (mPresenter != null)
            mPresenter.showWordList(isTranslation, paths);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
