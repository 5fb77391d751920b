// Stand-in for Bugly Pro (com.tencent.bugly.library is not served on Maven Central): init records
// the settings it was given as one log line (tag "Bugly"). Nothing is uploaded; there is no network.
package com.tencent.bugly.library;

import android.content.Context;
import android.util.Log;

public final class Bugly {
    private static final String TAG = "Bugly";

    private Bugly() {
    }

    public static void init(Context context, BuglyBuilder builder) {
        if (context == null || builder == null) {
            Log.e(TAG, "init skipped: context=" + context + " builder=" + builder);
            return;
        }
        Log.i(TAG, "init appId=" + builder.appId + " channel=" + builder.appChannel
                + " logLevel=" + builder.logLevel + " debugMode=" + builder.debugMode
                + " crashProtect=" + builder.enableCrashProtect + " (stand-in: nothing is uploaded)");
    }
}
