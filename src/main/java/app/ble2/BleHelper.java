package app.ble2;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.t_2;
import androidx.appcompat.app.x_2;

import app.ble.ListenerRegistry;
import app.ble.callback.BleConnectListener;
import app.ble.callback.BleGattListener;
import app.ble.callback.BleScanListener;
import app.context.AppContextHolder;
import app.device.DeviceCache;
import app.log.LogUtil;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;
import ui.attrs.UiUpdateTask;

import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

/**
 * @Description 蓝牙连接工具类
 */
public final class BleHelper {
    /**
     * Shared connection callback that every connect request passes to the manager; it routes
     * results to the listener registered for the device's mac.
     */
    public final m3.b_2 connectCallback;
    /**
     * Listener per mac for connect results; a new connect to the same mac replaces the previous
     * listener.
     */
    public final HashMap<String, BleConnectListener> deviceCallbacks = new HashMap<>();
    /**
     * Filled by ScanByNameListCallback, keyed by advertised device name.
     */
    public final LinkedHashMap scannedDevices = new LinkedHashMap();
    public boolean connecting;
    /**
     * Devices in the order they connected; a device is appended only on connect success, and the
     * connect methods evict the oldest at six.
     */
    public final LinkedList<BleDevice> deviceList = new LinkedList<>();
    public final LinkedHashMap pendingConnects = new LinkedHashMap();
    public final LinkedHashMap handlerByMac = new LinkedHashMap();
    public final LinkedHashMap runnableByMac = new LinkedHashMap();

    /**
     * One queued write: the target device, the raw bytes and an optional callback that receives
     * the final SendStatus.
     */
    public static final class SendTask {
        public final int type;
        public final BleDevice device;
        public final byte[] data;
        public final Function2<BleDevice, SendStatus, Unit> callback;

