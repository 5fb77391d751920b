// Stand-in for MMKV (its AAR needs a native library that can't load on the JVM): the log levels
// MMKV.setLogLevel takes. The stand-in writes its own log lines only at or above the chosen level.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
