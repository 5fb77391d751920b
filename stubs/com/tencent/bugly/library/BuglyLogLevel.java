// Stand-in for Bugly Pro (com.tencent.bugly.library is not served on Maven Central): the log level
// constant the app puts into BuglyBuilder.logLevel.
package com.tencent.bugly.library;

public final class BuglyLogLevel {
    public static final int LEVEL_DEBUG = 3;

    private BuglyLogLevel() {
    }
}
