/*
 * Shows a blocking service agreement dialog that names the app in its heading, links the user
 * agreement and privacy policy phrases, and reports agree or disagree through AgreementCallback.
 * At most one instance is kept in a static field. showAgreement or displayAgreement dismisses any
 * showing dialog and creates and shows a fresh one, and dismissAgreement closes it and clears the
 * field. The buttons only invoke the callback, so the dialog stays open until the caller calls
 * dismissAgreement.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaychang.st.SimpleText;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.AgreementActivity;

import java.lang.ref.WeakReference;

/**
 * Description:服务协议
 */
public class AgreementDialog extends Dialog {

    /**
     * Weak reference to the context, empty until construction fills it, so the dialog does not
     * itself keep the Activity strongly reachable through this field.
     */
    private WeakReference<Context> contextRef = new WeakReference<>(null);
    private static volatile AgreementDialog instance;

    public AgreementDialog(Context context, AgreementCallback callback) {
        super(context, R.style.CustomProgressDialog);
        buildContent(context, callback);
    }

    private void buildContent(Context context, AgreementCallback callback) {
        if (contextRef.get() == null) {
            contextRef = new WeakReference<>(context);
        } else {
            return;
        }
        View rootView = LayoutInflater.from(contextRef.get()).inflate(R.layout.dialog_agreement, null);
        TextView agreement = rootView.findViewById(R.id.tipTv);
        TextView btnCancel = rootView.findViewById(R.id.disAgreeTv);
        TextView btnConfirm = rootView.findViewById(R.id.agreeTv);
        CheckBox cbox = rootView.findViewById(R.id.check_bok);
        TextView tvAgreementTip = rootView.findViewById(R.id.tv_agreement_tip);

        String appName = contextRef.get().getString(R.string.app_name);
        // The heading is the agreement_dialog string formatted with the app name as its argument.
        tvAgreementTip.setText(contextRef.get().getString(R.string.agreement_dialog, appName));

        String statement = contextRef.get().getString(R.string.agreement_tip);

        SimpleText spannable = SimpleText.from(statement);
        spannable.textColor(R.color.color333333);
        spannable.first(context.getString(R.string.login_user_agreement));
        spannable.textColor(R.color.colorPrimary);
        spannable.pressedTextColor(R.color.colorPrimary);
        // The user agreement phrase opens AgreementActivity with 0 and the privacy policy phrase
        // below opens it with 1. first picks the first match of the phrase in statement, and the
        // following colour and click calls style only that match.
        spannable.onClick(btnConfirm, (charSequence, range, o) -> AgreementActivity.startAgreementActivity(context, 0));

        spannable.first(context.getString(R.string.login_privacy_policy));
        spannable.textColor(R.color.colorPrimary);
        spannable.pressedTextColor(R.color.colorPrimary);
        spannable.onClick(agreement, (charSequence, range, o) -> AgreementActivity.startAgreementActivity(context, 1));

        agreement.setText(spannable);

        btnCancel.setOnClickListener(v -> {
            callback.onDisagree();
        });

        btnConfirm.setOnClickListener(v -> {
            // An unticked checkbox shows the first_read toast and blocks onAgree; the dialog
            // remains open either way.
            if (!cbox.isChecked()) {
                ToastUtils.showToast(R.string.first_read);
            } else {
                callback.onAgree();
            }
        });

        addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Every key event is consumed here, so Back never cancels or closes the dialog
                // whatever the cancelable flag says.
                return true;
            }
        });
    }

    /**
     * 展示服务协议提示框
     */
    public static synchronized void showAgreement(Context context, AgreementCallback callback) {
        // Always passes true for cancel, overriding the false set during construction, though Back
        // is still swallowed by the key listener.
        displayAgreement(context, callback, true);
    }

    /**
     * 展示服务协议提示框
     */
    public static synchronized void displayAgreement(Context context, AgreementCallback callback, boolean cancel) {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // With a null or non-Activity context nothing new is shown, but a dialog that was showing
        // has already been dismissed above and the field still points to it.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        instance = new AgreementDialog(context, callback);
        instance.setCancelable(cancel);
        // Show is skipped while the Activity is finishing, leaving a built but hidden instance in
        // the field.
        if (instance != null && !instance.isShowing() && !((Activity) context).isFinishing()) {
            instance.show();
        }
    }

    public static synchronized void dismissAgreement() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // Nulling the field lets a later display call start fresh.
        instance = null;
    }


    public interface AgreementCallback {
        /**
         * 同意回调
         */
        void onAgree();

        /**
         * 不同意回调
         */
        void onDisagree();
    }
}
