// Stand-in for the vendor BLE OTA library com.galnodor.otalib (not served on Maven Central; only
// its BuildConfig/R are in the project): a device to upgrade, with the latest OTA status text.
package com.galnodor.otalib.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

public class PhyDevice {
    private final String name;
    private final String mac;
    private final BluetoothDevice device;
    private volatile String otaMsg = "";

    public PhyDevice(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        this.name = record != null ? record.getDeviceName() : null;
        this.device = result.getDevice();
        this.mac = device != null ? device.getAddress() : null;
    }

    public PhyDevice(String name, String mac, BluetoothDevice device) {
        this.name = name;
        this.mac = mac;
        this.device = device;
    }

    /** The latest status text OTACore wrote for this device. */
    public String getOtaMsg() {
        return otaMsg;
    }

    /** For OTACore. */
    public void setOtaMsg(String otaMsg) {
        this.otaMsg = otaMsg;
    }

    /** For the transport of OTACore. */
    public String getMac() {
        return mac;
    }

    /** For the transport of OTACore; may be null. */
    public BluetoothDevice getDevice() {
        return device;
    }

    @Override
    public String toString() {
        return "PhyDevice{name='" + name + "', mac='" + mac + "', otaMsg='" + otaMsg + "'}";
    }
}
