/*
 * Runnable that writes a new charging state into every connected entry of the home fragment's
 * device list whose MAC equals the BLE device's MAC, then refreshes each changed row in the drag
 * adapter. The two constructors differ only in argument order, and that order picks the mode:
 * (fragment, status, device) gives mode 1, which also logs the state once per list entry;
 * (fragment, device, status) gives mode 0.
 */
package app.callback2;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.model.DeviceDetails;

/**
 * 将已连接且 MAC 匹配的设备更新为新的充电状态并刷新列表项；
 * [mode] 为 1 时每一项还会输出日志。
 */
public final class DeviceStatusUpdateTask implements Runnable {

    /**
     * 1 when built with the (fragment, int, BleDevice) constructor, 0 with the (fragment,
     * BleDevice, int) one; any other value would also take the logging branch.
     */
    public final int mode;
    public final HomeFragment fragment;
    public final int status;
    public final BleDevice device;

    public DeviceStatusUpdateTask(HomeFragment fragment, int status, BleDevice bleDevice) {
        mode = 1;
        this.fragment = fragment;
        this.status = status;
        device = bleDevice;
    }

    public DeviceStatusUpdateTask(HomeFragment fragment, BleDevice bleDevice, int status) {
        mode = 0;
        this.fragment = fragment;
        device = bleDevice;
        this.status = status;
    }

    public final void run() {
        int chargingState = status;
        BleDevice bleDevice = device;
        // Advanced once per iterator step, so it always indexes the entry just returned by next
        // and matches the adapter position.
        int index = 0;
        HomeFragment homeFragment = fragment;
        switch (mode) {
            case 0:
                ArrayList<DeviceDetails> arrayList = homeFragment.deviceList;
                Iterator<DeviceDetails> it = arrayList.iterator();
                while (it.hasNext()) {
                    int nextIndex = index + 1;
                    DeviceDetails next = it.next();
                    // Entries not marked connected are never updated, even if their MAC matches.
                    if (arrayList.get(index).isConnectState()) {
                        // A null device gives a null MAC, which only matches connected entries
                        // whose MAC is also null.
                        String mac = bleDevice != null ? bleDevice.getMac() : null;
                        if (Intrinsics.areEqual(mac, arrayList.get(index).getDeviceMac())) {
                            arrayList.get(index).setChargingState(chargingState);
                            RecyclerView.Adapter adapter = homeFragment.dragAdapter;
                            // Duplicate MACs are all updated, one notifyItemChanged per matching
                            // row.
                            adapter.notifyItemChanged(index);
                        }
                    }
                    index = nextIndex;
                }
                return;
            default:
                ArrayList<DeviceDetails> arrayList2 = homeFragment.deviceList;
                Iterator<DeviceDetails> it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    int nextIndex = index + 1;
                    DeviceDetails next2 = it2.next();
                    // Logged before the connection and MAC checks, so a list of 3 entries always
                    // produces 3 log lines, matched or not.
                    Log.d("devtag", "----SE充电状态---" + chargingState);
                    if (arrayList2.get(index).isConnectState()) {
                        String mac2 = bleDevice != null ? bleDevice.getMac() : null;
                        if (Intrinsics.areEqual(mac2, arrayList2.get(index).getDeviceMac())) {
                            arrayList2.get(index).setChargingState(chargingState);
                            RecyclerView.Adapter adapter2 = homeFragment.dragAdapter;
                            adapter2.notifyItemChanged(index);
                        }
                    }
                    index = nextIndex;
                }
                return;
        }
    }
}
