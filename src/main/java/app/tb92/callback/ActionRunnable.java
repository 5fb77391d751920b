/*
 * Runnable that the control screen posts to start one device query, chosen by the index fixed at
 * construction. Index 0 calls queryDeviceInfo on the activity, and every other index calls
 * queryVersion. Both paths throw a NullPointerException before querying if the activity reference
 * is null.
 */
package app.tb92.callback;

import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import kotlin.jvm.internal.Intrinsics;

/** Runnables posted by the control screen. */
public final class ActionRunnable implements Runnable {
    public final int index;
    public final Tb92ControlActivity controlActivity;

    public ActionRunnable(final int index, final Tb92ControlActivity tb92ControlActivity) {
        this.index = index;
        this.controlActivity = tb92ControlActivity;
    }

    @Override
    public final void run() {
        // Any index other than 0, such as 1 or -1, falls through to the version query.
        switch (this.index) {
            case 0:
                final int zero = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter((Object)this.controlActivity, "this$0");
                this.controlActivity.queryDeviceInfo();
                return;
            default:
                Intrinsics.checkNotNullParameter((Object)this.controlActivity, "this$0");
                final int zeroOnFirmware = Tb92ControlActivity.ZERO;
                this.controlActivity.queryVersion();
                return;
        }
    }
}
