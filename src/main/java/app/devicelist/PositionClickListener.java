/*
 * Click listener for a device's delete action. It passes its fixed index to onDeleteClick, and
 * does nothing when no listener is set.
 */
package app.devicelist;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final DeviceAdapter adapter;
    public final int position;

    public PositionClickListener(DeviceAdapter deviceAdapter, int i) {
        this.adapter = deviceAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeviceAdapter.DeviceListener deviceListener = this.adapter.listener;
        if (deviceListener != null) {
            deviceListener.onDeleteClick(this.position);
        }
    }
}
