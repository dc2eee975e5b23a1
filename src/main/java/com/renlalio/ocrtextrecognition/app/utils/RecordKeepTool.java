/*
 * Shows a confirmation dialog that asks whether to open the system browser to look up the filing
 * number, and runs the given action only if the user agrees.
 */
package com.renlalio.ocrtextrecognition.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.renlalio.ocrtextrecognition.R;

public class RecordKeepTool {

	private static class TipsDialog extends Dialog {

		private final Runnable onConfirm;

		public TipsDialog(Context context, Runnable onConfirm) {
			super(context, R.style.custom_dialog);
			this.onConfirm = onConfirm;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Reuses the permission dialog layout with fixed hint and button texts; refusing only
			// dismisses it.
			setContentView(R.layout.dialog_permission);
			TextView tv_hint = findViewById(R.id.tv_hint);
			tv_hint.setText("是否启动系统浏览器，查询备案号？");
			TextView btnCancel = findViewById(R.id.btn_cancel);
			TextView btnOk = findViewById(R.id.btn_ok);
			btnCancel.setText("拒绝");
			btnOk.setText("同意");
			btnCancel.setOnClickListener(v -> dismiss());
			btnOk.setOnClickListener(v -> {
				dismiss();
				onConfirm.run();
			});
		}
	}

	public static void showRecordTips(Context context, Runnable onConfirm) {
		new TipsDialog(context, onConfirm).show();
	}
}
