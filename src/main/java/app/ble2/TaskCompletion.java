/*
 * Runnable that carries a finished send task, its SendStatus and a success flag, and on run hands
 * them to BleHelper.finishTask. Completion therefore happens on whichever thread or handler
 * executes this runnable.
 */
package app.ble2;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCompletion implements Runnable {
    public final BleHelper manager;
    public final BleHelper.SendTask task;
    public final boolean ok;
    public final SendStatus status;

    public TaskCompletion(BleHelper manager, BleHelper.SendTask task, SendStatus status, boolean ok) {
        this.manager = manager;
        this.task = task;
        this.status = status;
        this.ok = ok;
    }

    @Override
    public final void run() {
        BleHelper manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        BleHelper.SendTask task = this.task;
        // The task and the status must be non-null, otherwise these checks throw before finishTask
        // is reached.
        Intrinsics.checkNotNullParameter(task, "$task");
        SendStatus status = this.status;
        Intrinsics.checkNotNullParameter(status, "$status");
        manager.finishTask(task, status, this.ok);
    }
}
