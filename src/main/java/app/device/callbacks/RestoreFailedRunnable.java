/*
 * Shows the restore-failed toast when run with code 2, 3 or 4; any other code does nothing.
 */
package app.device.callbacks;

import app.toast.TipToaster;
import com.zalberex.norvetix.R;

public final class RestoreFailedRunnable implements Runnable {
    public final int code;

    public RestoreFailedRunnable(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        // All three matching codes show the same message.
        switch (code) {
            case 2:
              TipToaster.INSTANCE.showTipRes(R.string.restore_failed);
                break;
            case 3:
                TipToaster.INSTANCE.showTipRes(R.string.restore_failed);
                break;
            case 4:
                TipToaster.INSTANCE.showTipRes(R.string.restore_failed);
                break;
            default:
                break;
        }
    }
}
