/*
 * Stand-in for FastBle's BleScanCallback (com.clj.fastble is not served on Maven Central): receives
 * the start of a scan, each matching device once, and the end of the scan with every device found.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Scan results, all delivered on the main looper by {@code BleManager.scan}.
 * <ul>
 *   <li>{@link #onScanStarted(boolean)}: once; {@code false} when the scan could not start (a scan
 *   is already running, or the radio is off), and then nothing else follows.</li>
 *   <li>{@link #onLeScan(BleDevice)}: every advertisement that passes the scan rule (optional).</li>
 *   <li>{@link #onScanning(BleDevice)}: each matching device once per scan (keyed by MAC).</li>
 *   <li>{@link #onScanFinished(List)}: once, when the time-out ends the scan or {@code cancelScan()}
 *   stops it, with the devices reported through onScanning, in order.</li>
 * </ul>
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);

    /** Every matching advertisement, before de-duplication. Does nothing unless overridden. */
    public void onLeScan(BleDevice bleDevice) {
    }
}
