/*
 * Shows membership price options by combining server prices from priceList with a local table of
 * icons and duration labels built by loadVipPrices. Rows are matched by index: position n takes
 * the nth icon and label from vipPrices and the nth price and day count from priceList.
 * priceList's order must therefore follow the local table (one month, three months, half a year,
 * one year). Taps go to an OnItemClickListener, which reaches only rows bound after
 * setOnItemClickListener.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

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
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipPriceBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipPriceResp;

import java.util.ArrayList;
import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {
    
    private Context context;
    /**
     * Local display table; it is null until loadVipPrices runs, and onBindViewHolder rebuilds it
     * on every call.
     */
    private List<VipPriceBean> vipPrices;
    private List<VipPriceResp.List> priceList;
    private OnItemClickListener listener;
    
    public VipAdapter(Context context,List<VipPriceResp.List> priceList) {
        this.context = context;
        this.priceList = priceList;
    }

    public void setPriceList(List<VipPriceResp.List> priceList) {
        this.priceList = priceList;
        notifyDataSetChanged();
    }

    public void loadVipPrices(){
        vipPrices = new ArrayList<>();
        vipPrices.add(new VipPriceBean(R.mipmap.vip01,"一个月"));
        vipPrices.add(new VipPriceBean(R.mipmap.vip02,"三个月"));
        vipPrices.add(new VipPriceBean(R.mipmap.vip03,"半年"));
        vipPrices.add(new VipPriceBean(R.mipmap.vip04,"一年"));
    }

    @Override
    public int getItemCount() {
        // The row count comes from priceList alone.
        return priceList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_price,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebuilt on each bind, so vipPrices always holds these four entries when it is indexed
        // below.
        loadVipPrices();
        Glide.with(context).load(Integer.valueOf(vipPrices.get(position).getIconRes())).into(holder.vipPicIv);
        holder.vipDurationTv.setText(vipPrices.get(position).getDuration());
        // Plain concatenation: a price of 30 shows as "￥30", and a day value of 90 below shows as
        // "会员期90天".
        holder.vipPriceTv.setText("￥"+priceList.get(position).getPrice());
        holder.vipDaysTv.setText("会员期"+priceList.get(position).getDay()+"天");
        if (listener !=null){
            holder.itemView.setOnClickListener(view -> {
                int layoutPosition = holder.getLayoutPosition();
                listener.onItemClick(holder.itemView,layoutPosition);
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.vipPicIv)
        ImageView vipPicIv;
        @BindView(R.id.vipDurationTv)
        TextView vipDurationTv;
        @BindView(R.id.vipPriceTv)
        TextView vipPriceTv;
        @BindView(R.id.vipDaysTv)
        TextView vipDaysTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
