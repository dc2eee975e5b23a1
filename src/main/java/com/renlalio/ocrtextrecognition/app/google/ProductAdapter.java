/*
 * Shows queried Play products as a RecyclerView list with a single selected row. positionIndex
 * holds the selection and starts at 0, so the first row is selected from the start; tapping a
 * row's container moves it. The host reads getPositionIndex and getPriceList to find the selected
 * ProductDetails.
 */
package com.renlalio.ocrtextrecognition.app.google;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.renlalio.ocrtextrecognition.R;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * setPriceList only appends to this list and never replaces it.
     */
    List<ProductDetails> priceList = new ArrayList<>();
    int positionIndex = 0;

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView vip;
        TextView money;
        LinearLayout monthlyLL;
        public ViewHolder(View v) {
            super(v);
            vip = v.findViewById(R.id.monthly_card);
            money = v.findViewById(R.id.money);
            monthlyLL = v.findViewById(R.id.monthlyLL);
        }
    }
    public static interface OnItemClickListener {
         void onclick(int position);
    }

    @Override
    public int getItemCount() {
        if (priceList != null) {
            return priceList.size();
        }
        return 0;
    }

    public int getPositionIndex() {
        return positionIndex;
    }


    public List<ProductDetails> getPriceList() {
        return priceList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // Refreshes both the previously and the newly selected item
    public void setPositionIndex(int positionIndex) {
        // Both the old and the new row are rebound so only one shows as selected; picking the
        // current row rebinds it twice.
        notifyItemChanged(this.positionIndex);
        this.positionIndex = positionIndex;
        notifyItemChanged(positionIndex);
    }

    public void setPriceList(List<ProductDetails> priceList) {
        // Calling this twice with the same data shows every product twice.
        this.priceList.addAll(priceList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, final int position) {
        ProductDetails skuDetails = priceList.get(position);
        mViewHolder.vip.setText(skuDetails.getName());
        // Reads the one-time offer price, matching the "inapp" products BillingWrapper queries.
        mViewHolder.money.setText(skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
        // The selected flag is set on the container and on both texts so their selector resources
        // can style the chosen row.
        mViewHolder.monthlyLL.setSelected(positionIndex == position);
        mViewHolder.vip.setSelected(positionIndex == position);
        mViewHolder.money.setSelected(positionIndex == position);
        // The lambda keeps the position from this bind, which stays correct while the list is only
        // appended to and fully refreshed.
        mViewHolder.monthlyLL.setOnClickListener(view -> {
            setPositionIndex(position);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_vip_price, viewGroup, false);
        return new ViewHolder(inflate);
    }
}
