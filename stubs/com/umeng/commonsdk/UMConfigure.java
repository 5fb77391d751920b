// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common is served, but its bytecode fails the JVM's
// verifier under Robolectric: "Expecting a stackmap frame"): the pre-init before consent and the full init
// after it; getInitStatus() answers whether the full init has run. Sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    /** True once the full init has run (after the user's consent). */
    public static boolean getInitStatus() {
        return initialized;
    }
}
