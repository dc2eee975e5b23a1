/*
 * Keeps the application Context in a static weak reference. setContext takes the application
 * context of whatever is passed, and getContext throws IllegalArgumentException until setContext
 * has run once.
 */
package com.quadalio.ttslibrary;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextHolder {

    /**
     * 静态持有弱引用Context
     */
    private static WeakReference<Context> contextRef;

    /**
     * 设置传入的context到WeakReference中
     *
     * @param context 调用者传入的上下文
     */
    public static void setContext(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    public static Context getContext() {
        if (null == contextRef) {
            throw new IllegalArgumentException(
                    "Initialize BaseUtils with invoke init()");
        }
        return contextRef.get().getApplicationContext();
    }
}
