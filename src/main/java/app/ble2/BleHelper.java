/*
 * Wraps the BleManager singleton to scan for, connect to and disconnect BLE devices, and runs
 * writes to characteristic ff02 through a send queue that handles one task at a time on the main
 * looper. The connect methods register a BleConnectListener by mac and share a single
 * connectCallback. That callback tells the listener and ListenerRegistry about failures and
 * disconnects, keeps deviceList up to date, and fails the device's pending sends. send posts an
 * EnqueueTask to the main handler, and sendNext moves the head of sendQueue into sendingTask and
 * writes it. The task then ends through handleTimeout: on a matching reply in onDataReceived, on a
 * write failure, or when the two-second timer fires. handleTimeout invokes the task's callback and
 * starts the next task, and the third timeout in a row for one mac disconnects that device.
 */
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


import app.ble.ListenerRegistry;
import app.ble.callback.BleConnectListener;
import app.ble.callback.BleGattListener;
import app.ble.callback.BleScanListener;
import app.context.AppContextHolder;
import cache.DeviceCache;
import app.log.LogUtil;
import app.toast.TipToaster;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.ByteUtils;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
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
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import java.util.List;

/**
 * @Description 蓝牙连接工具类
 */
public final class BleHelper {
    /**
     * The one BleGattCallback handed to every connect call, built in the constructor; it routes
     * connection events to deviceCallbacks, ListenerRegistry, deviceList and the send queue.
     */
    public final BleGattCallback connectCallback;
    /**
     * Connect listener per mac, written by connectDevice and connectByMac before connecting; a
     * later connect for the same mac replaces the earlier listener, and only reset clears the map.
     */
    public final HashMap<String, BleConnectListener> deviceCallbacks = new HashMap<>();
    /**
     * Filled by ScanByNameListCallback with one entry per distinct advertised name; cleared by
     * reset.
     */
    public final LinkedHashMap scannedDevices = new LinkedHashMap();
    /**
     * Set true when a scan starts here; stopScan, reset and the scan callbacks set it false when
     * the scan ends, fails to start or finds its target.
     */
    public boolean connecting;
    /**
     * Devices in the order they connected: onConnectSuccess appends and onDisConnected removes.
     * The connect methods read its size to keep at most six devices.
     */
    public final LinkedList<BleDevice> deviceList = new LinkedList<>();
    public final LinkedHashMap pendingConnects = new LinkedHashMap();
    /**
     * reset removes the runnable stored under each mac from the handler stored under the same mac,
     * and then clears both maps.
     */
    public final LinkedHashMap handlerByMac = new LinkedHashMap();
    public final LinkedHashMap runnableByMac = new LinkedHashMap();

    /**
     * One queued write: a type, the target device, the raw bytes and an optional callback that
     * receives the device and the final SendStatus.
     */
    public static final class SendTask {
        public final int type;
        public final BleDevice device;
        public final byte[] data;
        public final Function2<BleDevice, SendStatus, Unit> callback;

