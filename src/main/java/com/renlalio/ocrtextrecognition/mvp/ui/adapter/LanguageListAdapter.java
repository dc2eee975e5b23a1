/*
 * Lists language names as centered text rows and reports taps through LanguageGridAdapter's
 * OnItemClickListener, so one listener implementation can serve both the grid and this list. As
 * with the grid, a click handler is attached only to rows bound after setOnItemClickListener has
 * been called.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LanguageListBean;

import java.util.List;

/**
 * Describe:语种选择适配器(ListView)
 */
public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.ViewHolder> {
    private List<LanguageListBean> languages;
    private LanguageGridAdapter.OnItemClickListener listener;

    public LanguageListAdapter(Context context, List<LanguageListBean> languages) {
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.languageTypeTv.setText(languages.get(position).getLanguage());
        // Gravity is set in code on each bind, so it overrides whatever the row layout declares.
        holder.languageTypeTv.setGravity(Gravity.CENTER);
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at tap time; it can be RecyclerView.NO_POSITION
                    // (-1) while the holder is being removed, and the value is passed to the
                    // listener as is.
                    int layoutPosition = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView,layoutPosition);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_switch,null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.languageTypeTv)
        TextView languageTypeTv;
        
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public void setOnItemClickListener(LanguageGridAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
    
}
