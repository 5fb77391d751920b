/*
 * Click listener that ignores the clicked view and only shows the BLE-disconnected tip through the
 * shared TipToaster.
 */
package app.delay;

import android.view.View;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.zalberex.norvetix.R;

import app.toast.TipToaster;

public final class BleDisconnectClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultZero = Hd71ControlsActivity.DEFAULT_ZERO;
        TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
    }
}
