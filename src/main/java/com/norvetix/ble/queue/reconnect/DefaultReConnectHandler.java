/*
 * Keeps one shared list of devices marked for automatic reconnection and starts connects for them.
 * addAutoPool records a device and queues a delayed connect task on ConnectQueue. reconnect
 * connects a device only when a listed entry has the same MAC. removeAutoPool, cancelAutoConnect
 * and isInAutoPool edit or read that same list, and every caller gets it through the one instance
 * from getInstance.
 */
package com.norvetix.ble.queue.reconnect;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.clj.fastble.data.BleDevice;
import com.norvetix.ble.ble.BleHelpUtils;
import com.norvetix.ble.queue.ConnectQueue;
import com.norvetix.ble.queue.RequestTask;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 重连处理
 */
public class DefaultReConnectHandler<T extends BleDevice> {

    private static DefaultReConnectHandler defaultReConnectHandler;
    private static final String TAG = "DefaultReConnectHandler";
    /**
     * 默认重连间隔
     */
    public static final long DEFAULT_CONNECT_DELAY = 2000L;

    /**
     * Creates the instance lazily on the first call; later calls return that same object whatever
     * T the caller asks for.
     */
    public static <T extends BleDevice> DefaultReConnectHandler<T> getInstance() {
        if (defaultReConnectHandler == null) {
            defaultReConnectHandler = new DefaultReConnectHandler();
        }
        return defaultReConnectHandler;
    }

    /**
     * 需要自动重连的列表
     */
    private final ArrayList<T> autoDevices = new ArrayList<>();

    private DefaultReConnectHandler() {

    }

    /**
     * Connects once for each listed entry whose MAC matches, so a device that is not listed is
     * ignored; the device passed in, not the list entry, goes to connectBleDevice.
     */
    public void reconnect(@NonNull T device) {
        Log.e(TAG, "reconnect>>>>>: " + autoDevices.size());
        for (T autoDevice : autoDevices) {
            if (TextUtils.equals(autoDevice.getMac(), device.getMac())) {
                BleHelpUtils BleHelpUtils = com.norvetix.ble.ble.BleHelpUtils.Companion.getInstance();
                BleHelpUtils.connectBleDevice(device, null);
            }
        }
    }

    public void addAutoPool(@NonNull T device) {
        if (null == device) {
            return;
        }
        // This duplicate check uses contains, that is equals, while the other lookups compare MAC.
        if (!autoDevices.contains(device)) {
            autoDevices.add(device);
        }
        // A connect task with the 2000 ms default delay is queued on every call, even when the
        // device was already listed.
        RequestTask task = new RequestTask.Builder().devices(device).delay(DEFAULT_CONNECT_DELAY).build();
        ConnectQueue.getInstance().put(task);
    }

    public void removeAutoPool(@NonNull T device) {
        if (null == device) {
            return;
        }
        Iterator<T> iterator = autoDevices.iterator();
        while (iterator.hasNext()) {
            BleDevice next = iterator.next();
            // Removes every entry with this MAC, not only the first one.
            if (device.getMac().equals(next.getMac())) {
                iterator.remove();
            }
        }
    }

    public void cancelAutoConnect() {
        autoDevices.clear();
    }

    public boolean isInAutoPool(@NonNull T device) {
        if (null == device) {
            return false;
        }

        for (T autoDevice : autoDevices) {
            if (device.getMac().equals(autoDevice.getMac())) {
                return true;
            }
        }
        return false;
    }

}