        /**
         * device and data must be non-null or checkNotNullParameter throws; the cast only narrows
         * the wildcard callback type to the field's type.
         */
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
            // Combines the four fields with the usual 31 multiplier; a null callback adds 0.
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
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                UploadExceptionCoroutineKt.uploadExceptionCoroutine(scope, this, ex, type);
                return Unit.INSTANCE;
            });
        } catch (Throwable th) {
            // sneakyThrow rethrows whatever runBlocking raised, checked exceptions included,
            // without wrapping it, so callers receive the original Throwable.
            throw sneakyThrow(th);
        }
    }

    /**
     * Logs the mac and asks BleManager to disconnect; the device's listeners and queued sends are
     * handled in connectCallback.onDisConnected, not here.
     */
    public static void disconnectDevice(BleDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        LogUtil.info(LogUtil.INSTANCE, "disconnect:" + device.getMac(), null, 14);
        BleManager.getInstance().disconnect(device);
    }

    public final void connectDevice(BleDevice device, BleConnectListener callback) {
        // A null device is ignored, and the callback is not told.
        if (device == null) {
            return;
        }
        LinkedList<BleDevice> list = this.deviceList;
        // With six or more devices tracked, the oldest (the head) is dropped and disconnected
        // first; for example, with A to F connected, connecting G disconnects A. A is already gone
        // from the list, so the later onDisConnected for A finds nothing to remove.
        if (list.size() >= 6) {
            BleDevice oldestDevice = list.removeFirst();
            Intrinsics.checkNotNullExpressionValue(oldestDevice, "deviceList.removeFirst()");
            disconnectDevice(oldestDevice);
        }
        Intrinsics.checkNotNullParameter("connectBleDevice:" + device.getMac(), "message");
        try {
            HashMap<String, BleConnectListener> callbacks = this.deviceCallbacks;
            String mac = device.getMac();
            Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
            // The listener is stored before connect so that connectCallback can find it by mac
            // when events arrive.
            callbacks.put(mac, callback);
            BleManager.getInstance().connect(device, this.connectCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
            reportError(2, ex);
        }
    }

    /**
     * Same flow as connectDevice, but it connects without scanning, to a BleDevice built from the
     * adapter's remote device for this mac. A null or empty mac is ignored.
     */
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
            BleManager bleManager = BleManager.getInstance();
            BleGattCallback gattCallback = this.connectCallback;
            // getRemoteDevice throws IllegalArgumentException for a malformed mac string, and the
            // catch below reports that with type 2.
            BluetoothDevice remoteDevice = bleManager.getBluetoothAdapter().getRemoteDevice(mac);
            bleManager.connect(new BleDevice(remoteDevice, 0, null, 0L), gattCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
            reportError(2, ex);
        }
    }

    /**
     * Only scans: the rule filters on this mac, and ScanForMacCallback passes the first hit to
     * scanListener and cancels the scan. Connecting is left to the caller.
     */
    public final void scanAndConnect(String mac, long timeout, BleScanListener scanListener) {
        Intrinsics.checkNotNullParameter(mac, "mac");
        try {
            this.connecting = true;
            // There is no name filter and no auto-connect, and the timeout goes to setScanTimeOut.
            // initScanRule must come before scan, because scan uses the rule that is current at
            // that moment. Errors are reported with type 1.
            BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().setDeviceName(false, (String[]) null).setDeviceMac(mac).setAutoConnect(false).setScanTimeOut(timeout).build();
            BleManager bleManager = BleManager.getInstance();
            bleManager.initScanRule(scanRule);
            bleManager.scan(new ScanForMacCallback(mac, scanListener, this));
        } catch (Exception ex) {
            ex.printStackTrace();
            reportError(1, ex);
        }
    }

    public static void scanAndConnectMac(BleHelper helper, String mac, long timeout, BleConnectListener connectListener) {
        // getClass() makes a null helper throw NullPointerException at once, before any state
        // changes.
        helper.getClass();
        Intrinsics.checkNotNullParameter(mac, "mac");
        try {
            helper.connecting = true;
            // A fresh flag for each scan, shared with ScanAndConnectCallback, so a result from an
            // earlier scan cannot affect this one.
            Ref.BooleanRef isSearched = new Ref.BooleanRef();
            BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().setDeviceName(false, (String[]) null).setDeviceMac(mac).setAutoConnect(false).setScanTimeOut(timeout).build();
            BleManager bleManager = BleManager.getInstance();
            bleManager.initScanRule(scanRule);
            bleManager.scan(new ScanAndConnectCallback(mac, helper, connectListener, isSearched));
        } catch (Exception ex) {
            ex.printStackTrace();
            helper.reportError(1, ex);
        }
    }

    /**
     * The scan rule has no name or mac filter; ScanByNameListCallback does the matching by name
     * prefix and uses the fresh map to report each name once.
     */
    public final void scanForNames(String[] names, long timeout, BleScanListener scanListener) {
        try {
            HashMap<String, String> map = new HashMap<>();
            this.connecting = true;
            BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().setDeviceName(false, (String[]) null).setDeviceMac(null).setAutoConnect(false).setScanTimeOut(timeout).build();
            BleManager bleManager = BleManager.getInstance();
            bleManager.initScanRule(scanRule);
            bleManager.scan(new ScanByNameListCallback(scanListener, this, map, names));
        } catch (Exception ex) {
            ex.printStackTrace();
            reportError(1, ex);
        }
    }

    public final void scanForName(String name, long timeout, BleScanListener scanListener) {
        try {
            this.connecting = true;
            Ref.BooleanRef isSearched = new Ref.BooleanRef();
            String[] names = {name};
            // Unlike scanForNames, the filtering happens in the scan rule, which matches the
            // single name with fuzzy matching turned on. ScanByNameCallback then accepts the first
            // device it receives that has a non-empty name.
            BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().setDeviceName(true, names).setDeviceMac(null).setAutoConnect(false).setScanTimeOut(timeout).build();
            BleManager bleManager = BleManager.getInstance();
            bleManager.initScanRule(scanRule);
            bleManager.scan(new ScanByNameCallback(name, this, scanListener, isSearched));
        } catch (Exception ex) {
            ex.printStackTrace();
            reportError(1, ex);
        }
    }

    /**
     * Clears connecting before cancelling, so ScanForMacCallback.onScanFinished sees false and
     * does not call onScanStart.
     */
    public final void stopScan() {
        this.connecting = false;
        BleManager.getInstance().cancelScan();
    }

    /**
     * Tasks waiting to be written, in FIFO order; sendNext and cancelTasksFor change it on the
     * main looper.
     */
    public final LinkedList<SendTask> sendQueue = new LinkedList<>();
    /**
     * The single task in flight. While it is non-null, sendNext does nothing, so at most one write
     * waits for a reply at a time.
     */
    public SendTask sendingTask;
    /**
     * All send-queue state is changed on this main-looper handler; each method that touches it
     * re-posts itself when called from another thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The pending response timer for sendingTask, if any. Each new timer first cancels the
     * previous one, so at most one is armed.
     */
    public Runnable timeoutRunnable;
    /**
     * Count of consecutive response timeouts per mac. Any other completion status, and
     * cancelTasksFor for that mac, remove the entry.
     */
    public final LinkedHashMap timeoutCounts = new LinkedHashMap();

    public final void cancelTimeout() {
        // Removing the runnable from the handler keeps a stale timer from ending a later task.
        Runnable timeoutTask = this.timeoutRunnable;
        if (timeoutTask != null) {
            this.mainHandler.removeCallbacks(timeoutTask);
        }
        this.timeoutRunnable = null;
    }

    /**
     * Drops all queue, scan and timer state without invoking the callbacks of the queued or
     * in-flight tasks, and without disconnecting any device.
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
     * Fails the in-flight task and every queued task that matches the device with SEND_FAILURE,
     * then starts the next remaining task.
     */
    public final void cancelTasksFor(BleDevice bleDevice) {
        // Hops to the main looper, so that the queue and sendingTask are only touched on one
        // thread.
        if (!Intrinsics.areEqual(Looper.myLooper(), this.mainHandler.getLooper())) {
            this.mainHandler.post(() -> cancelTasksFor(bleDevice));
            return;
        }
        String mac = bleDevice != null ? bleDevice.getMac() : null;
        BluetoothDevice bluetoothDevice = bleDevice != null ? bleDevice.getDevice() : null;
        ArrayList arrayList = new ArrayList();
        SendTask sendTask = this.sendingTask;
        if (sendTask != null && matchesTask(mac, bleDevice, bluetoothDevice, sendTask)) {
            // The in-flight task's timer is cancelled along with it, so that timer cannot later
            // end a different task.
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
        // With a mac, only that mac's timeout count is dropped; a null device clears every count;
        // a device whose mac is null leaves the counts as they are.
        LinkedHashMap linkedHashMap = this.timeoutCounts;
        if (mac != null) {
            linkedHashMap.remove(mac);
        } else if (bleDevice == null) {
            linkedHashMap.clear();
        }
        // Callbacks run only after the queue has been pruned, so every cancelled task is reported
        // exactly once with SEND_FAILURE.
        for (SendTask cancelledTask : (ArrayList<SendTask>) arrayList) {
            Function2<BleDevice, SendStatus, Unit> callback = cancelledTask.callback;
            if (callback != null) {
                callback.invoke(cancelledTask.device, SendStatus.SEND_FAILURE);
            }
        }
        // sendingTask may have just been cleared, so the queue is restarted here with whatever
        // tasks remain for other devices.
        sendNext();
    }

    /**
     * Called from onWriteSuccess. With a split write, BleManager reports success for each packet,
     * and every call restarts the timer, so the two seconds count from the last packet written.
     */
    public final void scheduleTimeout(SendTask task) {
        if (!Intrinsics.areEqual(Looper.myLooper(), this.mainHandler.getLooper())) {
            this.mainHandler.post(() -> scheduleTimeout(task));
            return;
        }
        // A success for a task that has already been finished or cancelled must not arm a timer
        // against the current task.
        if (this.sendingTask != task) {
            return;
        }
        cancelTimeout();
        Runnable timeoutTask = () -> {
            // A timeout fires only if this task is still the one being sent.
            if (this.sendingTask == task) {
                handleTimeout(SendStatus.TIMEOUT);
            }
        };
        this.timeoutRunnable = timeoutTask;
        // If no matching reply reaches onDataReceived within 2000 ms, the task ends as TIMEOUT.
        this.mainHandler.postDelayed(timeoutTask, 2000L);
    }

    /**
     * Ends a task from a write callback or from sendNext, after switching to the main looper. It
     * does nothing when the task is no longer in flight, for example when a write failure arrives
     * after the timeout has already moved on.
     */
    public final void finishTask(SendTask task, SendStatus status, boolean writeAttempted) {
        if (!Intrinsics.areEqual(Looper.myLooper(), this.mainHandler.getLooper())) {
            this.mainHandler.post(new TaskCompletion(this, task, status, writeAttempted));
            return;
        }
        if (this.sendingTask != task) {
            return;
        }
        handleTimeout(status);
    }

    /**
     * Despite its name, this ends the in-flight task with any status. It clears the timer, invokes
     * the callback, possibly disconnects the device, and then starts the next task.
     */
    public final void handleTimeout(SendStatus status) {
        if (!Intrinsics.areEqual(Looper.myLooper(), this.mainHandler.getLooper())) {
            this.mainHandler.post(() -> handleTimeout(status));
            return;
        }
        SendTask sendTask = this.sendingTask;
        if (sendTask == null) {
            return;
        }
        cancelTimeout();
        this.sendingTask = null;
        BleDevice device = sendTask.device;
        String mac = device.getMac();
        // For example, with mac X the first and second timeouts only raise the count to 1 and then
        // 2. The third removes the count, shows a toast and disconnects X. A SUCCESS in between
        // removes the count, so the next timeout starts again at 1. A null mac never leads to a
        // disconnect.
        boolean disconnect = true;
        if (mac != null) {
            LinkedHashMap linkedHashMap = this.timeoutCounts;
            if (status != SendStatus.TIMEOUT) {
                linkedHashMap.remove(mac);
                disconnect = false;
            } else {
                int timeoutCount = ((Number) linkedHashMap.getOrDefault(mac, 0)).intValue() + 1;
                linkedHashMap.put(mac, Integer.valueOf(timeoutCount));
                LogUtil.warn(LogUtil.INSTANCE, "Send response timeout [" + mac + "]: " + timeoutCount + "/3");
                Intrinsics.checkNotNullParameter("Send response timeout [" + mac + "]: " + timeoutCount + "/3", "message");
                if (timeoutCount >= 3) {
                    linkedHashMap.remove(mac);
                    LogUtil.error(LogUtil.INSTANCE, "Send response timeout limit reached [" + mac + "], disconnect device", null, null, 14);
                    Intrinsics.checkNotNullParameter("Send response timeout limit reached [" + mac + "], disconnect device", "message");
                } else {
                    disconnect = false;
                }
            }
        } else {
            disconnect = false;
        }
        // The callback runs before the disconnect and before the next send, so it sees the failed
        // task's outcome first.
        Function2<BleDevice, SendStatus, Unit> callback = sendTask.callback;
        if (callback != null) {
            callback.invoke(device, status);
        }
        if (disconnect) {
            TipToaster.INSTANCE.showTipRes(R.string.communication_anomaly);
            disconnectDevice(device);
        }
        sendNext();
    }

    /**
     * Disconnects every connected device; a failure is reported with type 4.
     */
    public final void disconnectAll() {
        try {
            BleManager.getInstance().disconnectAllDevice();
        } catch (Exception ex) {
            ex.printStackTrace();
            reportError(4, ex);
        }
    }

    /**
     * Disconnects every connected device whose mac equals the given one; a null mac is ignored.
     */
    public static void disconnectByMac(String mac) {
        if (mac == null) {
            return;
        }
        BleManager bleManager = BleManager.getInstance();
        for (BleDevice bleDevice : bleManager.getAllConnectedDevice()) {
            if (Intrinsics.areEqual(bleDevice.getMac(), mac)) {
                bleManager.disconnect(bleDevice);
            }
        }
    }

    public static final String formatException(BleHelper helper, Exception ex) {
        // getClass() makes a null helper throw NullPointerException; the helper is not used
        // otherwise.
        helper.getClass();
        StringBuilder builder = new StringBuilder();
        // Walks the cause chain and writes "Name: message;" for each link. For example, a
        // RuntimeException "boom" caused by an IllegalStateException with no message gives
        // "RuntimeException: boom;IllegalStateException: null;".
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
        // Without a mac, a non-null device matches a task that holds the same BleDevice object, or
        // one whose BluetoothDevice equals the given non-null one.
        return mac != null ? Intrinsics.areEqual(taskDevice.getMac(), mac)
                : bleDevice == null || taskDevice == bleDevice || bluetoothDevice != null && Intrinsics.areEqual(taskDevice.getDevice(), bluetoothDevice);
    }

    /**
     * Returns the first connected device whose mac equals the given one, or null when the mac is
     * empty or no such device is connected.
     */
    public static BleDevice getConnectedDevice(String mac) {
        if (mac == null || mac.length() == 0) {
            return null;
        }
        List<BleDevice> list = BleManager.getInstance().getAllConnectedDevice();
        Intrinsics.checkNotNullExpressionValue(list, "getInstance().allConnectedDevice");
        for (BleDevice bleDevice : list) {
            if (Intrinsics.areEqual(bleDevice.getMac(), mac)) {
                return bleDevice;
            }
        }
        return null;
    }

    // Maps an advertised device name to its model code, "" when unknown.
    public static String getDeviceModel(String name) {
        // These are substring tests applied in this order, and the first match wins. For example,
        // "LFHD04-1" gives "HD51", and "LFTB01-SE2" misses "LFTB01-P" and gives "TB31".
        if (kotlin.text.StringsKt.contains(name, "LFTB01-P", false) || kotlin.text.StringsKt.contains(name, "LFTB-S-01-OTA", false)
                || kotlin.text.StringsKt.contains(name, "PPlusOTA", false)) {
            return "T91";
        }
        if (kotlin.text.StringsKt.contains(name, "LFTB01-SE", false)) {
            return "TB31";
        }
        if (kotlin.text.StringsKt.contains(name, "LFTB02-S", false)) {
            return "TB92";
        }
        if (kotlin.text.StringsKt.contains(name, "LFHD04", false)) {
            return "HD51";
        }
        if (kotlin.text.StringsKt.contains(name, "LFHD01", false)) {
            return "HD71";
        }
        if (kotlin.text.StringsKt.contains(name, "LFTB01-C", false)) {
            return "TC51";
        }
        if (kotlin.text.StringsKt.contains(name, "TC51BB", false)) {
            return "TC51_BASE";
        }
        if (kotlin.text.StringsKt.contains(name, "LFFL", false)) {
            return "FL71";
        }
        if (kotlin.text.StringsKt.contains(name, "LFMMM9-P", false)) {
            return "MM61";
        }
        if (kotlin.text.StringsKt.contains(name, "LFTB02-Neo", false)) {
            return "TB32A";
        }
        if (kotlin.text.StringsKt.contains(name, "LFHD05-SW", false)) {
            return "HD52";
        }
        if (kotlin.text.StringsKt.contains(name, "LFHS01-P", false)) {
            return "HS51";
        }
        if (kotlin.text.StringsKt.contains(name, "LFPB01-P", false)) {
            return "PB51";
        }
        return "";
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BleManager.getInstance().getBluetoothAdapter();
        // Returns false when BleManager has no adapter, as well as when Bluetooth is off.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Membership depends on BleDevice equality in the connected list; a null device counts as not
     * connected.
     */
    public static boolean isConnected(BleDevice device) {
        if (device == null) {
            return false;
        }
        return BleManager.getInstance().getAllConnectedDevice().contains(device);
    }

    public static boolean isMacConnected(String mac) {
        if (mac == null || mac.length() == 0) {
            return false;
        }
        List<BleDevice> list = BleManager.getInstance().getAllConnectedDevice();
        Intrinsics.checkNotNullExpressionValue(list, "getInstance().allConnectedDevice");
        for (BleDevice bleDevice : list) {
            if (Intrinsics.areEqual(bleDevice.getMac(), mac)) {
                return true;
            }
        }
        return false;
    }

    // Byte 1 holds the function code in its top two bits and the high part of the command code below them.
    public static ParsedCommand parseCommand(byte[] bytes) {
        // At least three bytes are needed, and byte 0 is not read. For example, bytes 1 and 2 of
        // 0xC1 0x0B give function "11" (0xC1 >>> 6 = 3) and cmdCode 0x01 << 8 | 0x0B = "10b".
        // Bytes 0x30 0x02 give "00" and "3002". The hex digits are lowercase, with no leading
        // zeros.
        if (bytes.length <= 2) {
            return null;
        }
        int high = bytes[1] & 0xff;
        int low = bytes[2] & 0xff;
        String functionBits = Integer.toBinaryString(high >>> 6 & 3);
        Intrinsics.checkNotNullExpressionValue(functionBits, "toBinaryString((high ushr 6) and 0x03)");
        String functionCode = kotlin.text.StringsKt.padStart(functionBits, 2, '0');
        String cmdCode = Integer.toHexString(low | (high & 0x3f) << 8);
        Intrinsics.checkNotNullExpressionValue(cmdCode, "cmdCode");
        return new ParsedCommand(cmdCode, functionCode);
    }

    /** The same request under the name the click dispatchers call. */
    public static void requestBluetoothEnable(Activity activity) {
        requestEnableBluetooth(activity);
    }

    /**
     * Does nothing when Bluetooth is already on, and requires a non-null activity.
     */
    public static void requestEnableBluetooth(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!isBluetoothEnabled()) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            // Without the BLUETOOTH_CONNECT permission granted (0 is PERMISSION_GRANTED), it
            // returns silently. Otherwise the system dialog opens and its result comes back to
            // onActivityResult with request code 1.
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
                return;
            }
            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * AppContextHolder.application must be set before the first instance is created, or this
     * throws. BleManager is initialised only when it has no context yet, so an earlier init is
     * kept.
     */
    public BleHelper() {
        BleManager bleManager = BleManager.getInstance();
        Application application = AppContextHolder.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        if (bleManager.getContext() == null) {
            bleManager.init(application);
        }
        bleManager.enableLog(false);
        // The library settings: reconnect once after 200 ms, split writes into 300-byte packets, a
        // 10 s connect timeout and a 15 s operation timeout.
        bleManager.setReConnectCount(1, 200L);
        bleManager.setSplitWriteNum(300);
        bleManager.setConnectOverTime(10000L);
        bleManager.setOperateTimeout(15000);
        connectCallback = new BleGattCallback() {
            @Override
            public final void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                Intrinsics.checkNotNullParameter("onConnectSuccess:" + (device != null ? device.getMac() : null), "message");
                LogUtil.info(LogUtil.INSTANCE, "onConnectSuccess:" + (device != null ? device.getMac() : null), null, 14);
                // With a null device there is nothing to track, so every registered listener is
                // handed ClearTaskAction instead.
                if (device == null) {
                    ListenerRegistry.INSTANCE.getClass();
                    if (ListenerRegistry.getInstance() != null) {
                        ListenerRegistry.forEachListener(ClearTaskAction.INSTANCE);
                    }
                    return;
                }
                // Priority 1 is BluetoothGatt.CONNECTION_PRIORITY_HIGH, which shortens the
                // connection interval for the command and reply traffic that follows.
                BleManager.getInstance().requestConnectionPriority(device, 1);
                // The device is appended at the tail, so that connectDevice and connectByMac
                // disconnect the oldest connection first once six are tracked.
                BleHelper.this.deviceList.addLast(device);
                // Cached entries with the same mac are removed from DeviceCache.bleDevices, with
                // the iterator so that the list can be changed while it is walked.
                Iterator iterator = DeviceCache.bleDevices.iterator();
                while (iterator.hasNext()) {
                    BleDevice bleDevice = (BleDevice) iterator.next();
                    if (device.getMac().equals(bleDevice.getMac())) {
                        iterator.remove();
                    }
                }
                BleHelper helper = BleHelper.this;
                helper.getClass();
                // After connecting, notifications are enabled on characteristic ff02 of service
                // ff01; a failure reaches BleNotifyCallback.onNotifyFailure, which reports
                // onConnectResult(device, false) to the listener registered for the mac.
                BleNotifyCallback notifyCallback = new BleNotifyCallback(device, helper);
                BleManager.getInstance().notify(device, "0000ff01-0000-1000-8000-00805f9b34fb", "0000ff02-0000-1000-8000-00805f9b34fb", notifyCallback);
            }

            @Override
            public final void onConnectFail(BleDevice device, BleException exception) {
                String description = exception.getDescription();
                LogUtil.info(LogUtil.INSTANCE, "onConnectFail:" + description, null, 14);
                Intrinsics.checkNotNullParameter("onConnectFail:" + description, "message");
                String macOrNull = device != null ? device.getMac() : null;
                if (macOrNull != null) {
                    BleConnectListener connectListener = BleHelper.this.deviceCallbacks.get(macOrNull);
                    if (connectListener != null) {
                        connectListener.onConnectResult(device, false);
                    }
                }
                ListenerRegistry.INSTANCE.getClass();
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
            public final void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.info(LogUtil.INSTANCE, "onDisConnected:" + (bleDevice != null ? bleDevice.getMac() : null), null, 14);
                Intrinsics.checkNotNullParameter("onDisConnected:" + (bleDevice != null ? bleDevice.getMac() : null) + ", isActiveDisConnected:" + isActiveDisConnected + ", status:" + status, "message");
                BleHelper helper = BleHelper.this;
                // HashMap accepts a null key, so a null device simply finds no listener unless one
                // was stored under a null mac.
                BleConnectListener connectListener = helper.deviceCallbacks.get(bleDevice != null ? bleDevice.getMac() : null);
                if (connectListener != null) {
                    connectListener.onConnectResult(bleDevice, false);
                }
                ListenerRegistry.INSTANCE.getClass();
                if (ListenerRegistry.getInstance() != null) {
                    ListenerRegistry.forEachListener(new NotifyListenerAction(bleDevice));
                }
                if (bleDevice != null) {
                    String mac = bleDevice.getMac();
                    if (mac != null && ListenerRegistry.getInstance() != null) {
                        Set<BleGattListener> listeners = (Set<BleGattListener>) ListenerRegistry.listenersByMac.get(mac);
                        if (listeners != null) {
                            for (BleGattListener bleGattListener : listeners) {
                                bleGattListener.onGattDevice(bleDevice);
                            }
                        }
                    }
                }
                // The first entry with an equal mac is removed, or the same object when the mac is
                // null.
                String macOrNull = bleDevice != null ? bleDevice.getMac() : null;
                LinkedList<BleDevice> linkedList = helper.deviceList;
                if (macOrNull != null) {
                    BleDevice found = null;
                    Iterator<BleDevice> iterator = linkedList.iterator();
                    while (iterator.hasNext()) {
                        BleDevice next = iterator.next();
                        if (Intrinsics.areEqual(macOrNull, next.getMac())) {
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
                // With a null device this fails every task, in flight and queued, and clears all
                // timeout counts (see matchesTask).
                helper.cancelTasksFor(bleDevice);
            }

            @Override
            public final void onStartConnect() {
                LogUtil.info(LogUtil.INSTANCE, "onStartConnect", null, 14);
            }
        };
    }

    /**
     * Completes the in-flight task when a notification from the same mac looks like the reply to
     * the bytes that were sent. Any other data returns early and leaves the timeout armed.
     */
    public final void onDataReceived(BleDevice device, byte[] value) {
        if (!Intrinsics.areEqual(Looper.myLooper(), this.mainHandler.getLooper())) {
            this.mainHandler.post(() -> onDataReceived(device, value));
            return;
        }
        SendTask sendTask = this.sendingTask;
        if (sendTask == null) {
            return;
        }
        BleDevice bleDevice = sendTask.device;
        String mac = bleDevice.getMac();
        if (mac == null) {
            return;
        }
        String macOrNull = device.getMac();
        if (macOrNull == null || !Intrinsics.areEqual(mac, macOrNull)) {
            return;
        }
        byte[] sentData = sendTask.data;
        ParsedCommand parsedCommand = parseCommand(sentData);
        // When the sent command's code is "10b", any notification from that device completes the
        // task as SUCCESS, without its content being checked.
        if (Intrinsics.areEqual(parsedCommand != null ? parsedCommand.cmdCode : null, "10b")) {
            handleTimeout(SendStatus.SUCCESS);
            return;
        }
        // The matching rule depends on the model. For T91, byte 1 of the reply must equal byte 1
        // of the sent data. For FL71, the command codes must be equal. For every other model, or
        // an unknown one, the reply must also have function code "11". A device with no name never
        // matches.
        boolean matches = false;
        String name = bleDevice.getName();
        if (name != null && bleDevice.getMac() != null) {
            String deviceModel = getDeviceModel(name);
            if (Intrinsics.areEqual(deviceModel, "T91")) {
                matches = value.length > 1 && sentData[1] == value[1];
            } else {
                ParsedCommand sentCommand = parseCommand(sentData);
                if (sentCommand != null) {
                    ParsedCommand receivedCommand = parseCommand(value);
                    if (receivedCommand != null) {
                        if (Intrinsics.areEqual(deviceModel, "FL71")) {
                            matches = Intrinsics.areEqual(sentCommand.cmdCode, receivedCommand.cmdCode);
                        } else {
                            matches = Intrinsics.areEqual(receivedCommand.functionCode, "11") && Intrinsics.areEqual(sentCommand.cmdCode, receivedCommand.cmdCode);
                        }
                    }
                }
            }
        }
        if (!matches) {
            return;
        }
        String deviceName = bleDevice.getName();
        boolean success = true;
        if (deviceName != null && bleDevice.getMac() != null) {
            if (!Intrinsics.areEqual(getDeviceModel(deviceName), "T91")) {
                ParsedCommand sentCommand = parseCommand(sentData);
                if (sentCommand != null) {
                    // Only sent commands with function code "00" carry a result byte that must be
                    // 0: index 8 for cmdCode "3002", otherwise index 6. For example, a matching
                    // 7-byte reply to a "00" command other than "3002" succeeds only if value[6]
                    // is 0, and a reply of 6 bytes or fewer fails.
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
        // A reply that matches but reports a failed result still ends the task and resets the
        // mac's timeout count, because its status is not TIMEOUT.
        handleTimeout(success ? SendStatus.SUCCESS : SendStatus.RESPONSE_FAILURE);
    }

    /**
     * A null device or null data fails at once, on the caller's thread, with SEND_FAILURE.
     * Anything else is posted to the main handler, so tasks are handed to the queue in the order
     * send was called.
     */
    public final void send(int type, BleDevice device, byte[] data, Function2<? super BleDevice, ? super SendStatus, Unit> callback) {
        if (device == null || data == null) {
            if (callback != null) {
                callback.invoke(device, SendStatus.SEND_FAILURE);
                return;
            }
            return;
        }
        this.mainHandler.post(new EnqueueTask(this, type, device, data, callback));
    }

    public final void sendNext() {
        SendTask sendTask;
        // Returns without doing anything when a task is already in flight or the queue is empty.
        // Otherwise it takes the head of the queue.
        if (this.sendingTask != null || (sendTask = this.sendQueue.pollFirst()) == null) {
            return;
        }
        this.sendingTask = sendTask;
        BleDevice bleDevice = sendTask.device;
        String macOrNull = bleDevice.getMac();
        boolean macEmpty = true;
        if (macOrNull != null && macOrNull.length() != 0) {
            macEmpty = false;
        }
        SendStatus sendStatus = SendStatus.SEND_FAILURE;
        // A device that is not connected is not written to. finishTask ends it with SEND_FAILURE,
        // and handleTimeout then calls sendNext again, so queued tasks for a disconnected device
        // drain one after another.
        if (!macEmpty && isMacConnected(macOrNull)) {
            byte[] data = sendTask.data;
            LogUtil.info(LogUtil.INSTANCE, "bleWrite:" + bleDevice.getMac() + ": " + ByteUtils.toHexString(data), null, 14);
            Intrinsics.checkNotNullParameter("bleWrite  " + bleDevice.getMac() + ": " + ByteUtils.toHexString(data), "message");
            try {
                // Writes to characteristic ff02 of service ff01, the same pair whose notifications
                // onDataReceived checks.
                BleManager.getInstance().write(bleDevice, "0000ff01-0000-1000-8000-00805f9b34fb", "0000ff02-0000-1000-8000-00805f9b34fb", data, new BleWriteCallback() {
                    @Override
                    public final void onWriteFailure(BleException exception) {
                        String description = exception.getDescription();
                        Intrinsics.checkNotNullParameter("onWriteFailure:" + description, "message");
                        LogUtil.info(LogUtil.INSTANCE, "onWriteFailure:" + description, null, 14);
                        BleHelper.this.finishTask(sendTask, SendStatus.SEND_FAILURE, true);
                    }

                    @Override
                    public final void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Intrinsics.checkNotNullParameter(justWrite, "justWrite");
                        // Arms the response timer rather than completing the task: the task ends
                        // only with a reply, a failure or a timeout.
                        BleHelper.this.scheduleTimeout(sendTask);
                    }
                });
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                // An exception thrown by write itself ends the task with SEND_FAILURE, so the
                // queue does not stall.
                finishTask(sendTask, sendStatus, true);
                return;
            }
        }
        finishTask(sendTask, sendStatus, false);
    }

    /**
     * The generic cast is erased, so any Throwable, checked or not, is thrown unchanged. The
     * method never returns, and the RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The result of parseCommand: cmdCode is lowercase hex with no leading zeros, and functionCode
     * is two binary digits from "00" to "11".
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
            return new StringBuilder("ParsedCommand(cmdCode=").append(this.cmdCode).append(", functionCode=").append(this.functionCode).append(')').toString();
        }
    }

    /**
     * The JVM creates INSTANCE the first time this class is used. That runs the constructor, so
     * AppContextHolder.application must already be set.
     */
    public static final class SingletonHolder {
        public static final BleHelper INSTANCE = new BleHelper();
        /** The same instance under the name the screens' dispatchers use. */
        public static final BleHelper instance = INSTANCE;
    }

    /** The same single instance under the name most callers use. */
    public static final class Holder {
        /**
         * Both fields alias SingletonHolder.INSTANCE, so every accessor returns one shared
         * BleHelper.
         */
        public static final BleHelper INSTANCE = SingletonHolder.INSTANCE;
        public static final BleHelper instance = SingletonHolder.INSTANCE;
    }

    public static boolean isDeviceConnected(BleDevice device) {
        return isConnected(device);
    }

    public static boolean isDeviceConnected(String mac) {
        return isMacConnected(mac);
    }

    public static final class Provider {
        /**
         * Returns the same shared instance as the Holder classes.
         */
        public static final BleHelper getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
