/*
 * Synchronous startup task that logs the channel and then starts Bugly crash reporting. The
 * builder sets the app id and key, a fixed channel string and debug-level logging.
 */
package app.init;

import com.tencent.bugly.library.Bugly;
import com.tencent.bugly.library.BuglyBuilder;
import com.tencent.bugly.library.BuglyLogLevel;

import app.log.LogUtil;

import app.context.AppContextHolder;

import startup.SyncTask;

public final class BuglyInitTask extends SyncTask {
    @Override
    public final void run() {
        LogUtil logUtil = LogUtil.INSTANCE;
        logUtil.getClass();
        LogUtil.info(logUtil, "channel:xiaomi", null, 14);
        BuglyBuilder buglyBuilder = new BuglyBuilder("YOUR_BUGLY_APP_ID", "YOUR_BUGLY_APP_KEY");
        buglyBuilder.appChannel = "xiaomi";
        buglyBuilder.logLevel = BuglyLogLevel.LEVEL_DEBUG;
        // All-thread stack capture is switched on for crashes and ANRs, and crash protection is
        // enabled.
        buglyBuilder.enableAllThreadStackCrash = true;
        buglyBuilder.enableAllThreadStackAnr = true;
        buglyBuilder.enableCrashProtect = true;
        buglyBuilder.debugMode = false;
        // Initialization uses the context from AppContextHolder, so this expects
        // AppContextInitTask to have run already.
        Bugly.init(AppContextHolder.getContext(), buglyBuilder);
    }
}
