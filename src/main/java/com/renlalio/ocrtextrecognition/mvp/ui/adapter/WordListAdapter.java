/*
 * Lists recognition records with their image, full text and formatted date. The list starts empty
 * until setWordModels supplies one and refreshes every row. A tap reports the holder's current
 * layout position to an OnItemClickListener, which is attached only to rows bound after the
 * listener was set. A loading dialog is created from the context when the adapter is built.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.model.WordModel;

import java.util.ArrayList;
import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.ViewHolder> {

    private Context context;
    private Dialog loadingDialog;
    private OnItemClickListener listener;

    /**
     * The empty default lets getItemCount return 0 before setWordModels runs; passing null to
     * setWordModels would make getItemCount throw.
     */
    private List<WordModel> wordModels = new ArrayList<>();

    public WordListAdapter(Context context) {
        this.context = context;
        loadingDialog = CommonUtils2.createLoadingDialog(context);
    }

    @Override
    public int getItemCount() {
        return wordModels.size();
    }

    public void setWordModels(List<WordModel> wordModels) {
        this.wordModels = wordModels;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_list,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WordModel wordModel = wordModels.get(position);
        Glide.with(context).load(wordModel.getImg_path()).into(holder.wordListPicIv);
        // The text is shown as stored, with its spaces and line breaks, unlike HistoryAdapter,
        // which strips whitespace.
        holder.wordListNameTv.setText(wordModels.get(position).getContent());
        //时间格式化处理
        String date = CommonUtils2.formatDate(Long.parseLong(wordModels.get(position).getDate()));
        holder.wordListDateTv.setText(date);

        if (listener !=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it matches the holder's current place
                    // in the list.
                    int layoutPosition = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView,layoutPosition);
                }
            });
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        
        @BindView(R.id.wordListPicIv)
        ImageView wordListPicIv;
        @BindView(R.id.wordListNameTv)
        TextView wordListNameTv;
        @BindView(R.id.wordListDateTv)
        TextView wordListDateTv;
        
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    //定义接口
    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    //自定义点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    
    
}
