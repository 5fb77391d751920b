/*
 * Sets up Bugly crash reporting. initBuglyPro logs the channel, fills a builder with the channel,
 * debug log level, all-thread stacks for crashes and ANRs, and crash protection, then starts Bugly
 * with the shared application context.
 */
package com.norvetix.framework.utils;

import app.log.LogUtil;
import com.tencent.bugly.library.Bugly;
import com.tencent.bugly.library.BuglyBuilder;
import com.tencent.bugly.library.BuglyLogLevel;

public class BuglyUtils {

    public static void initBugly() {
    }

    public static void initBuglyPro(String channel) {
        LogUtil.INSTANCE.i("channel:" + channel);
        BuglyBuilder builder = new BuglyBuilder("YOUR_BUGLY_APP_ID", "YOUR_BUGLY_APP_KEY");
        builder.appChannel = channel;  // 设置渠道号
        builder.logLevel = BuglyLogLevel.LEVEL_DEBUG;  // 设置日志级别
        builder.enableAllThreadStackCrash = true;   // 监听所有线程的堆栈追踪
        builder.enableAllThreadStackAnr = true; // 监听所有线程的堆栈追踪，并且 ANR 为不闪退
        builder.enableCrashProtect = true;  // 捕获主线程异常
        builder.debugMode = false;//调试状态
        // ContextUtils.init must already have run, or getContext throws here.
        Bugly.init(ContextUtils.getContext(), builder);
    }
}
