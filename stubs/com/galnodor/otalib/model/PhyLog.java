// Stand-in for the vendor BLE OTA library com.galnodor.otalib (not served on Maven Central; only
// its BuildConfig/R are in the project): one log line of OTACore, passed to
// OTACallback.onLogOutput.
package com.galnodor.otalib.model;

public class PhyLog {
    private final long time;
    private final String message;

    public PhyLog(String message) {
        this.time = System.currentTimeMillis();
        this.message = message;
    }

    @Override
    public String toString() {
        return time + " " + message;
    }
}
