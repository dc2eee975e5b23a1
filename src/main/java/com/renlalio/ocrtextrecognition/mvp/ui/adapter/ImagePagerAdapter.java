/*
 * Pages through image views built by the caller and sets each view's drawable from the resource id
 * at the same position. The view itself is the page key, so instantiateItem, destroyItem and
 * isViewFromObject all refer to the same list entry.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private ArrayList<View> images;
    private int[] imageResIds;

    /**
     * Each entry of images must be an ImageView, and imageResIds must hold at least images.size()
     * ids, or instantiateItem throws.
     */
    public ImagePagerAdapter(ArrayList<View> images, int[] imageResIds) {
        this.images = images;
        this.imageResIds = imageResIds;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = (ImageView) images.get(position);
        // 设置图片视图资源
        image.setImageResource(imageResIds[position]);
        container.addView(images.get(position));
        return images.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
