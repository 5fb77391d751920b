/*
 * Holds one application Context for the whole process. init must run before getContext, which
 * throws otherwise.
 */
package com.norvetix.framework.utils;

import android.content.Context;

public class ContextUtils {
    private static Context context;

    /**
     * 初始化App context
     */
    public static void init(Context ct) {
        // Keeps the application context, not the given one, so no activity is held.
        context = ct.getApplicationContext();
    }

    /**
     * 获取 context
     */
    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("u should init application context first");
    }
}
