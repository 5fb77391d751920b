/*
 * Runs one of three UI-thread updates, chosen by kind, from one target, data and extra object.
 * Kind 3 publishes a lamp state to the home view model and copies it into the first device-list
 * entry whose MAC matches the BLE device. Kind 4 copies a device status into every matching entry.
 * Any other kind passes a throwable to an error handler. The home kinds read the fragment's
 * deviceList and dragAdapter and throw when the adapter is still unset.
 */
package app.control.ui;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceStatus;
import app.device.LampState;
import app.home.viewmodel.HomeViewModel;
import app.model.DeviceDetails;
import app.net.suspend.ErrorCallback;
import app.net.suspend.ErrorHandler;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ui.home.HomeFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kinds 3, 4 and the default of DeviceSyncTask, moved here unchanged: the home list updates of
 * another version of HomeFragment (its view model's deviceInfoLive) and a network error hand-off
 * (app.net.suspend.ErrorCallback/ErrorHandler) that are not in this tree. Nothing posts these kinds
 * (HomeFragment updates its cards inline), so this file stays out of the build.
 */
public final class DeviceSyncTaskHome implements Runnable {
    /**
     * Selects the branch in run: 3 and 4 are the home updates, and any other value is the error
     * hand-off.
     */
    public final int kind;
    public final Object data;
    public final Object extra;
    public final Object target;

    /**
     * The arguments go target, data, extra; run casts each one to the type its kind expects, so a
     * mismatched kind throws ClassCastException.
     */
    public DeviceSyncTaskHome(int kind, Object target, Object data, Object extra) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Always builds kind 4: the status becomes data and the BLE device becomes extra.
     */
    public DeviceSyncTaskHome(HomeFragment homeFragment, BleDevice bleDevice, DeviceStatus deviceStatus) {
        this.kind = 4;
        this.target = homeFragment;
        this.extra = bleDevice;
        this.data = deviceStatus;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 3:
                HomeFragment homeFragment = (HomeFragment) this.target;
                LampState lampState = (LampState) this.data;
                BleDevice bleDevice2 = (BleDevice) this.extra;
                // Both checks throw when the fragment or the lamp state is null, before anything
                // is published.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(lampState, "$mm61DeviceInfoBean");
                ((HomeViewModel) homeFragment.getViewModel()).deviceInfoLive.j(lampState);
                // index counts the entries the iterator has passed, so get(index) reads the same
                // entry as next.
                int index = 0;
                Iterator<DeviceDetails> it = homeFragment.deviceList.iterator();
                while (it.hasNext()) {
                    DeviceDetails next = it.next();
                    // A null BLE device compares as a null MAC, so it matches only an entry whose
                    // MAC is null.
                    if (Intrinsics.areEqual(homeFragment.deviceList.get(index).getDeviceMac(), bleDevice2 == null ? null : bleDevice2.getMac())) {
                        homeFragment.deviceList.get(index).setChargingState(lampState.getChargingState());
                        homeFragment.deviceList.get(index).setOpenDevice(lampState.isMainSwitch());
                        homeFragment.deviceList.get(index).setBattery(lampState.getPowerLevel());
                        Log.d("jdoe", "----电量--- MM61 onSyncSystemInfo------" + lampState.getPowerLevel());
                        RecyclerView.Adapter adapter = homeFragment.dragAdapter;
                        if (adapter != null) {
                            // Returning here means only the first matching entry is updated and
                            // redrawn; a list with no match ends at the return after the loop
                            // without any notify.
                            adapter.notifyItemChanged(index);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dragRecyclerViewAdapter");
                            throw null;
                        }
                    } else {
                        index++;
                    }
                }
                return;
            case 4:
                HomeFragment homeFragment2 = (HomeFragment) this.target;
                BleDevice bleDevice3 = (BleDevice) this.extra;
                DeviceStatus deviceStatus = (DeviceStatus) this.data;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                Intrinsics.checkNotNullParameter(deviceStatus, "$deviceInfoBean");
                // position is advanced after the notify, so it tracks the iterator only while the
                // adapter is set.
                int position = 0;
                Iterator<DeviceDetails> it2 = homeFragment2.deviceList.iterator();
                while (it2.hasNext()) {
                    DeviceDetails next2 = it2.next();
                    // Unlike kind 3, every matching entry is updated and the loop does not stop.
                    if (Intrinsics.areEqual(homeFragment2.deviceList.get(position).getDeviceMac(), bleDevice3 == null ? null : bleDevice3.getMac())) {
                        homeFragment2.deviceList.get(position).setChargingState(deviceStatus.getChargingState());
                        homeFragment2.deviceList.get(position).setOpenDevice(deviceStatus.isPowerOn());
                        homeFragment2.deviceList.get(position).setBattery(deviceStatus.getLeavel());
                        Log.d("jdoe", "----电量--- SE onSyncSystemInfo------" + deviceStatus.getLeavel());
                    }
                    // The whole-list refresh runs once per entry, whether or not it matched: a
                    // list of 3 devices gives 3 refreshes.
                    RecyclerView.Adapter adapter2 = homeFragment2.dragAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                        position++;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dragRecyclerViewAdapter");
                        throw null;
                    }
                }
                return;
            // The default also catches kinds 0 to 2, so any kind other than 3 and 4 must carry an
            // ErrorCallback, an ErrorHandler and a Throwable.
            default:
                ErrorCallback errorCallback = (ErrorCallback) this.target;
                ErrorHandler errorHandler = (ErrorHandler) this.data;
                Throwable th = (Throwable) this.extra;
                // The handler receives the callback's outer object together with the throwable.
                errorHandler.onFailure(errorCallback.outer, th);
                return;
        }
    }
}
