/*
 * Runs the history list screen: Dagger injects the presenter with this activity as its view,
 * ButterKnife fills the view fields, and initData has the presenter set up historyRv and return
 * the adapter. Taps on the title bar and the delete button, and the back key, become presenter
 * calls, with adapter.isEditMode() choosing between entering and leaving edit mode. The presenter
 * answers through the HistoryRecordView methods, which show or hide the delete button, the title
 * action text, historyRl and the placeholder. The adapter is set only in initData, so the click
 * handler and the back-key check need initData to have run first.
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
import com.renlalio.ocrtextrecognition.component.DaggerHistoryRecordComponent;
import com.renlalio.ocrtextrecognition.component.HistoryRecordComponent;
import com.renlalio.ocrtextrecognition.contract.HistoryRecordView;
import com.renlalio.ocrtextrecognition.mvp.presenter.HistoryRecordPresenter;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.HistoryAdapter;

import io.reactivex.annotations.NonNull;

/**
 * History screen. The HistoryRecordView callbacks below only change visibility, text or padding. The
 * state behind them lives in the presenter and the adapter.
 */
@Route(path = "/ocr/wordDateils")
public class HistoryRecordActivity extends BaseActivity<HistoryRecordPresenter> implements HistoryRecordView {


    @BindView(R.id.titleReturnIv)
    ImageView titleReturnIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.historyRv)
    RecyclerView historyRv;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    @BindView(R.id.titleExportTv)
    TextView titleExportTv;
    @BindView(R.id.historyDelBtn)
    Button historyDelBtn;
    @BindView(R.id.historyRl)
    RelativeLayout historyRl;

    /**
     * Set once in initData from the presenter and read here only to ask isEditMode().
     */
    private HistoryAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view; inject fills
        // mPresenter, which initData and the click handler call into.
        HistoryRecordComponent.Builder builder = DaggerHistoryRecordComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Darkens the status bar, then hands the layout id to the base class.
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds through HistoryRecordActivity_ViewBinding, which throws if any of the seven bound
        // ids is missing, so it must run once the layout is in place.
        ButterKnife.bind(this);
    }

    /**
     * A tap on the title action text reads the adapter's current state, so the same view both
     * enters and leaves edit mode.
     */
    @OnClick({R.id.titleReturnIv, R.id.titleExportTv,R.id.historyDelBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleReturnIv:
                killMyself();
                break;
            case R.id.titleExportTv:
                if(adapter.isEditMode()){
                    mPresenter.exitEditMode();
                }else {
                    mPresenter.enterEditMode();
                }
                break;
            case R.id.historyDelBtn:
                mPresenter.deleteSelected();
                break;
        }
    }

    @Override
    public void deleteItem(int bottomPaddingDp) {
        // Only the bottom padding changes, and the dp value becomes pixels through
        // CommonUtils2.dip2px; passing 0 removes the gap.
        historyRv.setPadding(0,0,0, CommonUtils2.dip2px(this,bottomPaddingDp));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleTv.setText(R.string.history_title);
        titleExportTv.setText(R.string.history_del);
        // The adapter the presenter attached to historyRv, kept for the edit-mode checks in
        // onViewClicked and dispatchKeyEvent.
        adapter = mPresenter.initRecyclerView(historyRv);
    }

    @Override
    public void showLoading() {
        HistoryRecordView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        HistoryRecordView.super.hideLoading();
    }

    @Override
    public void startCamera() {
        // GONE, so the placeholder takes no space; nothing in this class shows it again.
        placeholderLl.setVisibility(View.GONE);
    }

    @Override
    public void selectItem(int textResId) {
        // Takes a string resource id, not text, and writes it into the title action view.
        titleExportTv.setText(textResId);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key leaves edit mode instead of closing the screen
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Both the down and the up event of the back key reach this check, so exitEditMode may
            // run for each while the adapter still reports edit mode; returning false without
            // calling super keeps the event from the default back handling.
            if(adapter.isEditMode()) {
                mPresenter.exitEditMode();
                return false;
            }
        }
        // Other keys, and back outside edit mode, take the default route, where back closes the
        // screen.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void speakText() {
        // Shows the delete button; stopSpeaking below hides it again.
        historyDelBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopSpeaking() {
        historyDelBtn.setVisibility(View.GONE);
    }

    @Override
    public void copyText() {
        // Makes the title action text visible; no method here hides it.
        titleExportTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void shareText() {
        // Makes historyRl visible; no method here hides it.
        historyRl.setVisibility(View.VISIBLE);
    }
}
