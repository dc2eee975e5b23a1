/*
 * RecyclerView adapter for deleted word entries that can be restored one at a time, with a
 * selection mode that marks rows by date. Each row shows the image, the content without
 * whitespace, and the formatted date. Outside selection mode a restore button is shown; inside it,
 * a mark is shown and a row click toggles that row's date in selectedDates. The restore button
 * sends a user with no id to login, offers a restore dialog when free restores remain or the
 * user's day count is at least 1, and shows a VIP prompt otherwise. Confirming a restore spends
 * one free count and moves entries from AppCache's deleted list back to the saved list.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.DataRestoreActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataRestoreAdapter extends RecyclerView.Adapter<DataRestoreAdapter.ViewHolder> {


    private Context context;

    /**
     * Held by reference. setData replaces it, while updateData clears and refills it in place,
     * which also changes whichever list the constructor or setData received.
     */
    private List<WordModel> restoreList = new ArrayList<>();

    /**
     * Decides, on every bind, whether a row shows the restore button or the selection mark.
     * setSelectionMode changes it and redraws all rows.
     */
    private boolean selectionMode = false;

    /**
     * Dates of the marked rows. Rows are matched by date string, so entries that share a date are
     * marked together. clearSelection puts a new list here, so a list taken earlier from
     * getSelectedDates keeps the old dates.
     */
    private List<String> selectedDates = new ArrayList<>();
    public DataRestoreAdapter(Context context, List<WordModel> restoreList) {

        this.restoreList = restoreList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(context, 13));
        // Only reload the image when the holder shows a different path
        if (!restoreList.get(position).getImg_path().equals(holder.collectionIv.getTag(R.id.collectionIv))) {

            Glide.with(context)
                    .load(restoreList.get(position).getImg_path())
                    .dontAnimate()
                    .placeholder(R.mipmap.zhanwei)
                    .apply(options)
                    .into(holder.collectionIv);

            // The image path is stored as a tag under the image view's id. A recycled holder that
            // already shows this path then skips the Glide call.
            holder.collectionIv.setTag(R.id.collectionIv, restoreList.get(position).getImg_path());
        }
        // Content, date and image path are used without null checks here, so each entry needs all
        // three, and the date must parse as a long. Whitespace is stripped from the content as in
        // the collection rows.
        String str =restoreList.get(position).getContent().replaceAll("[\\s\r\n\t]","");
        holder.collectionNameTv.setText(str);
        holder.collectionDateTv.setText(CommonUtils2.formatDate(Long.parseLong(restoreList.get(position).getDate())));



        // Exactly one of the mark and the restore button is visible at a time.
        if (selectionMode){
            holder.selectIv.setVisibility(View.VISIBLE);
            holder.collectionBtn.setVisibility(View.GONE);
        }else {
            holder.selectIv.setVisibility(View.GONE);
            holder.collectionBtn.setVisibility(View.VISIBLE);
        }

        // The mark is set on every bind, so a recycled holder never keeps another row's selected
        // state.
        if (selectedDates.contains(restoreList.get(position).getDate())){
            holder.selectIv.setImageResource(R.mipmap.circle_selected);
        }else {
            holder.selectIv.setImageResource(R.mipmap.circle_unselected);
        }



        holder.collectionBtn.setText(context.getString(R.string.data_restore_restore));
        holder.collectionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                System.currentTimeMillis();
                AppCache.getOpenDate();
                UserBean userBean = AppCache.getUserBean();
                // Restoring needs a logged-in user with free restores left or VIP days
                if (userBean == null || TextUtils.isEmpty(userBean.getId())) {

                    // Login is opened with request code 300 for a result on the hosting Activity,
                    // so the context has to be an Activity here.
                    ARouter.getInstance().build("/ocr/login").navigation((Activity) context, 300);
                } else {

                    // Either condition is enough. With a free count of 0 and a day count of 0, the
                    // VIP prompt is shown instead.
                    if (AppCache.getFreeCount() > 0 || userBean.getDay() >= 1) {

                        showRestoreDialog(position);
                    }else {

                        showVipDialog();
                    }

                }
            }
        });


        holder.collectionItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Outside selection mode, row clicks do nothing. Inside it, they add or remove
                // this row's date, then redraw all rows so every row sharing that date updates its
                // mark too.
                if (selectionMode){

                    if (selectedDates.contains(restoreList.get(position).getDate())){
                        selectedDates.remove(restoreList.get(position).getDate());
                    }else {
                        selectedDates.add(restoreList.get(position).getDate());
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Notice shown after a restore that leaves deleted entries behind. Confirm only dismisses it.
     */
    public void showRestoreSuccessDialog(){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(context.getString(R.string.data_restore_dialog_success_title));
        sweetAlertDialog.setContentText(context.getString(R.string.data_restore_dialog_success_content));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialog.show();
    }
    @Override
    public int getItemCount() {
        return restoreList.size();
    }


    /**
     * Redraws every row so each one switches between the button and the mark.
     */
    public void setSelectionMode(boolean selectionMode){
        this.selectionMode=selectionMode;

        notifyDataSetChanged();
    }

    /**
     * Holds the six row views from item_collection, the same layout the collection rows use.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.collectionIv)
        ImageView collectionIv;
        @BindView(R.id.collectionNameTv)
        TextView collectionNameTv;
        @BindView(R.id.collectionDateTv)
        TextView collectionDateTv;
        @BindView(R.id.collectionBtn)
        Button collectionBtn;
        @BindView(R.id.selectIv)
        ImageView selectIv;
        @BindView(R.id.collectionItemRl)
        RelativeLayout collectionItemRl;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Takes the caller's list as the new backing list without copying it, unlike updateData, which
     * copies into the current list.
     */
    public void setData(List<WordModel> restoreList){
        this.restoreList = restoreList;
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }
    public void clearSelection(){
        selectedDates=new ArrayList<>();

    }

    /**
     * Returns the live list, so later toggles show up in it until clearSelection replaces it.
     */
    public List<String> getSelectedDates() {
        return selectedDates;
    }

    /**
     * Cancel only dismisses. Confirm calls AppCache.useFreeCount whichever condition let the user
     * in, and then moves the entries.
     */
    public void showRestoreDialog(int pos) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleText(context.getString(R.string.data_restore_dialog_title));
        sweetAlertDialog.setContentText(context.getString(R.string.data_restore_dialog_content));
        sweetAlertDialog.setCancelText(context.getString(R.string.data_restore_dialog_cancel));
        sweetAlertDialog.setConfirmText(context.getString(R.string.data_restore_dialog_confirm));
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                sweetAlertDialog.dismiss();
            }
        });

        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {

                AppCache.useFreeCount();
                // Move the matching entries from the deleted list back to the saved list
                String date = restoreList.get(pos).getDate();
                List<WordModel> myData = AppCache.getWordModelList();
                List<WordModel> wordBeans = AppCache.getWordDellList();
                Iterator<WordModel> iterator = wordBeans.iterator();
                while (iterator.hasNext()) {
                    WordModel wordBean = iterator.next();
                    final String beanDate = wordBean.getDate();
                    if (date.contains(beanDate)) {
                        // Each match goes to the front of the saved list, so restored entries come
                        // before existing ones and appear in the reverse of their order in the
                        // deleted list.
                        myData.add(0, wordBean);
                        // Removing through the iterator keeps the loop over the deleted list
                        // valid.
                        iterator.remove();
                    }
                }
                AppCache.setWordModelList(myData);
                AppCache.setWordDellList(wordBeans);

                sDialog.dismiss();
                // If deleted entries remain, the rows are refilled from the edited deleted list.
                // If none remain, only a DataRestoreActivity host is finished.
                if (wordBeans.size()>0){

                    showRestoreSuccessDialog();
                    updateData(wordBeans);
                }else {
                    sDialog.dismiss();
                    if (DataRestoreActivity.class.isInstance(context)) {
                        ((Activity) context).finish();
                    }
                }
            }
        });

        sweetAlertDialog.show();
    }

    /**
     * Warning dialog. Confirm dismisses it and opens the "/ocr/vipCenter" route. Cancel reuses the
     * restore dialog's cancel text and only dismisses.
     */
    public void showVipDialog(){

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

        sweetAlertDialog.setTitleText(context.getString(R.string.data_restore_vip_title));
        sweetAlertDialog.setContentText(context.getString(R.string.data_restore_vip_content));
        sweetAlertDialog.setConfirmButton(context.getString(R.string.data_restore_vip_confirm),new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                ARouter.getInstance().build("/ocr/vipCenter").navigation();
            }
        });

        sweetAlertDialog.setCancelButton(context.getString(R.string.data_restore_dialog_cancel),new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialog.show();
    }
    /**
     * A null list leaves the rows unchanged. Otherwise the current backing list is cleared,
     * refilled in place, and every row is redrawn.
     */
    public void updateData(List<WordModel> data) {
        if (data == null) {
            return;
        }
        restoreList.clear();
        restoreList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The id equals the position, so a row's id changes whenever its position changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
