/*
 * Tags config loaders; Source records where a load came from.
 */
package com.tencent.bugly.proguard;

public interface ConfigSource {

    enum Source {
        FROM_LOCAL,
        FROM_SERVICE
    }
}
