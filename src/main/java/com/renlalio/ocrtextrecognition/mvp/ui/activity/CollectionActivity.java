package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.component.CollectionComponent;
import com.renlalio.ocrtextrecognition.component.DaggerCollectionComponent;
import com.renlalio.ocrtextrecognition.contract.CollectionView;
import com.renlalio.ocrtextrecognition.mvp.presenter.CollectionPresenter;

/**
 * My collection: the saved entries (AppCache's word list). The presenter fills the list and opens
 * an entry; the adapter moves a deleted entry to the recycle bin and closes this screen when none
 * is left.
 */
@Route(path = "/ocr/collection")
public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionView {

    @BindView(R.id.titleReturnIv)
    ImageView titleReturnIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.collectionRv)
    RecyclerView collectionRv;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CollectionComponent.Builder builder = DaggerCollectionComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleTv.setText(R.string.collection_title);
        mPresenter.initRecyclerView(collectionRv);
    }

    /**
     * Called by the presenter when there are entries: the placeholder goes.
     */
    @Override
    public void refreshData() {
        placeholderLl.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.titleReturnIv)
    public void onViewClicked() {
        killMyself();
    }
}
