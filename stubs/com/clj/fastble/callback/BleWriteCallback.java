/*
 * Stand-in for FastBle's BleWriteCallback (com.clj.fastble is not served on Maven Central): result
 * of BleManager.write, one onWriteSuccess per packet written (current is 1-based, total is the
 * packet count, justWrite the packet's bytes), or one onWriteFailure.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback extends BleBaseCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
