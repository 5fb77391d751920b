/*
 * Watches BLE scan results for a device whose address equals either of two given addresses. On the
 * first match it stores the address, sets found and wakes every thread waiting on lock.
 * ScanTimeoutTask shares found, foundAddress and lock: after its timeout it sets found with a null
 * address. A waiter can therefore tell a match (address set) from a timeout (null).
 */
package bluetooth.scan;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import java.util.UUID;

import blescan.ScanListener;
import app.coroutines.HexUtils;

@TargetApi(21)
@SuppressLint({"MissingPermission"})
public final class DeviceScanCallback extends ScanCallback {

    // Must be set to a HexUtils instance before results arrive, otherwise the cast in onScanResult
    // throws.
    public ScanListener listener;
    public final Object lock = new Object();
    public String foundAddress;
    // Set true by either a match or the timeout, and after that later scan results are ignored.
    public boolean found;

    public final String deviceAddress;
    public final String altDeviceAddress;
    public final ParcelUuid serviceUuid;


    public DeviceScanCallback(String deviceAddress, String altDeviceAddress, UUID serviceUuid) {
        this.deviceAddress = deviceAddress;
        this.altDeviceAddress = altDeviceAddress;
        this.serviceUuid = new ParcelUuid(serviceUuid);
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        String address = result.getDevice().getAddress();
        if (!found) {
            ScanListener listener = this.listener;
            BluetoothDevice device = result.getDevice();
            int rssi = result.getRssi();
            byte[] scanRecord = result.getScanRecord().getBytes();
            String deviceAddress = this.deviceAddress;
            String altAddress = this.altDeviceAddress;

            ((HexUtils) listener).getClass();
            boolean matches;
            // equals is called on both stored addresses, so neither may be null. A result matches
            // if its address equals either one.
            if (!deviceAddress.equals(device.getAddress()) && !altAddress.equals(device.getAddress())) {
                matches = false;
            } else {
                matches = true;
            }

            // Wake the waiting thread once a device with either address shows up.
            if (matches) {
                this.foundAddress = address;
                this.found = true;
                synchronized(this.lock) {
                    this.lock.notifyAll();
                }
            }
        }
    }

}
