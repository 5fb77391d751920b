package util;

import android.util.Log;

/** The startup dispatcher's log: written only while enabled. */
public final class Logger {
    public static boolean enabled;

    private Logger() {
    }

    public static void log(String message) {
        if (enabled) {
            Log.d("TaskDispatcher", message);
        }
    }
}
