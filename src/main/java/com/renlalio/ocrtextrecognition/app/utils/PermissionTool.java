/*
 * Runs a task once the app holds a set of runtime permissions, showing an explanation dialog
 * before asking the system. It also picks storage or media permissions by Android version.
 * requestPermissions runs the task at once when everything is already granted. Otherwise
 * TipsDialog shows the tips, and only its agree button starts the XXPermissions request, whose
 * callback runs the task only when all permissions were granted.
 */
package com.renlalio.ocrtextrecognition.app.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renlalio.ocrtextrecognition.R;

import java.util.List;

public class PermissionTool {
	public static final String[] LOCATION_PERMISSIONS = {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION};
	public final static String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

	public static void requestPermissions(Context context, String[] permissions, String tips, Runnable onGranted) {
		if (XXPermissions.isGranted(context, permissions)) {
			onGranted.run();
			return;
		}

		// Declining the dialog only dismisses it, so neither the request nor onGranted runs.
		showTips(context, tips, () -> {
			XXPermissions.with(context)
					.permission(permissions)
					.request(new OnPermissionCallback() {

						@Override
						public void onGranted(List<String> permissions, boolean all) {
							// all is false when only some were granted; a toast is shown and the
							// task is skipped.
							if (all) {
								onGranted.run();
							} else {
								Toast.makeText(context, "部分权限获取失败", Toast.LENGTH_SHORT).show();
							}
						}
					});

		});
	}

	private static class TipsDialog extends Dialog {

		private final Runnable onConfirm;
		private final String hintText;

		public TipsDialog(Context context, String hintText, Runnable onConfirm) {
			super(context, R.style.custom_dialog);
			this.onConfirm = onConfirm;
			this.hintText = hintText;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_permission);
			TextView tv_hint = findViewById(R.id.tv_hint);
			tv_hint.setText(hintText);
			TextView btnCancel = findViewById(R.id.btn_cancel);
			TextView btnOk = findViewById(R.id.btn_ok);
			btnCancel.setText("不同意");
			btnOk.setText("同意");
			btnCancel.setOnClickListener(v -> dismiss());
			// Dismisses before running the action so the dialog is gone when the permission
			// request appears.
			btnOk.setOnClickListener(v -> {
				dismiss();
				onConfirm.run();
			});
		}
	}

	public static void showTips(Context context, String hintText, Runnable onConfirm) {
		new TipsDialog(context, hintText, onConfirm).show();
	}

	/*type
1、图片
2、视频
3、音频
其他  图片*/
	public static String[] getStoragePermissions(Context context,int type) {
		String[] permissions = new String[]{
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE};

		//判断版本号，小于33使用读写权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
				context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
			permissions =  getMediaPermissions(type);
		}
		return permissions;
	}

	/**
	 * Maps type to one media permission: 1 images, 2 video, 3 audio, and any other value images,
	 * so type 5 gives READ_MEDIA_IMAGES.
	 */
	public static String[] getMediaPermissions(int type) {
		String[] permissions;
		switch(type){
			case 1:
				permissions = new String[]{
						Manifest.permission.READ_MEDIA_IMAGES};
				break;
			case 2:
				permissions = new String[]{
						Manifest.permission.READ_MEDIA_VIDEO};
				break;
			case 3:
				permissions = new String[]{
						Manifest.permission.READ_MEDIA_AUDIO};
				break;
				default:
					permissions = new String[]{
							Manifest.permission.READ_MEDIA_IMAGES};
		}

		return permissions;
	}
}
