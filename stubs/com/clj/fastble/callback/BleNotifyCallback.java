/*
 * Stand-in for FastBle's BleNotifyCallback (com.clj.fastble is not served on Maven Central):
 * registered by BleManager.notify for one characteristic of one connected device; told whether
 * notifications were enabled, then receives every notification value in order.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback extends BleBaseCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
