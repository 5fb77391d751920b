/*
 * Click listener for a device's switch control. It forwards its fixed index to onSwitchClick, but
 * does nothing while the adapter is in editing mode.
 */
package app.devicelist;

import android.view.View;

public final class GuardedClickListener implements View.OnClickListener {
    public final DeviceAdapter adapter;
    public final int position;

    public GuardedClickListener(DeviceAdapter deviceAdapter, int i) {
        this.adapter = deviceAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeviceAdapter deviceAdapter = this.adapter;
        // While editing, taps on the switch are ignored so they cannot toggle a device.
        if (deviceAdapter.editing) {
            return;
        }
        DeviceAdapter.DeviceListener deviceListener = deviceAdapter.listener;
        if (deviceListener != null) {
            deviceListener.onSwitchClick(this.position);
        }
    }
}
