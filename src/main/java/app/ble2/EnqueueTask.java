/*
 * Runnable that wraps one send request (type, device, payload, callback) in a BleHelper.SendTask,
 * appends it to the tail of the helper's sendQueue and then calls sendNext. Tasks therefore enter
 * the queue in the order their runnables execute.
 */
package app.ble2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import com.clj.fastble.data.BleDevice;

public final class EnqueueTask implements Runnable {
    public final BleHelper manager;
    public final byte[] data;
    public final BleDevice device;
    public final Function2 callback;
    public final int type;

    public EnqueueTask(BleHelper manager, int type, BleDevice device, byte[] data, Function2 callback) {
        this.manager = manager;
        this.type = type;
        this.device = device;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BleHelper manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // The task must be appended before sendNext is called, so that sendNext can see the new
        // request.
        manager.sendQueue.addLast(new BleHelper.SendTask(this.type, this.device, this.data, this.callback));
        manager.sendNext();
    }
}
