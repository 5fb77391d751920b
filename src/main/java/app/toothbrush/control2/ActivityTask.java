/*
 * Runs one of two actions on the held control activity, chosen by the mode given at construction,
 * so one Runnable type can be posted for either action.
 */
package app.toothbrush.control2;

import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTask implements Runnable {
    public final int mode;
    public final OldTbControlsActivity activity;

    public ActivityTask(int mode, OldTbControlsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        OldTbControlsActivity activity = this.activity;
        // Mode 0 dismisses the loading indicator, and every other mode, not only 1, uploads
        // properties.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "");
                activity.dismissLoading();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "");
                activity.uploadProperties();
                return;
            }
        }
    }
}
