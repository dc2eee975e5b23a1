/*
 * Displays languages as grid cells with an icon and a name, and reports taps to an
 * OnItemClickListener together with the tapped position. The listener must be set before rows are
 * bound. onBindViewHolder attaches the click handler only when listener is non-null, so cells
 * bound earlier stay unclickable until they are rebound.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LanguageListBean;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.CircleImageView;

import java.util.List;

/**
 * Describe:语种选择适配器(GridView)
 */
public class LanguageGridAdapter extends RecyclerView.Adapter<LanguageGridAdapter.ViewHolder> {

    private Context context;
    private List<LanguageListBean> languages;
    private OnItemClickListener listener;

    public LanguageGridAdapter(Context context, List<LanguageListBean> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageListBean languageListBean = languages.get(position);
        // The icon value is boxed to Integer so that Glide's load treats it as a drawable resource
        // id rather than a path or URL.
        Glide.with(context).load(Integer.valueOf(languageListBean.getIcon())).into(holder.languageCiv);
        holder.languageTv.setText(languageListBean.getLanguage());
        //点击事件
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not at bind time, so it reflects
                    // where the holder sits now even if items moved since binding.
                    int layoutPosition = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView,layoutPosition);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_choose,null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.languageCiv)
        CircleImageView languageCiv;
        @BindView(R.id.languageTv)
        TextView languageTv;
        
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 条目点击回调
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped row view and its layout position; LanguageListAdapter uses this same
         * listener type.
         */
        void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    
}
