/*
 * Shows the data-restore list and switches it in and out of a selection mode driven by
 * DataRestorePresenter. After Dagger injection, initData sets the title texts and lets the
 * presenter build the RecyclerView and return its adapter. That adapter later decides what the
 * title-bar action and the back key do. The presenter updates the screen through the
 * DataRestoreView callbacks, and taps on return, the title action and delete go back to it. The
 * adapter field is only set in initData, so the key and click handlers depend on initData having
 * run.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.contract.DataRestoreView;
import com.renlalio.ocrtextrecognition.component.DaggerDataRestoreComponent;
import com.renlalio.ocrtextrecognition.component.DataRestoreComponent;
import com.renlalio.ocrtextrecognition.mvp.presenter.DataRestorePresenter;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.DataRestoreAdapter;

/**
 * Screen listing restorable records, with a selection mode. Each DataRestoreView callback below
 * only changes one view of this screen, whatever its name suggests.
 */
@Route(path = "/ocr/dataRestore")
public class DataRestoreActivity extends BaseActivity<DataRestorePresenter> implements DataRestoreView {

    @BindView(R.id.titleReturnIv)
    ImageView titleReturnIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.dataRestoreRv)
    RecyclerView dataRestoreRv;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    @BindView(R.id.titleExportTv)
    TextView titleExportTv;
    @BindView(R.id.restoreDelBtn)
    Button restoreDelBtn;
    @BindView(R.id.dataRestoreRl)
    RelativeLayout dataRestoreRl;
    /**
     * Adapter built by the presenter in initData; its isSelectionMode flag is the one piece of
     * list state read here, to choose between entering and leaving edit mode.
     */
    private DataRestoreAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passing this activity as the view lets the presenter injected into mPresenter call back
        // through the DataRestoreView methods.
        DataRestoreComponent.Builder builder = DaggerDataRestoreComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_data_restore;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleTv.setText(R.string.data_restore_title);
        titleExportTv.setText(R.string.data_restore_del);
        // The presenter owns the list setup and hands back the adapter, which is kept so selection
        // mode can be checked without going through the presenter.
        adapter = mPresenter.initRecyclerView(dataRestoreRv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void startCamera() {
        placeholderLl.setVisibility(View.GONE);
    }

    @Override
    public void selectItem(int resId) {
        titleExportTv.setText(resId);
    }

    @Override
    public void deleteItem(int bottomPaddingDp) {
        // The value arrives in dp and is converted to pixels for the current screen density. Only
        // bottom padding is given, so left, top and right are reset to 0; for example, 60 leaves
        // 60dp of space under the last row.
        dataRestoreRv.setPadding(0, 0, 0, CommonUtils2.dip2px(this, bottomPaddingDp));
    }

    @Override
    public void copyText() {
        titleExportTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void shareText() {
        dataRestoreRl.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back leaves selection mode instead of closing the page
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && adapter.isSelectionMode()) {
            // Returning false without calling super stops the default back handling from closing
            // the screen while items are being selected.
            mPresenter.exitEditMode();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void speakText() {
        restoreDelBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopSpeaking() {
        restoreDelBtn.setVisibility(View.GONE);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Left empty: this screen shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.titleReturnIv, R.id.titleExportTv, R.id.restoreDelBtn})
    public void onViewClicked(View view) {
        // The title action toggles: in selection mode it leaves edit mode, otherwise it enters it,
        // so one control both starts and cancels selection.
        switch (view.getId()) {
            case R.id.restoreDelBtn:
                mPresenter.deleteSelected();
                break;
            case R.id.titleExportTv:
                if (adapter.isSelectionMode()) {
                    mPresenter.exitEditMode();
                } else {
                    mPresenter.enterEditMode();
                }
                break;
            case R.id.titleReturnIv:
                killMyself();
                break;
            default:
                break;
        }
    }
}
