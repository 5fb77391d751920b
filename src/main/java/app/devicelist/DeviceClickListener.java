/*
 * Handles a tap on one device tile. It forwards the tap to the adapter's listener only when the
 * device at the stored index is connected and, for five listed product codes, is not charging.
 * Otherwise it shows a tip and stops.
 */
package app.devicelist;

import android.view.View;

import app.dialog.VibrationHelperKt;

import app.toast.TipToaster;

import com.zalberex.norvetix.R;

public final class DeviceClickListener implements View.OnClickListener {
    public final DeviceAdapter adapter;
    public final int position;

    public DeviceClickListener(DeviceAdapter deviceAdapter, int i) {
        this.adapter = deviceAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeviceAdapter deviceAdapter = this.adapter;
        int i = this.position;
        // The index is fixed when the listener is created and is read against the adapter's
        // current devices list on every tap.
        if (!deviceAdapter.devices.get(i).isConnectState()) {
            TipToaster.INSTANCE.showTipRes(R.string.please_connect);
            return;
        }
        // A chargingState of 1 blocks the tap only for these product codes; any other code passes
        // whatever its charging state.
        if ((deviceAdapter.devices.get(i).getProductCode().equals("T91") || deviceAdapter.devices.get(i).getProductCode().equals("TB31") || deviceAdapter.devices.get(i).getProductCode().equals("TB32") || deviceAdapter.devices.get(i).getProductCode().equals("TB92") || deviceAdapter.devices.get(i).getProductCode().equals("TC51")) && deviceAdapter.devices.get(i).getChargingState() == 1) {
            TipToaster.INSTANCE.showTipRes(R.string.the_toothbrush_is_charging_it_s_not_working);
            return;
        }
        // Haptic feedback is given only after both checks pass, so a blocked tap shows a tip but
        // does not vibrate.
        VibrationHelperKt.performVibration(view);
        DeviceAdapter.DeviceListener deviceListener = deviceAdapter.listener;
        if (deviceListener != null) {
            deviceListener.onItemClick(i);
        }
    }
}
