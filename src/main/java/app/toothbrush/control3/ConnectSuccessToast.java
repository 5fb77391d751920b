package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.blankj.utilcode.util.o_2;
import com.zalberex.norvetix.R;
import app.ble.callback.BleConnectListener;
import app.toast.TipToaster;

/**
 * Toasts only when the connection succeeded; a failed connect stays silent.
 */
public final class ConnectSuccessToast implements BleConnectListener {

    public ConnectSuccessToast() {
    }

    @Override
    public final void onConnectResult(BleDevice bleDevice, boolean z) {
        if (z) {
            TipToaster.INSTANCE.showTipText(o_2.a(R.string.device_connect_success));
        }
    }
}
