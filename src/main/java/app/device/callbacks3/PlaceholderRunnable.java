/*
 * Runnable that does no work beyond reading a static value. Type 1 returns at once, and every
 * other type only reads a static value into a local and returns.
 */
package app.device.callbacks3;

import com.norvetix.main.connect.ConnectingActivity;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;

public final class PlaceholderRunnable implements Runnable {
    public final int type;

    /**
     * Only the type is stored, and the runnable holds no reference to any screen.
     */
    public PlaceholderRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            case 0: {
                int defaultIndex = ConnectingActivity.DEFAULT_INDEX;
                return;
            }
            case 1:
                return;
            default: {
                int defaultValue = Hd52ControlsActivity.DEFAULT_VALUE;
                return;
            }
        }
    }
}
