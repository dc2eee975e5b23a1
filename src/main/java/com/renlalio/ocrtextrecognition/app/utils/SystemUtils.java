/*
 * Small system helpers: resolving a content Uri to a file path, reading the device phone number,
 * building a flat JSON object from two string arrays and returning the app's display name.
 */
package com.renlalio.ocrtextrecognition.app.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;

public class SystemUtils {

	public static String getRealPath(Context context,Uri contentUri) {
		String result = "";
		// Only content Uris are queried; another scheme, no row or a missing DATA column leaves
		// the empty string.
		if (ContentResolver.SCHEME_CONTENT.equals(contentUri.getScheme())) {
			String[] proj = { MediaStore.Video.Media.DATA };
			Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int column_index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
					if (column_index > -1) {
						result = cursor.getString(column_index);
					}
				}
				cursor.close();
			}
		}
		return result;
	}

	@SuppressLint("MissingPermission")
	public static String getPhoneNumber(Context context){
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The permission lint check is suppressed, so the caller must already hold the needed
		// phone permission.
		return telephonyManager.getLine1Number();
	}

	public static String toJson(String[] keys, String[] values){
		StringBuilder stringBuilder = new StringBuilder();

		stringBuilder.append("{\"");

		// Loops over values, so keys needs at least as many entries. Example: keys {a,b} and
		// values {1,2} give {"a":"1","b":"2"}.
		for (int i = 0; i < values.length; i++) {
			stringBuilder.append(keys[i]+"\"");
			stringBuilder.append(":\"");

			stringBuilder.append(values[i]+"\"");
			if(i<values.length-1){
				stringBuilder.append(",\"");
			}
		}
		stringBuilder.append("}");

		return stringBuilder.toString();
	}

	/**
	 * 获取本应用名称
	 * @return 应用名称
	 */
	public static String getAppName(){
		String name="OCR文字识别";
		return name;
	}

}
