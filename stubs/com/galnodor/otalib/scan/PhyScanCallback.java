// Stand-in for the vendor BLE OTA library com.galnodor.otalib (not served on Maven Central; only
// its BuildConfig/R are in the project): receives what OTACore.startScan finds.
package com.galnodor.otalib.scan;

import android.bluetooth.le.ScanResult;

public interface PhyScanCallback {
    void onScanResult(ScanResult result);
}
