/*
 * RecyclerView adapter for saved word entries. Each row shows the entry's image with rounded
 * corners, its content with whitespace removed, its formatted date, and a delete button. A delete
 * asks for confirmation. It then moves every saved entry with the same date string from the cached
 * saved list to the front of the cached deleted list and writes both lists back to AppCache. If
 * saved entries remain, the rows are refreshed and a success notice is shown; if none remain, a
 * hosting CollectionActivity is finished. An optional item click listener receives the row's
 * current layout position.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.CollectionActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this initial list with the caller's list. setData then clears and
     * refills that list in place, so the caller's list changes as well.
     */
    private List<WordModel> models = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    public CollectionAdapter(Context context, List<WordModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Glide loads the entry's image path into the row image with a rounded-corner
        // transformation. A placeholder shows while it loads, and dontAnimate skips the crossfade.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(context, 13));
        Glide.with(context)
                .load(models.get(position).getImg_path())
                .dontAnimate()
                .placeholder(R.mipmap.zhanwei)
                .apply(options)
                .into(holder.collectionIv);

        String str = "";
        if (models.get(position).getContent()!=null){
            // The character class strips whitespace, so "a b+c\n" shows as "ab+c".
            // Null content shows an empty name.
            str = models.get(position).getContent().replaceAll("[\\s\r\n\t]","");
        }
        Log.d("CollectionAdapter", "onBindViewHolder: "+str);
        holder.collectionNameTv.setText(str);
        // The date is stored as a string holding a long. It is parsed and formatted only when
        // present. A null date leaves the text view unchanged, so a recycled holder keeps its
        // earlier text. A non-numeric date makes parseLong throw.
        if (models.get(position).getDate()!=null)
            holder.collectionDateTv.setText(CommonUtils2.formatDate(Long.parseLong(models.get(position).getDate())));

        // The delete button keeps the position from bind time. The row click reads
        // getLayoutPosition when the click happens.
        holder.collectionBtn.setOnClickListener(v -> showDeleteConfirmDialog(position));
        // A row gets a click handler only if the listener is set when that row is bound. Rows
        // bound earlier get one on their next bind.
        if (itemClickListener!=null){
            holder.itemView.setOnClickListener(v -> {
                int pos=holder.getLayoutPosition();
                itemClickListener.onItemClick(holder.itemView,pos);
            });
        }
    }


    /**
     * Success notice shown after a delete that leaves saved entries behind. Its confirm button
     * only dismisses it.
     */
    public void showDeletedDialog(){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(context.getString(R.string.collection_is_del));
        sweetAlertDialog.setContentText(context.getString(R.string.collection_can_find));
        sweetAlertDialog.setConfirmClickListener(Dialog::dismiss);
        sweetAlertDialog.show();
    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Holds the four row views, bound by ButterKnife from the inflated item_collection layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collectionIv)
        ImageView collectionIv;
        @BindView(R.id.collectionNameTv)
        TextView collectionNameTv;
        @BindView(R.id.collectionDateTv)
        TextView collectionDateTv;
        @BindView(R.id.collectionBtn)
        Button collectionBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Cancel only dismisses the dialog. Confirm moves entries to the deleted list and then decides
     * between refreshing the rows and closing the screen.
     */
    public void showDeleteConfirmDialog(int pos) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleText(context.getString(R.string.collection_dialog_title));
        sweetAlertDialog.setContentText(context.getString(R.string.collection_dialog_content));
        sweetAlertDialog.setCancelText(context.getString(R.string.collection_dialog_cancel));
        sweetAlertDialog.setConfirmText(context.getString(R.string.collection_dialog_sure));

        sweetAlertDialog.setCancelClickListener(Dialog::dismiss);

        sweetAlertDialog.setConfirmClickListener(sDialog -> {

            // Move the matching entries from the saved list to the deleted list
            String date = models.get(pos).getDate();
            List<WordModel> datas = AppCache.getWordModelList();
            List<WordModel> word_dell = AppCache.getWordDellList();
            Iterator<WordModel> iterator = datas.iterator();
            while (iterator.hasNext()) {
                WordModel wordBean = iterator.next();
                final String beanDate = wordBean.getDate();
                // Objects.equals also treats two null dates as equal. Every entry that shares the
                // tapped row's date is moved, not only that row. Because each one goes to index 0,
                // two matches end up in the deleted list in the reverse of their saved order.
                if (Objects.equals(date, beanDate)) {
                    word_dell.add(0, wordBean);
                    // Removing through the iterator keeps the loop valid. Removing from the list
                    // directly would throw ConcurrentModificationException.
                    iterator.remove();
                }
            }
            AppCache.setWordModelList(datas);
            AppCache.setWordDellList(word_dell);

            sDialog.dismiss();
            // If entries remain, the rows are refilled from the edited saved list. If none remain,
            // only a CollectionActivity host is finished; with any other context, the rows stay as
            // they were.
            if (datas.size()>0){

                showDeletedDialog();
                setData(datas);
            }else {
                if (CollectionActivity.class.isInstance(context)) {
                    ((Activity) context).finish();
                }
            }
        });

        sweetAlertDialog.show();
    }



    /**
     * A null list leaves the rows unchanged. Otherwise the held list is cleared, refilled in
     * place, and every row is redrawn.
     */
    public void setData(List<WordModel> models){


        if (models==null){
            return;
        }

        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Set this before the rows are bound, because onBindViewHolder reads it on each bind.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
