/*
 * Tells whether a Context can still be used, by checking the Activity it is, or directly wraps,
 * for a finishing or destroyed state.
 */
package com.renlalio.ocrtextrecognition.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityStateUtils {

	public static boolean isContextAlive(Context context){

		if(context instanceof Activity){
			return !isActivityDead((Activity) context);
		}else if(context instanceof ContextWrapper && ((ContextWrapper)context).getBaseContext() instanceof Activity){
			return !isActivityDead((Activity) ((ContextWrapper)context).getBaseContext());
		}
		// A context that is not an Activity and does not directly wrap one, such as the
		// application context, counts as alive.
		return true;
	}

	// 返回 true 表示 Activity 为空、正在结束或已销毁
	private static boolean isActivityDead(Activity activity){
		if(activity == null){
			return true;
		}
		if(activity.isFinishing() || activity.isDestroyed()){
			return true;
		}
		return false;
	}
}
