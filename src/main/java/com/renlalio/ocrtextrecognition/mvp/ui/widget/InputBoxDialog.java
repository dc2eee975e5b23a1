/*
 * A centred input dialog whose builder inflates a layout with an input field and confirm and
 * cancel buttons. It sizes the window to the screen width minus 60 px. Confirm forwards to the
 * caller's listener with BUTTON_POSITIVE and leaves dismissing to that listener; cancel just
 * dismisses. The caller reads the typed text through getInputText, which only works after create()
 * has bound the field.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;

/**
 * @Description: 自定义输入框，获取输入框中的文字
 */

public class InputBoxDialog extends Dialog{
    /**
     * Always uses the Postdialog theme.
     */
    public InputBoxDialog(Context context) {
        super(context, R.style.Postdialog);
    }


    public static class InputBoxBuilder{

        private Context context;
        private EditText inputView;

        // 点击确定的监听事件
        private DialogInterface.OnClickListener confirmListener;

        public InputBoxBuilder(Context context) {
            this.context = context;
        }

        /**
         * 获取输入框的文字
         */
        public String getInputText(){
            // inputView is assigned in create(), so calling this earlier fails on a null field.
            return inputView.getText().toString();
        }

        /**
         * 点击确定按钮的监听事件
         */
        public InputBoxBuilder setConfirmListener(DialogInterface.OnClickListener listener) {
            // Must be set before the user taps confirm, because the click handler calls the
            // listener directly.
            this.confirmListener = listener;
            return this;
        }

        public InputBoxDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 创建dialog
            final InputBoxDialog dialog = new InputBoxDialog(context);
            dialog.setCanceledOnTouchOutside(false); // 不允许点击dialog空白区域时关闭

            // 加载dialog的布局
            View layout = inflater.inflate(R.layout.dialog_numberinputbox, null);
            // This view is replaced by setContentView further down; the window size comes from the
            // attributes set next.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));

            // 设置宽度和高度
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is in pixels; for example, a 1080 px screen gives a 1020 px dialog.
            lp.width = CommonUtils2.getScreenWidth() - 60;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;  //设置居中
            window.setAttributes(lp);

            // 确定按钮
            Button confirmView = layout.findViewById(R.id.dialog_confirm);
            // 取消按钮
            Button cancelView = layout.findViewById(R.id.dialog_cancel);
            // 输入框
            inputView = layout.findViewById(R.id.dialog_incentivefund);

            // 确定按钮的监听事件
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed here, so the listener decides whether to close
                    // it, for example after reading getInputText.
                    confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            // 取消按钮的监听事件
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Replaces the content added above with the same layout, using default layout params.
            dialog.setContentView(layout);

            return dialog;
        }
    }
}
