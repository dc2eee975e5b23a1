package com.renlalio.ocrtextrecognition.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Opens PictureSelector's camera or album for images and hands the picked media to a listener.
 * The picker runs for a result from a headless fragment of the calling activity; a cancelled or
 * empty pick calls nothing.
 */
public class PictureSelectorHelper {
    /** Most images one album pick may hold. */
    public static final int MAX_SELECT = 9;

    private boolean multiSelect;

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /** Takes one photo with the camera. context must be a FragmentActivity. */
    public void openCamera(Context context, OnPictureSelectedListener listener) {
        start(context, true, listener);
    }

    /** Picks one image, or up to MAX_SELECT when multi-select is on. context must be a FragmentActivity. */
    public void openGallery(Context context, OnPictureSelectedListener listener) {
        start(context, false, listener);
    }

    private void start(Context context, boolean camera, OnPictureSelectedListener listener) {
        PickFragment fragment = new PickFragment();
        fragment.listener = listener;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.pick(camera, multiSelect);
    }

    public interface OnPictureSelectedListener {
        void onSelected(ArrayList<LocalMedia> result);
    }

    /** Starts PictureSelector for a result and passes the result on, then removes itself. */
    public static final class PickFragment extends Fragment {
        private static final int REQUEST_CODE = 188;
        OnPictureSelectedListener listener;

        void pick(boolean camera, boolean multiSelect) {
            if (camera) {
                PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResultActivity(REQUEST_CODE);
            } else {
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.INSTANCE)
                        .setSelectionMode(multiSelect ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                        .setMaxSelectNum(multiSelect ? MAX_SELECT : 1)
                        .isDisplayCamera(false)
                        .forResult(REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (resultCode == Activity.RESULT_OK && listener != null && !result.isEmpty()) {
                listener.onSelected(result);
            }
        }
    }

    /** Loads PictureSelector's thumbnails and previews with Glide. */
    private enum GlideEngine implements ImageEngine {
        INSTANCE;

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