        public SendTask(int type, BleDevice device, byte[] data, Function2<? super BleDevice, ? super SendStatus, Unit> callback) {
            Intrinsics.checkNotNullParameter(device, "device");
            Intrinsics.checkNotNullParameter(data, "data");
            this.type = type;
            this.device = device;
            this.data = data;
            this.callback = (Function2<BleDevice, SendStatus, Unit>) callback;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendTask)) {
                return false;
            }
            SendTask sendTask = (SendTask) obj;
            if (this.type != sendTask.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.device, sendTask.device)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.data, sendTask.data)) {
                return false;
            }
            Function2<BleDevice, SendStatus, Unit> callback = this.callback;
            Function2<BleDevice, SendStatus, Unit> otherCallback = sendTask.callback;
            if (Intrinsics.areEqual(callback, otherCallback)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Combines the fields with multiplier 31; the array is hashed by content, and a null
            // callback contributes 0.
            int typeHash = Integer.hashCode(this.type) * 31;
            int deviceHash = (this.device.hashCode() + typeHash) * 31;
            int dataHash = (Arrays.hashCode(this.data) + deviceHash) * 31;
            Function2<BleDevice, SendStatus, Unit> callback = this.callback;
            return dataHash + (callback == null ? 0 : callback.hashCode());
        }

        @Override
        public final String toString() {
            return "SendTask(type=" + this.type + ", device=" + this.device + ", data=" + Arrays.toString(this.data) + ", callback=" + this.callback + ")";
        }
    }

    // Runs the report coroutine and blocks the calling thread until it has finished.
    public final void reportError(int type, Exception ex) {
        try {
            UploadExceptionCoroutine block = new UploadExceptionCoroutine(type, this, ex, null);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (Throwable th) {
            // sneakyThrow always throws, so checked throwables reach the caller undeclared and the
            // throw statement itself is never reached.
            throw sneakyThrow(th);
        }
    }

    public static void disconnectDevice(BleDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        LogUtil.info$default(LogUtil.INSTANCE, "disconnect:" + device.a(), null, 14);
        k3.a_2.a_3.a.b(device);
    }

    public final void connectDevice(BleDevice device, BleConnectListener callback) {
        if (device == null) {
            return;
        }
        LinkedList<BleDevice> list = this.deviceList;
        // At most six devices are tracked, so a seventh connect first disconnects the oldest one,
        // even if the new connect then fails.
        if (list.size() >= 6) {
            BleDevice oldestDevice = list.removeFirst();
            Intrinsics.checkNotNullExpressionValue(oldestDevice, "deviceList.removeFirst()");
            disconnectDevice(oldestDevice);
        }
        Intrinsics.checkNotNullParameter("connectBleDevice:" + device.a(), "message");
        try {
            HashMap<String, BleConnectListener> callbacks = this.deviceCallbacks;
            String mac = device.a();
            Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
            // Registered before connecting so the shared callback can find the listener when the
            // result arrives.
            callbacks.put(mac, callback);
            k3.a_2.a_3.a.a(device, this.connectCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Connect paths report with type 2 and scan paths with type 1.
            reportError(2, ex);
        }
    }

    public final void connectByMac(String mac, BleConnectListener callback) {
        if (mac == null || mac.length() == 0) {
            return;
        }
        LinkedList<BleDevice> list = this.deviceList;
        if (list.size() >= 6) {
            BleDevice device = list.removeFirst();
            Intrinsics.checkNotNullExpressionValue(device, "deviceList.removeFirst()");
            disconnectDevice(device);
        }
        Intrinsics.checkNotNullParameter("connectBleDevice:" + mac, "message");
        try {
            this.deviceCallbacks.put(mac, callback);
            k3.a_2 bleManager = k3.a_2.a_3.a;
            m3.b_2 gattCallback = this.connectCallback;
            // Builds the device from the adapter by mac without a prior scan, with zero values for
            // the remaining BleDevice fields.
            BluetoothDevice remoteDevice = bleManager.c.getRemoteDevice(mac);
            bleManager.a(new BleDevice(remoteDevice, 0, null, 0L), gattCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
            reportError(2, ex);
        }
    }

    public final void scanAndConnect(String mac, long timeout, BleScanListener scanListener) {
        Intrinsics.checkNotNullParameter(mac, "mac");
        try {
            // Set before scanning; the scan callbacks clear it when the scan ends or fails to
            // start.
            this.connecting = true;
            p3.f_2 scanRule = new p3.f_2();
            scanRule.a = null;
            scanRule.b = null;
            scanRule.c = mac;
            scanRule.d = false;
            scanRule.e = false;
            scanRule.f = timeout;
            k3.a_2 bleManager = k3.a_2.a_3.a;
            bleManager.b = scanRule;
            // The rule is stored on the shared manager before the scan starts, so it holds only
            // the mac and the timeout.
            bleManager.d(new ScanForMacCallback(mac, scanListener, this));
        } catch (Exception ex) {
            ex.printStackTrace();
            reportError(1, ex);
        }
    }

    public static void scanAndConnectMac(BleHelper helper, String mac, long timeout, BleConnectListener connectListener) {
        helper.getClass();
        Intrinsics.checkNotNullParameter(mac, "mac");
        try {
            helper.connecting = true;
            Ref.BooleanRef isSearched = new Ref.BooleanRef();
            p3.f_2 scanRule = new p3.f_2();
            scanRule.a = null;
            scanRule.b = null;
            scanRule.c = mac;
            scanRule.d = false;
            scanRule.e = false;
            scanRule.f = timeout;
            k3.a_2 bleManager = k3.a_2.a_3.a;
            bleManager.b = scanRule;
            bleManager.d(new ScanForMacConnectCallback(mac, helper, connectListener, isSearched));
        } catch (Exception ex) {
            ex.printStackTrace();
            helper.reportError(1, ex);
        }
    }

    public final void scanForNames(String[] names, long timeout, BleScanListener scanListener) {
        try {
            // Names already reported in this scan, so each name is reported once; the rule has no
            // name filter, and the callback filters instead.
            HashMap<String, String> map = new HashMap<>();
            this.connecting = true;
            p3.f_2 scanRule = new p3.f_2();
            scanRule.a = null;
            scanRule.b = null;
            scanRule.c = null;
            scanRule.d = false;
            scanRule.e = false;
            scanRule.f = timeout;
            k3.a_2 bleManager = k3.a_2.a_3.a;
            bleManager.b = scanRule;
            bleManager.d(new ScanByNameListCallback(scanListener, this, map, names));
        } catch (Exception ex) {
            ex.printStackTrace();
            reportError(1, ex);
        }
    }

    public final void scanForName(String name, long timeout, BleScanListener scanListener) {
        try {
            this.connecting = true;
            Ref.BooleanRef isSearched = new Ref.BooleanRef();
            // Only this one name goes into the scan rule; ScanByNameCallback itself does not
            // compare names.
            String[] names = {name};
            p3.f_2 scanRule = new p3.f_2();
            scanRule.a = null;
            scanRule.b = names;
            scanRule.c = null;
            scanRule.d = false;
            scanRule.e = true;
            scanRule.f = timeout;
            k3.a_2 bleManager = k3.a_2.a_3.a;
            bleManager.b = scanRule;
            bleManager.d(new ScanByNameCallback(name, this, scanListener, isSearched));
        } catch (Exception ex) {
            ex.printStackTrace();
            reportError(1, ex);
        }
    }

    public final void stopScan() {
        this.connecting = false;
        p3.h_2.b_2.a.a();
    }

    /**
     * Pending writes, in FIFO order. The queue, sendingTask and the timeout state are changed on
     * the main thread; the public entry points re-post there when called elsewhere.
     */
    public final LinkedList<SendTask> sendQueue = new LinkedList<>();
    /**
     * The single write that is waiting for a response; null when idle.
     */
    public SendTask sendingTask;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The pending response timer, kept so that a response or a cancel can remove it.
     */
    public UiUpdateTask timeoutRunnable;
    /**
     * Consecutive response timeouts per mac; reset by any other outcome.
     */
    public final LinkedHashMap timeoutCounts = new LinkedHashMap();

    public final void cancelTimeout() {
        UiUpdateTask timeoutTask = this.timeoutRunnable;
        if (timeoutTask != null) {
            this.mainHandler.removeCallbacks(timeoutTask);
        }
        this.timeoutRunnable = null;
    }

    /**
     * Drops queued and in-flight tasks without invoking their callbacks.
     */
    public final void reset() {
        this.connecting = false;
        this.deviceCallbacks.clear();
        this.sendQueue.clear();
        this.sendingTask = null;
        cancelTimeout();
        this.timeoutCounts.clear();
        this.scannedDevices.clear();
        this.pendingConnects.clear();
        LinkedHashMap linkedHashMap = this.handlerByMac;
        LinkedHashMap linkedHashMap2 = this.runnableByMac;
        // Each mac's runnable is removed from its own handler before both maps are cleared.
        for (Map.Entry entry : (Iterable<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            Handler handler = (Handler) entry.getValue();
            Runnable runnable = (Runnable) linkedHashMap2.get(str);
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        linkedHashMap.clear();
        linkedHashMap2.clear();
    }

    /**
     * Fails the in-flight and queued tasks for a device; a null device fails every task.
     */
    public final void cancelTasksFor(BleDevice bleDevice) {
        if (!Intrinsics.areEqual(Looper.myLooper(), this.mainHandler.getLooper())) {
            this.mainHandler.post(new CancelDeviceTasks(this, 0, bleDevice));
            return;
        }
        // A null mac makes matchesTask fall back to instance or BluetoothDevice comparison.
        String mac = bleDevice != null ? bleDevice.a() : null;
        BluetoothDevice bluetoothDevice = bleDevice != null ? bleDevice.a : null;
        ArrayList arrayList = new ArrayList();
        SendTask sendTask = this.sendingTask;
        if (sendTask != null && matchesTask(mac, bleDevice, bluetoothDevice, sendTask)) {
            cancelTimeout();
            this.sendingTask = null;
            arrayList.add(sendTask);
        }
        Iterator<SendTask> it = this.sendQueue.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "sendQueue.iterator()");
        while (it.hasNext()) {
            SendTask next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
            SendTask task = next;
            if (matchesTask(mac, bleDevice, bluetoothDevice, task)) {
                it.remove();
                arrayList.add(task);
            }
        }
        LinkedHashMap linkedHashMap = this.timeoutCounts;
        // With a mac, only that mac's timeout count is reset; a null device resets all of them.
        if (mac != null) {
            linkedHashMap.remove(mac);
        } else if (bleDevice == null) {
            linkedHashMap.clear();
        }
        // Callbacks run only after the queue is pruned and sendingTask is cleared, so a callback
        // that sends again finds a consistent state.
        for (SendTask cancelledTask : (ArrayList<SendTask>) arrayList) {
            Function2<BleDevice, SendStatus, Unit> callback = cancelledTask.callback;
            if (callback != null) {
                callback.invoke(cancelledTask.device, SendStatus.SEND_FAILURE);
            }
        }
        // Starts the next queued task if the in-flight one was cancelled.
        sendNext();
    }

    public final void scheduleTimeout(SendTask task) {
        if (!Intrinsics.areEqual(Looper.myLooper(), this.mainHandler.getLooper())) {
            this.mainHandler.post(new t_2(this, 1, task));
            return;
        }
        // Ignores a write acknowledgement for a task that has already finished or been cancelled.
        if (this.sendingTask != task) {
            return;
        }
        cancelTimeout();
        UiUpdateTask timeoutTask = new UiUpdateTask(this, 1, task);
        this.timeoutRunnable = timeoutTask;
        // The 2000 ms window starts from the write acknowledgement, not from enqueueing.
        this.mainHandler.postDelayed(timeoutTask, 2000L);
    }

    public final void finishTask(SendTask task, SendStatus status, boolean writeAttempted) {
        if (!Intrinsics.areEqual(Looper.myLooper(), this.mainHandler.getLooper())) {
            this.mainHandler.post(new TaskCompletion(this, task, status, writeAttempted));
            return;
        }
        // Late completions for a task that is no longer in flight are ignored.
        if (this.sendingTask != task) {
            return;
        }
        handleTimeout(status);
    }

    /**
     * Completes the in-flight task with any status, not only TIMEOUT.
     */
    public final void handleTimeout(SendStatus status) {
        if (!Intrinsics.areEqual(Looper.myLooper(), this.mainHandler.getLooper())) {
            this.mainHandler.post(new UiCallbackTask(this, 1, status));
            return;
        }
        SendTask sendTask = this.sendingTask;
        if (sendTask == null) {
            return;
        }
        cancelTimeout();
        this.sendingTask = null;
        BleDevice device = sendTask.device;
        String mac = device.a();
        // The device is disconnected only on the third consecutive TIMEOUT for the same mac.
        boolean disconnect = true;
        if (mac != null) {
            LinkedHashMap linkedHashMap = this.timeoutCounts;
            if (status != SendStatus.TIMEOUT) {
                linkedHashMap.remove(mac);
                disconnect = false;
            } else {
                // Example: TIMEOUT, TIMEOUT gives counts 1 and 2 and keeps the link; a SUCCESS in
                // between resets the count; a third consecutive TIMEOUT removes the count, shows
                // the toast and disconnects.
                int timeoutCount = ((Number) linkedHashMap.getOrDefault(mac, 0)).intValue() + 1;
                linkedHashMap.put(mac, Integer.valueOf(timeoutCount));
                LogUtil.warn(LogUtil.INSTANCE, "Send response timeout [" + mac + "]: " + timeoutCount + "/3");
                Intrinsics.checkNotNullParameter("Send response timeout [" + mac + "]: " + timeoutCount + "/3", "message");
                if (timeoutCount >= 3) {
                    linkedHashMap.remove(mac);
                    LogUtil.error$default(LogUtil.INSTANCE, "Send response timeout limit reached [" + mac + "], disconnect device", null, null, 14);
                    Intrinsics.checkNotNullParameter("Send response timeout limit reached [" + mac + "], disconnect device", "message");
                } else {
                    disconnect = false;
                }
            }
        } else {
            disconnect = false;
        }
        // The callback runs before the disconnect and before the next task starts.
        Function2<BleDevice, SendStatus, Unit> callback = sendTask.callback;
        if (callback != null) {
            callback.invoke(device, status);
        }
        if (disconnect) {
            TipToaster.Companion.showTipRes(R.string.communication_anomaly);
            disconnectDevice(device);
        }
        sendNext();
    }

    public static void disconnectByMac(String mac) {
        if (mac == null) {
            return;
        }
        k3.a_2 bleManager = k3.a_2.a_3.a;
        // Disconnects every connected entry whose mac matches, not just the first.
        for (BleDevice bleDevice : (ArrayList<BleDevice>) bleManager.c()) {
            if (Intrinsics.areEqual(bleDevice.a(), mac)) {
                bleManager.b(bleDevice);
            }
        }
    }

    public static final String formatException(BleHelper helper, Exception ex) {
        helper.getClass();
        StringBuilder builder = new StringBuilder();
        // Walks the cause chain, for example "IOException: closed;IllegalStateException: null;".
        for (Throwable cause = ex; cause != null; cause = cause.getCause()) {
            builder.append(cause.getClass().getSimpleName());
            builder.append(": ");
            builder.append(cause.getMessage());
            builder.append(";");
        }
        String message = builder.toString();
        Intrinsics.checkNotNullExpressionValue(message, "sb.toString()");
        return message;
    }

    // With a mac the task's device mac must match; without one, a null device matches every task.
    public static final boolean matchesTask(String mac, BleDevice bleDevice, BluetoothDevice bluetoothDevice, SendTask task) {
        BleDevice taskDevice = task.device;
        // Without a mac, a task also matches when it holds the same BleDevice instance or an equal
        // BluetoothDevice.
        return mac != null ? Intrinsics.areEqual(taskDevice.a(), mac)
                : bleDevice == null || taskDevice == bleDevice || bluetoothDevice != null && Intrinsics.areEqual(taskDevice.a, bluetoothDevice);
    }

    public static BleDevice getConnectedDevice(String mac) {
        if (mac == null || mac.length() == 0) {
            return null;
        }
        ArrayList list = k3.a_2.a_3.a.c();
        Intrinsics.checkNotNullExpressionValue(list, "getInstance().allConnectedDevice");
        for (BleDevice bleDevice : (ArrayList<BleDevice>) list) {
            if (Intrinsics.areEqual(bleDevice.a(), mac)) {
                return bleDevice;
            }
        }
        return null;
    }

    // Maps an advertised device name to its model code, "" when unknown.
    public static String getDeviceModel(String name) {
        // Checks run in this order and the first match wins, so moving a pattern can change the
        // model a name resolves to.
        if (StringsKt.contains(name, "LFTB01-P", false) || StringsKt.contains(name, "LFTB-S-01-OTA", false)
                || StringsKt.contains(name, "PPlusOTA", false)) {
            return "T91";
        }
        if (StringsKt.contains(name, "LFTB01-SE", false)) {
            return "TB31";
        }
        if (StringsKt.contains(name, "LFTB02-S", false)) {
            return "TB92";
        }
        if (StringsKt.contains(name, "LFHD04", false)) {
            return "HD51";
        }
        if (StringsKt.contains(name, "LFHD01", false)) {
            return "HD71";
        }
        if (StringsKt.contains(name, "LFTB01-C", false)) {
            return "TC51";
        }
        if (StringsKt.contains(name, "TC51BB", false)) {
            return "TC51_BASE";
        }
        if (StringsKt.contains(name, "LFFL", false)) {
            return "FL71";
        }
        if (StringsKt.contains(name, "LFMMM9-P", false)) {
            return "MM61";
        }
        if (StringsKt.contains(name, "LFTB02-Neo", false)) {
            return "TB32A";
        }
        if (StringsKt.contains(name, "LFHD05-SW", false)) {
            return "HD52";
        }
        if (StringsKt.contains(name, "LFHS01-P", false)) {
            return "HS51";
        }
        if (StringsKt.contains(name, "LFPB01-P", false)) {
            return "PB51";
        }
        return "";
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = k3.a_2.a_3.a.c;
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isConnected(BleDevice device) {
        if (device == null) {
            return false;
        }
        return k3.a_2.a_3.a.c().contains(device);
    }

    public static boolean isMacConnected(String mac) {
        if (mac == null || mac.length() == 0) {
            return false;
        }
        ArrayList list = k3.a_2.a_3.a.c();
        Intrinsics.checkNotNullExpressionValue(list, "getInstance().allConnectedDevice");
        for (BleDevice bleDevice : (ArrayList<BleDevice>) list) {
            if (Intrinsics.areEqual(bleDevice.a(), mac)) {
                return true;
            }
        }
        return false;
    }

    // Byte 1 holds the function code in its top two bits and the high part of the command code below them.
    public static ParsedCommand parseCommand(byte[] bytes) {
        // At least three bytes are needed; shorter input yields null.
        if (bytes.length <= 2) {
            return null;
        }
        int high = bytes[1] & 0xff;
        int low = bytes[2] & 0xff;
        // Example: bytes[1]=0xC1, bytes[2]=0x0B gives top bits 11 and cmdCode 0x0B | 0x01<<8,
        // which is "10b".
        String functionBits = Integer.toBinaryString(high >>> 6 & 3);
        Intrinsics.checkNotNullExpressionValue(functionBits, "toBinaryString((high ushr 6) and 0x03)");
        String functionCode = StringsKt.padStart(functionBits, 2, '0');
        // Lowercase hex without leading zeros: high&0x3f=0x30 with low 0x02 gives "3002".
        String cmdCode = Integer.toHexString(low | (high & 0x3f) << 8);
        Intrinsics.checkNotNullExpressionValue(cmdCode, "cmdCode");
        return new ParsedCommand(cmdCode, functionCode);
    }

    public static void requestEnableBluetooth(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!isBluetoothEnabled()) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            // Without a granted BLUETOOTH_CONNECT permission (a result other than 0), no enable
            // request is made.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
                return;
            }
            activity.startActivityForResult(intent, 1);
        }
    }

    public BleHelper() {
        k3.a_2 bleManager = k3.a_2.a_3.a;
        Application application = AppContextHolder.app;
        // AppContextHolder.app must be set before the first instance is created, or construction
        // fails.
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        // The shared manager is set up only once; later instances reuse it and only reapply the
        // settings below.
        if (bleManager.a == null) {
            bleManager.a = application;
            // BluetoothManager is fetched only on hardware with the BLE feature.
            if (application.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                bleManager.e = (BluetoothManager) bleManager.a.getSystemService("bluetooth");
            }
            bleManager.c = BluetoothAdapter.getDefaultAdapter();
            bleManager.d = new l3.e_2();
            bleManager.b = new p3.f_2();
            Application context = bleManager.a;
            l3.c_2 stateReceiverHolder = new l3.c_2(context);
            bleManager.f = stateReceiverHolder;
            // The adapter state receiver is registered at most once per holder.
            if (stateReceiverHolder.b == null) {
                stateReceiverHolder.b = new l3.c_2.a_2();
                IntentFilter filter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
                context.registerReceiver(stateReceiverHolder.b, filter);
            }
        }
        com.blankj.utilcode.util.c_2.b = false;
        bleManager.h = 1;
        bleManager.i = 200L;
        bleManager.j = 300;
        bleManager.k = 10000L;
        // manager.g also serves as the delay of message 17 posted while notifications are enabled.
        bleManager.g = 15000;
        connectCallback = new m3.b_2() {
            @Override
            public final void d(BleDevice device) {
                Intrinsics.checkNotNullParameter("onConnectSuccess:" + (device != null ? device.a() : null), "message");
                LogUtil.info$default(LogUtil.INSTANCE, "onConnectSuccess:" + (device != null ? device.a() : null), null, 14);
                // A success with no device only clears listener tasks; nothing is added or
                // enabled.
                if (device == null) {
                    ListenerRegistry.Companion.getClass();
                    if (ListenerRegistry.getInstance() != null) {
                        ListenerRegistry.forEachListener(ClearTaskAction.INSTANCE);
                    }
                    return;
                }
                l3.a_2 bluetooth = k3.a_2.a_3.a.d.a(device);
                if (bluetooth != null) {
                    BluetoothGatt bluetoothGatt = new l3.b_2(bluetooth).a;
                    // Priority 1 is BluetoothGatt.CONNECTION_PRIORITY_HIGH.
                    bluetoothGatt.requestConnectionPriority(1);
                }
                // The eviction in connectDevice and connectByMac depends on this list.
                BleHelper.this.deviceList.addLast(device);
                if (DeviceCache.instance == null) {
                    DeviceCache.instance = new DeviceCache<>();
                }
                // Drops cached entries with the same mac as the device that just connected.
                Iterator iterator = DeviceCache.instance.devices.iterator();
                while (iterator.hasNext()) {
                    BleDevice bleDevice = (BleDevice) iterator.next();
                    if (device.a().equals(bleDevice.a())) {
                        iterator.remove();
                    }
                }
                BleHelper helper = BleHelper.this;
                helper.getClass();
                k3.a_2 manager = k3.a_2.a_3.a;
                // After connecting, notifications are enabled on characteristic ff02 of service
                // ff01.
                BleNotifyCallback notifyCallback = new BleNotifyCallback(device, helper);
                l3.a_2 connectedBluetooth = manager.d.a(device);
                // Every failure branch below reports onConnectResult(device, false) to the
                // listener registered for the mac.
                if (connectedBluetooth == null) {
                    Intrinsics.checkNotNullParameter("onNotifyFailure:" + "This device not connect!", "message");
                    LogUtil.info$default(LogUtil.INSTANCE, "onNotifyFailure:" + "This device not connect!", null, 14);
                    BleDevice failedDevice = notifyCallback.device;
                    String mac = failedDevice.a();
                    if (mac != null) {
                        BleConnectListener connectListener = notifyCallback.helper.deviceCallbacks.get(mac);
                        if (connectListener != null) {
                            connectListener.onConnectResult(failedDevice, false);
                        }
                    }
                } else {
                    l3.b_2 connector = new l3.b_2(connectedBluetooth);
                    connector.b("0000ff01-0000-1000-8000-00805f9b34fb", "0000ff02-0000-1000-8000-00805f9b34fb");
                    BluetoothGattCharacteristic characteristic = connector.c;
                    if (characteristic != null && (characteristic.getProperties() | 0x10) > 0) {
                        connector.a();
                        notifyCallback.a = "0000ff02-0000-1000-8000-00805f9b34fb";
                        notifyCallback.b = connector.e;
                        synchronized (connectedBluetooth) {
                            connectedBluetooth.b.put("0000ff02-0000-1000-8000-00805f9b34fb", notifyCallback);
                        }
                        Handler connectorHandler = connector.e;
                        // Posted before notifications are enabled, with a delay of manager.g.
                        connectorHandler.sendMessageDelayed(connectorHandler.obtainMessage(17, notifyCallback), manager.g);
                        BluetoothGatt gatt = connector.a;
                        BluetoothGattCharacteristic notifyCharacteristic = connector.c;
                        if (gatt != null && notifyCharacteristic != null) {
                            if (!gatt.setCharacteristicNotification(notifyCharacteristic, true)) {
                                connector.a();
                                Intrinsics.checkNotNullParameter("onNotifyFailure:" + "gatt setCharacteristicNotification fail", "message");
                                LogUtil.info$default(LogUtil.INSTANCE, "onNotifyFailure:" + "gatt setCharacteristicNotification fail", null, 14);
                                BleDevice failedDevice = notifyCallback.device;
                                String mac = failedDevice.a();
                                if (mac != null) {
                                    BleConnectListener connectListener = notifyCallback.helper.deviceCallbacks.get(mac);
                                    if (connectListener != null) {
                                        connectListener.onConnectResult(failedDevice, false);
                                    }
                                }
                            } else {
                                // 0x2902 is the standard Client Characteristic Configuration
                                // descriptor; setCharacteristicNotification only enables delivery
                                // locally.
                                BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                                if (descriptor == null) {
                                    connector.a();
                                    Intrinsics.checkNotNullParameter("onNotifyFailure:" + "descriptor equals null", "message");
                                    LogUtil.info$default(LogUtil.INSTANCE, "onNotifyFailure:" + "descriptor equals null", null, 14);
                                    BleDevice failedDevice = notifyCallback.device;
                                    String mac = failedDevice.a();
                                    if (mac != null) {
                                        BleConnectListener connectListener = notifyCallback.helper.deviceCallbacks.get(mac);
                                        if (connectListener != null) {
                                            connectListener.onConnectResult(failedDevice, false);
                                        }
                                    }
                                } else {
                                    // Writing ENABLE_NOTIFICATION_VALUE here turns notifications
                                    // on at the peripheral.
                                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                    if (!gatt.writeDescriptor(descriptor)) {
                                        connector.a();
                                        Intrinsics.checkNotNullParameter("onNotifyFailure:" + "gatt writeDescriptor fail", "message");
                                        LogUtil.info$default(LogUtil.INSTANCE, "onNotifyFailure:" + "gatt writeDescriptor fail", null, 14);
                                        BleDevice failedDevice = notifyCallback.device;
                                        String mac = failedDevice.a();
                                        if (mac != null) {
                                            BleConnectListener connectListener = notifyCallback.helper.deviceCallbacks.get(mac);
                                            if (connectListener != null) {
                                                connectListener.onConnectResult(failedDevice, false);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            connector.a();
                            Intrinsics.checkNotNullParameter("onNotifyFailure:" + "gatt or characteristic equal null", "message");
                            LogUtil.info$default(LogUtil.INSTANCE, "onNotifyFailure:" + "gatt or characteristic equal null", null, 14);
                            BleDevice failedDevice = notifyCallback.device;
                            String mac = failedDevice.a();
                            if (mac != null) {
                                BleConnectListener connectListener = notifyCallback.helper.deviceCallbacks.get(mac);
                                if (connectListener != null) {
                                    connectListener.onConnectResult(failedDevice, false);
                                }
                            }
                        }
                    } else {
                        Intrinsics.checkNotNullParameter("onNotifyFailure:" + "this characteristic not support notify!", "message");
                        LogUtil.info$default(LogUtil.INSTANCE, "onNotifyFailure:" + "this characteristic not support notify!", null, 14);
                        BleDevice failedDevice = notifyCallback.device;
                        String mac = failedDevice.a();
                        if (mac != null) {
                            BleConnectListener connectListener = notifyCallback.helper.deviceCallbacks.get(mac);
                            if (connectListener != null) {
                                connectListener.onConnectResult(failedDevice, false);
                            }
                        }
                    }
                }
            }

            @Override
            public final void c(BleDevice device, o3.a_2 exception) {
                String description = exception.b;
                LogUtil.info$default(LogUtil.INSTANCE, "onConnectFail:" + description, null, 14);
                Intrinsics.checkNotNullParameter("onConnectFail:" + description, "message");
                // A null device skips the per-mac listener, but registered listeners are still
                // notified with null.
                String macOrNull = device != null ? device.a() : null;
                if (macOrNull != null) {
                    BleConnectListener connectListener = BleHelper.this.deviceCallbacks.get(macOrNull);
                    if (connectListener != null) {
                        connectListener.onConnectResult(device, false);
                    }
                }
                ListenerRegistry.Companion.getClass();
                if (ListenerRegistry.getInstance() != null) {
                    ListenerRegistry.forEachListener(new NotifyListenerAction(device));
                }
                if (macOrNull != null && ListenerRegistry.getInstance() != null) {
                    Set<BleGattListener> listeners = (Set<BleGattListener>) ListenerRegistry.listenersByMac.get(macOrNull);
                    if (listeners != null) {
                        for (BleGattListener listener : listeners) {
                            listener.onGattDevice(device);
                        }
                    }
                }
            }

            @Override
            public final void e(boolean isActiveDisConnected, BleDevice bleDevice, int status) {
                LogUtil.info$default(LogUtil.INSTANCE, "onDisConnected:" + (bleDevice != null ? bleDevice.a() : null), null, 14);
                Intrinsics.checkNotNullParameter("onDisConnected:" + (bleDevice != null ? bleDevice.a() : null) + ", isActiveDisConnected:" + isActiveDisConnected + ", status:" + status, "message");
                BleHelper helper = BleHelper.this;
                BleConnectListener connectListener = helper.deviceCallbacks.get(bleDevice != null ? bleDevice.a() : null);
                if (connectListener != null) {
                    connectListener.onConnectResult(bleDevice, false);
                }
                ListenerRegistry.Companion.getClass();
                if (ListenerRegistry.getInstance() != null) {
                    ListenerRegistry.forEachListener(new BleGattState(bleDevice));
                }
                if (bleDevice != null) {
                    String mac = bleDevice.a();
                    if (mac != null && ListenerRegistry.getInstance() != null) {
                        Set<BleGattListener> listeners = (Set<BleGattListener>) ListenerRegistry.listenersByMac.get(mac);
                        if (listeners != null) {
                            for (BleGattListener bleGattListener : listeners) {
                                bleGattListener.onGattDevice(bleDevice);
                            }
                        }
                    }
                }
                // Removes the first list entry with the same mac, or the same instance when the
                // mac is null.
                String macOrNull = bleDevice != null ? bleDevice.a() : null;
                LinkedList<BleDevice> linkedList = helper.deviceList;
                if (macOrNull != null) {
                    BleDevice found = null;
                    Iterator<BleDevice> iterator = linkedList.iterator();
                    while (iterator.hasNext()) {
                        BleDevice next = iterator.next();
                        if (Intrinsics.areEqual(macOrNull, next.a())) {
                            found = next;
                            break;
                        }
                    }
                    if (found != null) {
                        linkedList.remove(found);
                    }
                } else if (bleDevice != null) {
                    linkedList.remove(bleDevice);
                }
                // A null device fails every queued task, not just one device's.
                helper.cancelTasksFor(bleDevice);
            }

            @Override
            public final void f() {
                LogUtil.info$default(LogUtil.INSTANCE, "onStartConnect", null, 14);
            }
        };
    }

    public final void onDataReceived(BleDevice device, byte[] value) {
        // The data is re-posted with its device so matching runs on the main thread.
        if (!Intrinsics.areEqual(Looper.myLooper(), this.mainHandler.getLooper())) {
            this.mainHandler.post(new androidx.emoji2.text.g_2(1, this, device, value));
            return;
        }
        SendTask sendTask = this.sendingTask;
        if (sendTask == null) {
            return;
        }
        BleDevice bleDevice = sendTask.device;
        String mac = bleDevice.a();
        if (mac == null) {
            return;
        }
        String macOrNull = device.a();
        // Only data from the device of the in-flight task can complete it; anything else is
        // dropped.
        if (macOrNull == null || !Intrinsics.areEqual(mac, macOrNull)) {
            return;
        }
        byte[] sentData = sendTask.data;
        ParsedCommand parsedCommand = parseCommand(sentData);
        // A task whose command is "10b" succeeds on any data from its device, without checking the
        // content.
        if (Intrinsics.areEqual(parsedCommand != null ? parsedCommand.cmdCode : null, "10b")) {
            handleTimeout(SendStatus.SUCCESS);
            return;
        }
        boolean matches = false;
        String name = bleDevice.j();
        if (name != null && bleDevice.a() != null) {
            String deviceModel = getDeviceModel(name);
            if (Intrinsics.areEqual(deviceModel, "T91")) {
                matches = sentData[1] == value[1];
            } else {
                ParsedCommand sentCommand = parseCommand(sentData);
                if (sentCommand != null) {
                    ParsedCommand receivedCommand = parseCommand(value);
                    if (receivedCommand != null) {
                        // FL71 matches on command code alone; other models also require the
                        // response function bits to be "11"; T91 compares byte 1 directly.
                        if (Intrinsics.areEqual(deviceModel, "FL71")) {
                            matches = Intrinsics.areEqual(sentCommand.cmdCode, receivedCommand.cmdCode);
                        } else {
                            matches = Intrinsics.areEqual(receivedCommand.functionCode, "11") && Intrinsics.areEqual(sentCommand.cmdCode, receivedCommand.cmdCode);
                        }
                    }
                }
            }
        }
        // Data that does not match leaves the task waiting until a matching response or the timer
        // ends it.
        if (!matches) {
            return;
        }
        String deviceName = bleDevice.j();
        boolean success = true;
        if (deviceName != null && bleDevice.a() != null) {
            if (!Intrinsics.areEqual(getDeviceModel(deviceName), "T91")) {
                ParsedCommand sentCommand = parseCommand(sentData);
                if (sentCommand != null) {
                    // Only function "00" requests check a result byte: index 8 for command "3002"
                    // and 6 otherwise. A non-zero or missing byte means RESPONSE_FAILURE; for
                    // example, a 7-byte reply to "3002" fails.
                    if (Intrinsics.areEqual(sentCommand.functionCode, "00")) {
                        int resultIndex = Intrinsics.areEqual(sentCommand.cmdCode, "3002") ? 8 : 6;
                        if (value.length <= resultIndex || value[resultIndex] != 0) {
                            success = false;
                        }
                    }
                } else {
                    success = false;
                }
            }
        } else {
            success = false;
        }
        handleTimeout(success ? SendStatus.SUCCESS : SendStatus.RESPONSE_FAILURE);
    }

    public final void send(int type, BleDevice device, byte[] data, Function2<? super BleDevice, ? super SendStatus, Unit> callback) {
        // A null device or null data fails at once with SEND_FAILURE and is never queued.
        if (device == null || data == null) {
            if (callback != null) {
                callback.invoke(device, SendStatus.SEND_FAILURE);
                return;
            }
            return;
        }
        // Enqueueing is posted so the queue is only changed on the main thread.
        this.mainHandler.post(new EnqueueTask(this, type, device, data, callback));
    }

    public final void sendNext() {
        SendTask sendTask;
        // Only one write is in flight; a later completion calls this again to take the next task.
        if (this.sendingTask != null || (sendTask = this.sendQueue.pollFirst()) == null) {
            return;
        }
        // Set before writing, because completions are matched to it by identity.
        this.sendingTask = sendTask;
        BleDevice bleDevice = sendTask.device;
        String macOrNull = bleDevice.a();
        boolean macEmpty = true;
        if (macOrNull != null && macOrNull.length() != 0) {
            macEmpty = false;
        }
        SendStatus sendStatus = SendStatus.SEND_FAILURE;
        // An empty mac or a mac that is not connected fails the task without a write.
        if (!macEmpty && isMacConnected(macOrNull)) {
            byte[] data = sendTask.data;
            LogUtil.info$default(LogUtil.INSTANCE, "bleWrite:" + bleDevice.a() + ": " + androidx.activity.p_2.o(data), null, 14);
            Intrinsics.checkNotNullParameter("bleWrite  " + bleDevice.a() + ": " + androidx.activity.p_2.o(data), "message");
            try {
                k3.a_2.a_3.a.e(bleDevice, data, new m3.k_2() {
                    @Override
                    public final void a(o3.a_2 exception) {
                        String description = exception.b;
                        Intrinsics.checkNotNullParameter("onWriteFailure:" + description, "message");
                        LogUtil.info$default(LogUtil.INSTANCE, "onWriteFailure:" + description, null, 14);
                        BleHelper.this.finishTask(sendTask, SendStatus.SEND_FAILURE, true);
                    }

                    @Override
                    public final void b(byte[] justWrite) {
                        Intrinsics.checkNotNullParameter(justWrite, "justWrite");
                        // The response timer starts only after the write is acknowledged.
                        BleHelper.this.scheduleTimeout(sendTask);
                    }
                });
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                // An exception from the write call completes the task with SEND_FAILURE.
                finishTask(sendTask, sendStatus, true);
                return;
            }
        }
        finishTask(sendTask, sendStatus, false);
    }

    /**
     * Generic erasure lets any Throwable escape unchecked; this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * cmdCode is lowercase unpadded hex from the low 6 bits of byte 1 and byte 2; functionCode
     * comes from the top two bits of byte 1.
     */
    public static final class ParsedCommand {
        public final String cmdCode;
        public final String functionCode;

        public ParsedCommand(String cmdCode, String functionCode) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            this.cmdCode = cmdCode;
            this.functionCode = functionCode;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ParsedCommand)) {
                return false;
            }
            ParsedCommand parsedCommand = (ParsedCommand) obj;
            if (!Intrinsics.areEqual(this.cmdCode, parsedCommand.cmdCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.functionCode, parsedCommand.functionCode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.functionCode.hashCode() + (this.cmdCode.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return x_2.a(new StringBuilder("ParsedCommand(cmdCode=").append(this.cmdCode).append(", functionCode="), this.functionCode, ')');
        }
    }

    /**
     * Created on the first getInstance call, so the manager setup in the constructor runs then.
     */
    public static final class SingletonHolder {
        public static final BleHelper INSTANCE = new BleHelper();
    }

    public static final class Provider {
        public static final BleHelper getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
