/*
 * A drop-down PopupWindow whose builder collects options into PopupController.Params and applies
 * them to the popup's controller. The builder then hands the inflated view to an optional listener
 * and measures it, so getWidth and getHeight report the content's measured size. Showing the popup
 * fits it to the space below the anchor. Dismissing it restores the host window's alpha, which the
 * background-alpha option may have dimmed.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.renlalio.ocrtextrecognition.app.utils.ViewUtils;

/**
 * @Description: 下拉菜单
 */

public class DropdownPopup extends PopupWindow{
    /**
     * Owns the content view and the host-window dimming, and is created before the builder applies
     * its params to it.
     */
    public final PopupController controller;

    /**
     * Private, so popups come only from DropdownPopupBuilder.build, which also applies params and
     * measures the content.
     */
    private DropdownPopup(Context context) {
        controller = new PopupController(context,this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes any dimming set through setBackgroundAlpha; setWindowAlpha casts the context to
        // Activity, so the popup must have been built with an Activity.
        controller.setWindowAlpha(1.0f);
    }

    @Override
    public int getWidth() {
        // Returns the content's measured width from build, not the window width, which
        // PopupController may have set to WRAP_CONTENT (-2).
        return controller.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.contentView.getMeasuredHeight();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height becomes the screen height minus the anchor's global bottom, so
        // the popup reaches the bottom of the screen; e.g. 1920 - 300 = 1620 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public interface OnViewInflatedListener{
        void onViewInflated(View view, int layoutId);
    }

    public static class DropdownPopupBuilder{
        private final PopupController.Params params;
        private OnViewInflatedListener listener;

        public DropdownPopupBuilder(Context context){
            params = new PopupController.Params(context);
        }

        public DropdownPopupBuilder setOnViewInflatedListener(OnViewInflatedListener listener){
            this.listener = listener;
            return this;
        }

        /**
         * Clears any ready-made view, because Params.apply prefers contentView over
         * contentLayoutId.
         */
        public DropdownPopupBuilder setContentView(int layoutId){
            params.contentView = null;
            params.contentLayoutId = layoutId;
            return this;
        }

        /**
         * Params.apply sets the alpha on the host window during build, not when the popup is
         * shown.
         */
        public DropdownPopupBuilder setBackgroundAlpha(float alpha){
            params.alphaEnabled = true;
            params.alpha = alpha;
            return this;
        }

        public DropdownPopupBuilder setFocusable(boolean focusable){
            params.focusable = focusable;
            return this;
        }

        public DropdownPopupBuilder setAnimationStyle(int animationStyle) {
            params.animationEnabled = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public DropdownPopup build() {
            // 创建DropdownPopup对象
            DropdownPopup popup = new DropdownPopup(params.context);

            // Throws IllegalArgumentException when no content was set; it also sets size,
            // background, focus, alpha and animation.
            params.apply(popup.controller);

            // The listener is called only for inflated layouts, and before measuring, so view
            // changes it makes are included in the measured size.
            if (listener != null && params.contentLayoutId != 0) {
                listener.onViewInflated(popup.controller.contentView, params.contentLayoutId);
            }
            // 测量出popup的宽度和高度
            ViewUtils.measureView(popup.controller.contentView);

            return popup;
        }
    }


}
