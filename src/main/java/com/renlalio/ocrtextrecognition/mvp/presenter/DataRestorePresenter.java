/*
 * Shows the entries from AppCache.getWordDellList in a RecyclerView and runs a selection mode for
 * removing entries picked by date. After a confirm dialog, deleteSelected removes the matching
 * entries and their image files and writes the rest back to AppCache. It then rebinds the adapter
 * or, when nothing remains, closes the screen. enterEditMode and exitEditMode switch the adapter's
 * selection mode together with the view's menu title and other view hooks. initRecyclerView must
 * run first, because the other methods use the adapter it creates.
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
import com.renlalio.ocrtextrecognition.app.config.PathConstants;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.FileUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.IDataRestoreModel;
import com.renlalio.ocrtextrecognition.contract.DataRestoreView;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.DataRestoreAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DataRestorePresenter extends BasePresenter<IDataRestoreModel, DataRestoreView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * Created in initRecyclerView; deleteSelected, exitEditMode and enterEditMode dereference it,
     * so they require that call first.
     */
    private DataRestoreAdapter adapter;
    private List<WordModel> wordList = new ArrayList<>();
    /**
     * Holds the dates from the most recent deleteSelected call. Entries are matched by date, so
     * any entries sharing a selected date are removed together.
     */
    private List<String> selectedDates = new ArrayList<>();
    /**
     * Re-read from AppCache on confirm instead of taken from the adapter, so the deletion works
     * against the stored list.
     */
    private List<WordModel> remainingWords = new ArrayList<>();

    public DataRestorePresenter(IDataRestoreModel model, DataRestoreView rootView) {
        super(model, rootView);
    }

    private void showDeleteSuccessDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mRootView.getActivity(), SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(application.getString(R.string.delete_data_success));
        sweetAlertDialog.setConfirmClickListener(Dialog::dismiss);
        sweetAlertDialog.show();
    }


    public DataRestoreAdapter initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mRootView.getActivity()));
        wordList = AppCache.getWordDellList();
        // The three view hooks run only when there is at least one entry; an empty list leaves the
        // view as it was.
        if (wordList.size() > 0) {
            mRootView.copyText();
            mRootView.shareText();
            mRootView.startCamera();
        }
        adapter = new DataRestoreAdapter(mRootView.getActivity(), wordList);
        // Stable ids tell RecyclerView that getItemId identifies each entry, so item views can
        // stay matched across setData.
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
        sweetAlertDialog.setTitleText(application.getString(R.string.delete_data_title));
        sweetAlertDialog.setContentText(application.getString(R.string.delete_data_content));
        sweetAlertDialog.setCancelText(application.getString(R.string.delete_data_cancel));
        sweetAlertDialog.setConfirmText(application.getString(R.string.delete_data_sure));
        // Cancelling the dialog also leaves edit mode, which clears the selection.
        sweetAlertDialog.setCancelClickListener(dialog -> {
            dialog.dismiss();
            exitEditMode();
        });
        sweetAlertDialog.setConfirmClickListener(dialog -> {
            remainingWords = AppCache.getWordDellList();
            Iterator<WordModel> iterator = remainingWords.iterator();
            while (iterator.hasNext()) {
                WordModel wordModel = iterator.next();
                // Example: with selected dates {d1} and stored entries dated d1, d2, d1, only the
                // d2 entry is kept and both d1 image files are deleted.
                if (selectedDates.contains(wordModel.getDate())) {
                    // The file is looked up by its name under PathConstants.wordDir, not at the
                    // stored path, so only the file-name part of img_path matters.
                    String path = PathConstants.wordDir + FileUtils.getFileName(wordModel.getImg_path());
                    FileUtils.deleteFile(path);
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the list.
                    iterator.remove();
                }
            }
            // Saved before the dialog closes, so the stored list already excludes the deleted
            // entries when the UI updates.
            AppCache.setWordDellList(remainingWords);
            dialog.dismiss();
            // When entries remain, it leaves edit mode, confirms and rebinds. When none remain,
            // only killMyself() is called, and edit mode is not exited.
            if (remainingWords.size() > 0) {
                exitEditMode();
                showDeleteSuccessDialog();
                adapter.setData(remainingWords);
            } else {
                mRootView.killMyself();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Selection mode is turned off first, then the view's title and hooks are reset, and the
     * adapter's selection is cleared last.
     */
    public void exitEditMode() {
        adapter.setSelectionMode(false);
        mRootView.selectItem(R.string.data_restore_del);
        mRootView.stopSpeaking();
        mRootView.deleteItem(0);
        adapter.clearSelection();
    }

    /**
     * Does not clear an earlier selection; only exitEditMode clears it.
     */
    public void enterEditMode() {
        adapter.setSelectionMode(true);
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
