/*
 * Shows saved recognition records (WordModel) as rows with a rounded thumbnail,
 * whitespace-stripped text and a formatted date, and routes row taps either to selection or to
 * opening the record. Two pieces of state are shared between binding and clicks: editMode, which
 * shows or hides the select icon, and selectedDates, the list of record date strings used as
 * selection keys. setEditMode and setWordModels refresh every row. In edit mode a tap toggles the
 * record's date in selectedDates and refreshes the list. Otherwise the tap checks the login and
 * usage rights in AppCache, then navigates to "/ocr/textContent" or shows showVipDialog.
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
import com.renlalio.ocrtextrecognition.mvp.ui.widget.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder>{
    
    private Context context;
    /**
     * Replaced by the constructor and by setWordModels; the list passed in is held as is, and its
     * size drives getItemCount.
     */
    private List<WordModel> wordModels = new ArrayList<>();
    private boolean editMode = false;
    /**
     * Selection keys: a record is identified by its date string, so two records with equal dates
     * are selected and deselected together.
     */
    private List<String> selectedDates = new ArrayList<>();

    public HistoryAdapter(Context context, List<WordModel> wordModels) {
        this.context = context;
        this.wordModels = wordModels;
    }
    
    /**
     * Builds a warning dialog whose confirm button dismisses it and navigates to "/ocr/vipCenter",
     * and whose cancel button only dismisses it.
     */
    public void showVipDialog(){
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(context.getString(R.string.history_dialog_title));
        dialog.setContentText(context.getString(R.string.history_dialog_content));
        dialog.setConfirmButton(context.getString(R.string.history_dialog_confirm), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismiss();
                ARouter.getInstance().build("/ocr/vipCenter").navigation();
            }
        });
        dialog.setCancelButton(context.getString(R.string.history_cancel), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    
    @Override
    public int getItemCount() {
        return wordModels.size();
    }

    public void setWordModels(List<WordModel> wordModels) {
        this.wordModels = wordModels;
        notifyDataSetChanged();
    }

    /**
     * 获取选中条目的日期
     */
    public List<String> getSelectedDates() {
        // Returns the live list, not a copy, so later taps change what the caller holds until
        // clearSelectedDates swaps in a new list.
        return selectedDates;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 清空选中项
     */
    public void clearSelectedDates() {
        // Swaps in a fresh list rather than emptying the old one, so a list obtained earlier from
        // getSelectedDates keeps its entries; no refresh is triggered here, so icons keep their
        // old state until the next rebind.
        this.selectedDates = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false));
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Every thumbnail gets the same rounded-corner transform, built with the value 13.
        RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(context, 13));
        // The image path is kept as a tag under R.id.collectionIv, so a recycled holder that
        // already shows the same path skips the Glide load and does not flash the placeholder;
        // getImg_path must not be null, or equals throws.
        if(!wordModels.get(position).getImg_path().equals(holder.collectionIv.getTag(R.id.collectionIv))){
            Glide.with(context).load(wordModels.get(position).getImg_path())
                    .dontAnimate().placeholder(R.mipmap.zhanwei)
                    .apply(options).into(holder.collectionIv);
            holder.collectionIv.setTag(R.id.collectionIv,wordModels.get(position).getImg_path());
        }
        // Removes every whitespace character, so "a b+c\n" becomes "ab+c".
        String content =  wordModels.get(position).getContent().replaceAll("[\\s\r\n\t]", "");
        holder.collectionNameTv.setText(content);
        //时间格式化处理
        holder.collectionDateTv.setText(CommonUtils2.formatDate(Long.parseLong(wordModels.get(position).getDate())));
        // The row layout's button is hidden in this list in both modes.
        holder.collectionBtn.setVisibility(View.GONE);
        //判断是否为编辑模式
        if (editMode) {
            holder.selectIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectIv.setVisibility(View.GONE);
        }
        //判断是否被选中
        if (selectedDates.contains(wordModels.get(position).getDate())) {
            holder.selectIv.setImageResource(R.mipmap.circle_selected);
        } else {
            holder.selectIv.setImageResource(R.mipmap.circle_unselected);
        }
        holder.collectionItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode) {
                    if (selectedDates.contains(wordModels.get(position).getDate())) {//已经选中
                        selectedDates.remove(wordModels.get(position).getDate());
                    } else {//未选中
                        selectedDates.add(wordModels.get(position).getDate());
                    }
                    // A full refresh redraws every row, so the toggled row's icon updates on the
                    // next bind.
                    notifyDataSetChanged();
                } else {
                    long localDate = System.currentTimeMillis();
                    long openDate = AppCache.getOpenDate();
                    UserBean userBean = AppCache.getUserBean();
                    // With no user, or a user whose id is empty, the login page opens with request
                    // code 300 for the activity's onActivityResult; the cast needs context to be
                    // an Activity.
                    if (userBean == null || TextUtils.isEmpty(userBean.getId())) {
                        ARouter.getInstance().build("/ocr/login").navigation((Activity) context,300);
                        return;
                    }
                    // Goes on when free uses remain or the user's day count is at least one. The
                    // item is attached under "wordBean", so WordModel must implement Serializable
                    // for withSerializable.
                    if (AppCache.getFreeCount()>0||userBean.getDay()>=1){
                        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build("/ocr/textContent");
                        postcard.withSerializable("wordBean",wordModels.get(position));
                        postcard.navigation();
                    }else {
                        showVipDialog();
                    }
                }
            }
        });
    }

    @Override
    public long getItemId(int i) {
        // Returns the position itself as the item id.
        return i;
    }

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
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
