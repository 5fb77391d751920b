package app.device.callbacks4;

import app.toast.TipToaster;

import com.zalberex.norvetix.R;

/**
 * Posted to the UI thread when a device screen's brush disconnects: shows the "disconnected" tip.
 * Kind 2 is the toothbrush measure screen (TbMeasureActivity).
 */
public final class DisconnectTipRunnable implements Runnable {
    public final int kind;

    public DisconnectTipRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        TipToaster.INSTANCE.showTip(R.string.ble_disconnect);
    }
}
