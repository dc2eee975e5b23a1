/*
 * Fills a RecyclerView with the saved word list from AppCache and routes each tap on an item. A
 * user without a cached id is sent to login. A user with free uses left or at least one day opens
 * the text content screen with the tapped entry. Anyone else gets a dialog that leads to the VIP
 * center. wordList is read at setup and used later by the click listener. application supplies the
 * dialog strings and is cleared in onDestroy.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.contract.ICollectionModel;
import com.renlalio.ocrtextrecognition.contract.CollectionView;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.CollectionAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CollectionPresenter extends BasePresenter<ICollectionModel, CollectionView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    private CollectionAdapter adapter;
    /**
     * Replaced by the cached list in initRecyclerView; the adapter is built from this same
     * reference, and the click listener indexes into it by position.
     */
    private List<WordModel> wordList = new ArrayList<>();

    public CollectionPresenter(ICollectionModel model, CollectionView rootView) {
        super(model, rootView);
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mRootView.getActivity()));
        // If the cached list is empty, the RecyclerView keeps its current visibility and
        // refreshData is not called, but the adapter is still attached so later taps are wired.
        wordList = AppCache.getWordModelList();
        if (wordList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            mRootView.refreshData();
        }
        adapter = new CollectionAdapter(mRootView.getActivity(), wordList);
        recyclerView.setAdapter(adapter);
        // 设置点击事件监听器
        adapter.setOnItemClickListener((view, position) -> {
            System.currentTimeMillis();
            AppCache.getOpenDate();

            UserBean userBean = AppCache.getUserBean();
            // The login route is opened with request code 300, so the result returns to the
            // hosting activity's onActivityResult.
            if (userBean == null || TextUtils.isEmpty(userBean.getId())) {
                ARouter.getInstance().build("/ocr/login").navigation(mRootView.getActivity(), 300);
                return;
            }
            // Either condition grants access. For example, free count 0 with day 1 passes, free
            // count 2 with day 0 passes, and both at 0 shows the VIP dialog. Nothing in this
            // branch changes the free count.
            if (AppCache.getFreeCount() > 0 || userBean.getDay() >= 1) {
                Postcard postcard = ARouter.getInstance().build("/ocr/textContent");
                WordModel wordModel = wordList.get(position);
                // The keys "wordBean" and "isCollection" must match the ones the target screen
                // reads from its extras.
                postcard.withSerializable("wordBean", wordModel);
                postcard.withBoolean("isCollection", true);
                postcard.navigation();
            } else {
                showVipDialog();
            }
        });
    }

    /**
     * Builds a warning dialog: confirm dismisses it and opens the VIP center route, cancel only
     * dismisses it. It reads strings through application, so it must run before onDestroy.
     */
    public void showVipDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mRootView.getActivity(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(application.getString(R.string.dialog_vip_title));
        sweetAlertDialog.setContentText(application.getString(R.string.dialog_vip_content));
        sweetAlertDialog.setConfirmButton(application.getString(R.string.dialog_vip_confirm), dialog -> {
            dialog.dismiss();
            ARouter.getInstance().build("/ocr/vipCenter").navigation();
        });
        sweetAlertDialog.setCancelButton(application.getString(R.string.dialog_vip_cancel), dialog -> dialog.dismiss());
        sweetAlertDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

}
