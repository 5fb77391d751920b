// Stand-in for Bugly Pro (com.tencent.bugly.library is not served on Maven Central): the settings
// object the app fills in and passes to Bugly.init.
package com.tencent.bugly.library;

public class BuglyBuilder {
    public final String appId;
    public final String appKey;
    public String appChannel;
    public int logLevel;
    public boolean enableAllThreadStackCrash;
    public boolean enableAllThreadStackAnr;
    public boolean enableCrashProtect;
    public boolean debugMode;

    public BuglyBuilder(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
