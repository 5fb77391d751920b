/*
 * Runnable with two behaviours, chosen by the index passed at construction, that look up the home
 * fragment's device list by the BLE device's MAC. Index 0 marks every matching entry as connected
 * and refreshes that row in the drag adapter. Any other index calls recordDeviceTime for matching
 * entries whose product code is TB31 or TB92. Both branches visit every entry, so duplicate MACs
 * each get handled.
 */
package app.callback2;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.model.DeviceDetails;

/**
 * [index] 为 0 时将匹配的设备标记为已连接并刷新列表项；
 * 其他值时对型号为 TB31 或 TB92 的匹配设备记录时间。
 */
public final class BleDeviceRefreshTask implements Runnable {

    /**
     * 0 selects the connect-and-refresh branch; every other value selects the time-recording
     * branch.
     */
    public final int index;
    public final HomeFragment fragment;
    public final BleDevice device;

    public BleDeviceRefreshTask(HomeFragment fragment, BleDevice device, int index) {
        this.index = index;
        this.fragment = fragment;
        this.device = device;
    }

    public final void run() {
        switch (index) {
            case 0: {
                int i = HomeFragment.initialFlag;
                ArrayList<DeviceDetails> arrayList = fragment.deviceList;
                Iterator<DeviceDetails> it = arrayList.iterator();
                // Incremented once per iterator step, so position always equals the index of the
                // element just returned and is safe to use with get and notifyItemChanged.
                int position = 0;
                while (it.hasNext()) {
                    int nextPosition = position + 1;
                    // Here device is dereferenced without a null check, so it must be non-null
                    // when index is 0. Example: list [A, B, A] with device MAC A marks and
                    // refreshes rows 0 and 2.
                    if (Intrinsics.areEqual(it.next().getDeviceMac(), device.getMac())) {
                        arrayList.get(position).setConnectState(true);
                        RecyclerView.Adapter adapter = fragment.dragAdapter;
                        adapter.notifyItemChanged(position);
                    }
                    position = nextPosition;
                }
                return;
            }
            default:
                for (DeviceDetails next : fragment.deviceList) {
                    // A null device yields a null MAC, which only matches entries whose own MAC is
                    // null.
                    if (Intrinsics.areEqual(next.getDeviceMac(), device != null ? device.getMac() : null)) {
                        if (Intrinsics.areEqual(next.getProductCode(), "TB31") || Intrinsics.areEqual(next.getProductCode(), "TB92")) {
                            // Called once per matching entry, so two list entries with the same
                            // MAC and a qualifying code record twice.
                            fragment.recordDeviceTime(device);
                        }
                    }
                }
                return;
        }
    }
}
