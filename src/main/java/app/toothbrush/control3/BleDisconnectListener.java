/*
 * Connection listener that reacts only to a false result, a lost or failed link, by showing the
 * disconnected tip; a true result does nothing.
 */
package app.toothbrush.control3;

import app.ble.callback.BleConnectListener;
import app.toast.TipToaster;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

public final class BleDisconnectListener implements BleConnectListener {
    @Override
    public final void onConnectResult(BleDevice bleDevice, boolean z) {
        if (!z) {
            TipToaster.INSTANCE.showTipRes(R.string.ble_disconnected);
        }
    }
}
