package app.log;

import android.util.Log;

public final class LogUtil {
    public static final LogUtil INSTANCE = new LogUtil();

    // The static helpers take a mask: a set bit replaces the matching argument with null.
    public static void debug(LogUtil logUtil, String message, String tag, int mask) {
        if ((mask & 4) != 0) {
            tag = null;
        }
        log(3, tag, message, null);
    }

    /**
     * A non-null exception drops the entry: error(u, "x", e, "T", 0) writes nothing, while mask 2
     * nulls e and logs "x" at error level.
     */
    public static void error(LogUtil logUtil, String message, Exception exception, String tag, int mask) {
        if ((mask & 2) != 0) {
            exception = null;
        }
        if ((mask & 4) != 0) {
            tag = null;
        }
        log(6, tag, message, exception);
    }

    public static void info(LogUtil logUtil, String message, String tag, int mask) {
        if ((mask & 4) != 0) {
            tag = null;
        }
        log(4, tag, message, null);
    }

    // Entries that carry a throwable are not written.
    public static void log(int level, String tag, String message, Throwable throwable) {
        // A null tag, or one nulled by mask bit 4, falls back to "LogUtil".
        String logTag = "LogUtil";
        if (tag != null) {
            logTag = tag;
        }
        if (throwable != null) {
            return;
        }
        // Levels 3 to 6 go to debug, info, warn and error. Level 2 and any other value go to
        // verbose.
        if (level != 2) {
            if (level != 3) {
                if (level != 4) {
                    if (level != 5) {
                        if (level != 6) {
                            Log.v(logTag, message);
                        } else {
                            Log.e(logTag, message);
                        }
                    } else {
                        Log.w(logTag, message);
                    }
                } else {
                    Log.i(logTag, message);
                }
            } else {
                Log.d(logTag, message);
            }
        } else {
            Log.v(logTag, message);
        }
    }

    /**
     * Always uses the default tag.
     */
    public static void warn(LogUtil logUtil, String message) {
        log(5, null, message, null);
    }
}
