/*
 * Stand-in for FastBle's BleDevice (com.clj.fastble is not served on Maven Central): one remote BLE
 * device as seen by a scan or built from a MAC, i.e. the android BluetoothDevice plus the RSSI,
 * raw scan record and time stamp of its advertisement; Parcelable.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.clj.fastble.sim.BleDeviceSimulator;

/**
 * Equality is identity, so {@code getAllConnectedDevice().contains(d)} only finds the instance that
 * was connected; compare {@link #getMac()} to match devices across instances.
 */
public class BleDevice implements Parcelable {

    private BluetoothDevice mDevice;
    private byte[] mScanRecord;
    private int mRssi;
    private long mTimestampNanos;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        mDevice = device;
        mScanRecord = scanRecord;
        mRssi = rssi;
        mTimestampNanos = timestampNanos;
    }

    protected BleDevice(Parcel in) {
        mDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        mScanRecord = in.createByteArray();
        mRssi = in.readInt();
        mTimestampNanos = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDevice, flags);
        dest.writeByteArray(mScanRecord);
        dest.writeInt(mRssi);
        dest.writeLong(mTimestampNanos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    /**
     * The advertised name. Taken from the BluetoothDevice; when the platform has none (no
     * permission, or a device object made from a bare MAC), the name the stand-in radio heard in
     * the device's advertisement ({@link BleDeviceSimulator}) is used, like the system's cache of
     * remote names. Null when neither knows it.
     */
    public String getName() {
        String name = null;
        if (mDevice != null) {
            try {
                name = mDevice.getName();
            } catch (RuntimeException e) {
                // SecurityException without BLUETOOTH_CONNECT, or no platform behind the object.
                name = null;
            }
        }
        if (name == null) {
            name = BleDeviceSimulator.knownName(getMac());
        }
        return name;
    }

    /** The device address, e.g. "AA:BB:CC:DD:EE:01"; null without a BluetoothDevice. */
    public String getMac() {
        if (mDevice != null) {
            return mDevice.getAddress();
        }
        return null;
    }

    /** Name followed by MAC; identifies the device in maps. */
    public String getKey() {
        if (mDevice != null) {
            return getName() + getMac();
        }
        return "";
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice device) {
        this.mDevice = device;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.mScanRecord = scanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        this.mRssi = rssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }

    public void setTimestampNanos(long timestampNanos) {
        this.mTimestampNanos = timestampNanos;
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + getName() + ", mac=" + getMac() + ", rssi=" + mRssi + "}";
    }
}
