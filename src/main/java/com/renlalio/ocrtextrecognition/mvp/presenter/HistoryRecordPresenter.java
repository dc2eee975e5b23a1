/*
 * Shows the entries from AppCache.getHistoryList in a RecyclerView and lets the user delete
 * entries selected by date. After a confirm dialog, deleteSelected filters the stored history list
 * and saves it back to AppCache. It then rebinds the adapter or, when nothing is left, closes the
 * screen. enterEditMode and exitEditMode switch the adapter's edit mode along with the view's
 * title and other hooks. initRecyclerView has to run before the others because it creates the
 * adapter they use.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.IHistoryRecordModel;
import com.renlalio.ocrtextrecognition.contract.HistoryRecordView;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HistoryRecordPresenter extends BasePresenter<IHistoryRecordModel, HistoryRecordView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * Created in initRecyclerView; deleteSelected and both edit-mode methods dereference it.
     */
    private HistoryAdapter adapter;
    /**
     * Dates from the latest deleteSelected call. Entries are matched by date, so all entries
     * sharing a selected date go together.
     */
    private List<String> selectedDates = new ArrayList<>();
    /**
     * Filled only on confirm in deleteSelected. The adapter is first built from the list read in
     * initRecyclerView, not from this field.
     */
    private List<WordModel> wordList = new ArrayList<>();

    public HistoryRecordPresenter(IHistoryRecordModel model, HistoryRecordView rootView) {
        super(model, rootView);
    }

    private void showDeleteSuccessDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mRootView.getActivity(), SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(application.getString(R.string.delete_data_success2));
        sweetAlertDialog.setConfirmClickListener(Dialog::dismiss);
        sweetAlertDialog.show();
    }


    public HistoryAdapter initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mRootView.getActivity()));
        List<WordModel> historyList = AppCache.getHistoryList();
        // The view hooks run only when there is at least one history entry.
        if (historyList.size() > 0) {
            mRootView.copyText();
            mRootView.shareText();
            mRootView.startCamera();
        }
        adapter = new HistoryAdapter(mRootView.getActivity(), historyList);
        // Stable ids let RecyclerView keep item views matched to entries when setWordModels
        // replaces the data.
        adapter.setHasStableIds(true); // 启用稳定的ID
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    public void deleteSelected() {
        selectedDates = adapter.getSelectedDates();
        // With nothing selected, only a toast shows and edit mode stays on.
        if (selectedDates.size() < 1) {
            ToastUtils.showToast(R.string.delete_data_tips);
            return;
        }
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mRootView.getActivity());
        sweetAlertDialog.setTitleText(application.getString(R.string.delete_data_title2));
        sweetAlertDialog.setContentText(application.getString(R.string.delete_data_content2));
        sweetAlertDialog.setCancelText(application.getString(R.string.delete_data_cancel));
        sweetAlertDialog.setConfirmText(application.getString(R.string.delete_data_sure));
        // Cancelling the dialog also leaves edit mode and clears the selection.
        sweetAlertDialog.setCancelClickListener(dialog -> {
            dialog.dismiss();
            exitEditMode();
        });
        sweetAlertDialog.setConfirmClickListener(dialog -> {
            wordList = AppCache.getHistoryList();
            Iterator<WordModel> iterator = wordList.iterator();
            while (iterator.hasNext()) {
                WordModel wordModel = iterator.next();
                // Only list entries are removed here, with no file deletion. Example: with
                // selected {d2} and stored d1, d2, d3, the list d1, d3 is saved.
                if (selectedDates.contains(wordModel.getDate())) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // iterating.
                    iterator.remove();
                }
            }
            AppCache.setHistoryList(wordList);
            dialog.dismiss();
            // The success dialog shows before leaving edit mode, the reverse of
            // DataRestorePresenter. When nothing remains, only killMyself() is called and edit mode stays
            // on.
            if (wordList.size() > 0) {
                showDeleteSuccessDialog();
                exitEditMode();
                // Rebinding happens after exitEditMode has already cleared the adapter's selected
                // dates.
                adapter.setWordModels(wordList);
            } else {
                mRootView.killMyself();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Edit mode is switched off first, then the view is reset, and the selected dates are cleared
     * last.
     */
    public void exitEditMode() {
        adapter.setEditMode(false);
        mRootView.selectItem(R.string.data_restore_del);
        mRootView.stopSpeaking();
        mRootView.deleteItem(0);
        adapter.clearSelectedDates();
    }

    /**
     * Does not clear earlier selected dates; only exitEditMode clears them.
     */
    public void enterEditMode() {
        adapter.setEditMode(true);
        mRootView.selectItem(R.string.data_restore_cancel);
        mRootView.speakText();
        mRootView.deleteItem(60);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
