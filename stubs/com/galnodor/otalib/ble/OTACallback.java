// Stand-in for the vendor BLE OTA library com.galnodor.otalib (not served on Maven Central; only
// its BuildConfig/R are in the project): upgrade events from OTACore, on the main thread. index is
// the device's position in the list given to OTACore.setDevicesConnectFirst.
package com.galnodor.otalib.ble;

import com.galnodor.otalib.model.PhyDevice;
import com.galnodor.otalib.model.PhyLog;

public interface OTACallback {
    /** The device's otaMsg changed. */
    void onDeviceStateChange(int index);

    /** progress is a percentage, 0..100. */
    void onProgress(int index, int progress);

    void onComplete(int index, PhyDevice phyDevice);

    void onFailed(int index);

    void onLogOutput(PhyLog log);
}
