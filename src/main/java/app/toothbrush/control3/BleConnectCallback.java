/*
 * Scan listener that drives connection on the TC51 control screen. If a scan starts while the
 * activity is not yet marked connected, the header switches to the failed state: the spinner is
 * stopped and hidden, and the reconnect button is shown. When a scan reports a found device, the
 * activity is marked connected, scanning stops, the device MAC is bound, and a DeviceUiTask of
 * kind 0 is posted to the main thread 300 ms later to connect.
 */
package app.toothbrush.control3;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.binding2.TcControlBinding;
import app.ble.callback.BleScanListener;
import app.ble2.BleHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BleConnectCallback implements BleScanListener {
    public final Tc51ControlActivity activity;

    public BleConnectCallback(Tc51ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanStart() {
        Tc51ControlActivity activity = this.activity;
        // onScanDevice sets the connected flag. Once a device is found, this branch no longer
        // overwrites the header with the failed state.
        if (!activity.connected) {
            View loadingView = ((TcControlBinding) activity.getBinding()).includeHeader.imvLoading;
            Intrinsics.checkNotNullExpressionValue(loadingView, "mBinding.base.imvLoading");
            loadingView.clearAnimation();
            ((TcControlBinding) activity.getBinding()).includeHeader.tvConnectStatus.setText(R.string.ble_connect_failed);
            ((TcControlBinding) activity.getBinding()).includeHeader.btnReconnect.setText(R.string.ble_reconnect);
            ((TcControlBinding) activity.getBinding()).includeHeader.btnReconnect.setVisibility(View.VISIBLE);
            ((TcControlBinding) activity.getBinding()).includeHeader.imvLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onScanDevice(BleDevice device, boolean found) {
        // Nothing happens when found is false.
        if (found) {
            Tc51ControlActivity activity = this.activity;
            activity.connected = true;
            BleHelper.Provider.getInstance().stopScan();
            // A found result with a null device throws here. By then connected is already true and
            // the scan has already been stopped.
            Intrinsics.checkNotNull(device);
            String mac = device.getMac();
            Intrinsics.checkNotNullExpressionValue(mac, "device!!.mac");
            activity.bindDevice(mac);
            // Kind 0 makes DeviceUiTask call connectDevice with a ConnectCallback. The 300 ms
            // delay places that call after stopScan and bindDevice.
            new Handler(Looper.getMainLooper()).postDelayed(new DeviceUiTask(device, 0, activity), 300L);
        }
    }
}
