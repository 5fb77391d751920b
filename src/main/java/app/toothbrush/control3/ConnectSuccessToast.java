/*
 * Listens for BLE connection results and shows the connect-success toast only when the result flag
 * is true; a failed connection shows nothing.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;
import app.ble.callback.BleConnectListener;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;

public final class ConnectSuccessToast implements BleConnectListener {

    public ConnectSuccessToast() {
    }

    @Override
    public final void onConnectResult(BleDevice bleDevice, boolean z) {
        if (z) {
            TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.device_connect_success));
        }
    }
}
