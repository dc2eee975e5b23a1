/*
 * Applies configuration to a PopupWindow and tracks its content view. The two setContentView
 * overloads record either a layout id or a ready view and then resolve it through
 * applyContentView. Params gathers builder options, and apply pushes them in a fixed order:
 * content first (required), then size, background and focus, optional host-window alpha, and
 * optional animation.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupController {
    private Context context;
    private PopupWindow popupWindow;
    /**
     * Public so DropdownPopup can measure it and pass it to its inflation listener.
     */
    public View contentView;
    private View customView;
    private int layoutId;
    private Window window;

    public PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    private void setAnimationStyle(int animationStyleId) {
        popupWindow.setAnimationStyle(animationStyleId);
    }

    /**
     * Clears customView so applyContentView inflates the layout instead.
     */
    public void setContentView(int layoutId) {
        this.customView = null;
        this.layoutId = layoutId;
        applyContentView();
    }

    /**
     * Zeroing layoutId makes applyContentView use the supplied view, since a nonzero id takes
     * precedence.
     */
    public void setContentView(View contentView){
        this.customView = contentView;
        this.layoutId = 0;
        applyContentView();
    }

    /**
     * If neither a layout id nor a view is set, contentView keeps its previous value, which may be
     * null.
     */
    private void applyContentView() {
        if (layoutId != 0){
            // Inflating with a null root means the layout's root layout_ attributes are not
            // applied.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (customView != null){
            contentView = customView;
        }
        popupWindow.setContentView(contentView);
    }

    private void setSize(int w,int h){
        // An explicit size needs both values nonzero; e.g. width 300 with height 0 falls back to
        // WRAP_CONTENT for both.
        if (w != 0 && h != 0){
            popupWindow.setWidth(w);
            popupWindow.setHeight(h);
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setWindowAlpha(float alpha) {
        // The context must be an Activity; the alpha dims or restores its whole window, e.g. 0.5
        // before showing and 1.0 on dismiss.
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    private void applyBackground(boolean focusable){
        // A non-null background drawable is set so that outside-touch handling below can dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (focusable == false){
            popupWindow.setTouchable(true);
        }
        // With the default focusable=true the popup takes focus and outside touches dismiss it;
        // with false it stays touchable but not focusable.
        popupWindow.setOutsideTouchable(focusable);
        popupWindow.setFocusable(focusable);
    }

    public static class Params{
        public Context context;
        public View contentView;
        public int contentLayoutId;
        public int width;
        public int height;
        /**
         * Defaults to true, so popups are focusable and dismiss on outside touch unless the
         * builder says otherwise.
         */
        public boolean focusable = true;
        public boolean alphaEnabled;
        public float alpha;
        public boolean animationEnabled;
        public int animationStyle;

        public Params(Context context){
            this.context = context;
        }

        public void apply(PopupController popupController){
            // A ready view wins over a layout id; with neither set, apply throws before changing
            // anything else.
            if (contentView != null){
                popupController.setContentView(contentView);
            } else {
                if (contentLayoutId != 0){
                    popupController.setContentView(contentLayoutId);
                } else {
                    throw new IllegalArgumentException("PopupView's contentView is null");
                }
            }
            popupController.setSize(width,height);
            popupController.applyBackground(focusable);
            if (alphaEnabled){
                popupController.setWindowAlpha(alpha);
            }
            if (animationEnabled){
                popupController.setAnimationStyle(animationStyle);
            }
        }
    }
}
