/*
 * Stand-in for FastBle's BleGattCallback (com.clj.fastble is not served on Maven Central): the
 * connection listener handed to BleManager.connect, told of the attempt, its success or failure,
 * and the later loss of the link.
 */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * Connection events, all delivered on the main looper.
 * {@link #onDisConnected} gets {@code isActiveDisConnected == true} when the app called
 * {@code disconnect}, and {@code false} when the device dropped the link.
 */
public abstract class BleGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
