/*
 * Holds the application context in a static weak reference for other utilities; setContext must
 * run before getContext, which throws otherwise.
 */
package com.renlalio.ocrtextrecognition.app.utils;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextHolder {
	private static WeakReference<Context> appContext;

	public static void setContext(Context context) {
		appContext = new WeakReference<>(context.getApplicationContext());
	}

	public static Context getContext() {
		if (null == appContext) {
			// Thrown when setContext has never been called.
			throw new IllegalArgumentException("Initialize BaseUtils with invoke init()");
		}
		return appContext.get().getApplicationContext();
	}
}
