// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common is served, but its bytecode fails the JVM's
// verifier under Robolectric: "Expecting a stackmap frame"): keeps what the app hands it — the pre-init
// before consent and the full init after it — and answers getInitStatus() from that; sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean preInitialized;
    private static volatile boolean initialized;
    private static volatile String appKey;
    private static volatile String channel;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        preInitialized = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
    }

    /** True once the full init has run (after the user's consent). */
    public static boolean getInitStatus() {
        return initialized;
    }
}
