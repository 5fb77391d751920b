/*
 * Stand-in for FastBle's BleManager (com.clj.fastble is not served on Maven Central): the
 * singleton entry point the app uses for Bluetooth LE: set-up, scan with a scan rule, connect and
 * disconnect, enable notifications, write (split into packets), and the list of connected devices.
 * The radio and the remote devices are the device stand-in in com.clj.fastble.sim
 * (BleDeviceSimulator / SimDevice); every callback is delivered on the main looper, like the real
 * library, so Robolectric tests drive it by idling the main looper.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.ConnectException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.sim.BleDeviceSimulator;
import com.clj.fastble.sim.SimDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Behaviour, in short:
 * <ul>
 *   <li><b>scan</b>: onScanStarted(true), then onScanning once per advertising device that passes
 *   the rule set by {@link #initScanRule} (devices that start advertising during the scan too),
 *   then onScanFinished(found devices) when the rule's time-out runs out or {@link #cancelScan()}
 *   is called. A second scan while one runs, or a scan with the radio off, gets
 *   onScanStarted(false).</li>
 *   <li><b>connect</b>: onStartConnect, then onConnectSuccess(device, gatt, 0); a refusing device
 *   gives ConnectException(status), a device that is not there gives TimeoutException after
 *   {@link #setConnectOverTime}; failed attempts are retried {@link #setReConnectCount} times,
 *   {@code interval} ms apart, before onConnectFail.</li>
 *   <li><b>disconnect</b> gives onDisConnected(true, ...); a link the device drops gives
 *   onDisConnected(false, ..., status).</li>
 *   <li><b>notify</b>: onNotifySuccess, then each notification the device sends, in order, through
 *   onCharacteristicChanged.</li>
 *   <li><b>write</b>: data longer than {@link #setSplitWriteNum} is cut into packets of that size;
 *   each packet reaches the device and gets onWriteSuccess(current, total, packet), current
 *   1-based; the device sees the whole frame after the last packet. Failures: onWriteFailure.</li>
 * </ul>
 */
public class BleManager {

    private static final String TAG = "FastBle";

    public static final int DEFAULT_SCAN_TIME = 10000;
    public static final int DEFAULT_MAX_MULTIPLE_DEVICE = 7;
    public static final int DEFAULT_OPERATE_TIME = 5000;
    public static final int DEFAULT_CONNECT_RETRY_COUNT = 0;
    public static final int DEFAULT_CONNECT_RETRY_INTERVAL = 5000;
    public static final int DEFAULT_MTU = 23;
    public static final int DEFAULT_MAX_MTU = 512;
    public static final int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;
    public static final int DEFAULT_CONNECT_OVER_TIME = 10000;

    private static final class Holder {
        private static final BleManager INSTANCE = new BleManager();
    }

    public static BleManager getInstance() {
        return Holder.INSTANCE;
    }

    private Application context;
    private BluetoothManager bluetoothManager;
    private BleScanRuleConfig bleScanRuleConfig = new BleScanRuleConfig();

    private boolean logEnabled = true;
    /**
     * The stub stores this limit but never applies it, so any number of links can be open at once;
     * FastBle keeps its links in a map of this size and disconnects the least recently used link
     * when a new one goes past it.
     */
    private int maxConnectCount = DEFAULT_MAX_MULTIPLE_DEVICE;
    /**
     * The stub stores this value but never applies it, so notify and write never time out here;
     * FastBle fails a notify or write that gets no answer within this time with a
     * TimeoutException.
     */
    private int operateTimeout = DEFAULT_OPERATE_TIME;
    private int reConnectCount = DEFAULT_CONNECT_RETRY_COUNT;
    private long reConnectInterval = DEFAULT_CONNECT_RETRY_INTERVAL;
    private int splitWriteNum = DEFAULT_WRITE_DATA_SPLIT_COUNT;
    private long connectOverTime = DEFAULT_CONNECT_OVER_TIME;

    /** The running scan, null when idle. */
    private ScanSession scan;
    /** Established links by upper-case MAC, in connection order. */
    private final LinkedHashMap<String, Connection> connections = new LinkedHashMap<>();
    /** Connect requests in progress by upper-case MAC. */
    private final Map<String, PendingConnect> pending = new LinkedHashMap<>();

    private Handler handler;
    /** Bumped by destroy(); queued work from an older generation is dropped. */
    private volatile int generation;
    private boolean observing;

    protected BleManager() {
    }

    // ================================================================== set-up

    public void init(Application app) {
        if (app == null) {
            return;
        }
        synchronized (this) {
            if (context == app) {
                return;
            }
            context = app;
            Object service = app.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothManager = service instanceof BluetoothManager ? (BluetoothManager) service : null;
        }
        ensureObserver();
    }

    public Context getContext() {
        return context;
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothAdapter adapter = null;
        BluetoothManager manager = bluetoothManager;
        if (manager != null) {
            try {
                adapter = manager.getAdapter();
            } catch (RuntimeException ignored) {
                adapter = null;
            }
        }
        return adapter != null ? adapter : BluetoothAdapter.getDefaultAdapter();
    }

    public BleManager enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public BleManager setReConnectCount(int count) {
        return setReConnectCount(count, DEFAULT_CONNECT_RETRY_INTERVAL);
    }

    /** Retries of a failed connect attempt, and the pause before each, in ms. */
    public BleManager setReConnectCount(int count, long interval) {
        this.reConnectCount = Math.max(0, count);
        this.reConnectInterval = Math.max(0, interval);
        return this;
    }

    public int getReConnectCount() {
        return reConnectCount;
    }

    public long getReConnectInterval() {
        return reConnectInterval;
    }

    /** Packet size for split writes; values below 1 are ignored. */
    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            this.splitWriteNum = num;
        }
        return this;
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }

    /** How long one connect attempt to a device that does not answer lasts, in ms. */
    public BleManager setConnectOverTime(long time) {
        if (time > 0) {
            this.connectOverTime = time;
        }
        return this;
    }

    public long getConnectOverTime() {
        return connectOverTime;
    }

    public BleManager setOperateTimeout(int timeout) {
        this.operateTimeout = timeout;
        return this;
    }

    public int getOperateTimeout() {
        return operateTimeout;
    }

    public BleManager setMaxConnectCount(int count) {
        if (count > 0) {
            this.maxConnectCount = count;
        }
        return this;
    }

    public int getMaxConnectCount() {
        return maxConnectCount;
    }

    public boolean isSupportBle() {
        Context ctx = context;
        if (ctx == null) {
            return false;
        }
        PackageManager pm = ctx.getApplicationContext().getPackageManager();
        return pm != null && pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** Whether the platform adapter is on (under Robolectric: whatever the shadow adapter says). */
    public boolean isBlueEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Switches the adapter and the stand-in radio on. */
    @SuppressWarnings("deprecation")
    public void enableBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter != null) {
            try {
                adapter.enable();
            } catch (RuntimeException e) {
                log("enableBluetooth: " + e);
            }
        }
        BleDeviceSimulator.setRadioOn(true);
    }

    /** Switches the adapter and the stand-in radio off: scans end, links drop. */
    @SuppressWarnings("deprecation")
    public void disableBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter != null) {
            try {
                adapter.disable();
            } catch (RuntimeException e) {
                log("disableBluetooth: " + e);
            }
        }
        BleDeviceSimulator.setRadioOn(false);
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.bleScanRuleConfig = config == null ? new BleScanRuleConfig() : config;
    }

    public BleScanRuleConfig getScanRuleConfig() {
        return bleScanRuleConfig;
    }

    // ================================================================== scan

    private static final class ScanSession {
        final BleScanCallback callback;
        final BleScanRuleConfig rule;
        /** Reported devices by upper-case MAC, in order; touched on the main thread only. */
        final LinkedHashMap<String, BleDevice> found = new LinkedHashMap<>();

        ScanSession(BleScanCallback callback, BleScanRuleConfig rule) {
            this.callback = callback;
            this.rule = rule;
        }
    }

    public void scan(final BleScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanCallback can not be Null!");
        }
        ensureObserver();
        final ScanSession session;
        synchronized (this) {
            if (scan != null || !BleDeviceSimulator.isRadioOn()) {
                log("scan: " + (scan != null ? "already scanning" : "radio off"));
                post(() -> callback.onScanStarted(false));
                return;
            }
            session = new ScanSession(callback, bleScanRuleConfig);
            scan = session;
        }
        post(() -> callback.onScanStarted(true));
        for (SimDevice device : BleDeviceSimulator.getDevices()) {
            if (device.isAdvertising()) {
                offer(session, device);
            }
        }
        long timeOut = session.rule.getScanTimeOut();
        if (timeOut > 0) {
            postDelayed(() -> finishScan(session), timeOut);
        }
    }

    /** Stops the running scan; its callback then gets onScanFinished. */
    public void cancelScan() {
        ScanSession session;
        synchronized (this) {
            session = scan;
        }
        if (session != null) {
            finishScan(session);
        }
    }

    public boolean isScanning() {
        synchronized (this) {
            return scan != null;
        }
    }

    private void finishScan(final ScanSession session) {
        synchronized (this) {
            if (scan != session) {
                return;
            }
            scan = null;
        }
        post(() -> session.callback.onScanFinished(new ArrayList<>(session.found.values())));
    }

    /** An advertisement of device reaches the running scan. */
    private void offer(final ScanSession session, final SimDevice device) {
        if (!session.rule.matches(device.getName(), device.getMac(), device.getServiceUuids())) {
            return;
        }
        post(() -> {
            synchronized (BleManager.this) {
                if (scan != session) {
                    return;
                }
            }
            BluetoothAdapter adapter = getBluetoothAdapter();
            if (adapter == null) {
                return;
            }
            BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(device.getMac());
            BleDevice bleDevice = new BleDevice(bluetoothDevice, device.getRssi(), device.getScanRecord(),
                    SystemClock.elapsedRealtimeNanos());
            session.callback.onLeScan(bleDevice);
            String key = key(device.getMac());
            if (!session.found.containsKey(key)) {
                session.found.put(key, bleDevice);
                session.callback.onScanning(bleDevice);
            }
        });
    }

    // ================================================================== connect

    private final class Connection implements SimDevice.Link {
        final String mac;
        final BleDevice device;
        final BluetoothGatt gatt;
        final SimDevice sim;
        BleGattCallback gattCallback;
        /** Notify callbacks by lower-case characteristic UUID. */
        final Map<String, BleNotifyCallback> notifyCallbacks = new LinkedHashMap<>();

        Connection(String mac, BleDevice device, BluetoothGatt gatt, SimDevice sim, BleGattCallback gattCallback) {
            this.mac = mac;
            this.device = device;
            this.gatt = gatt;
            this.sim = sim;
            this.gattCallback = gattCallback;
        }

        @Override
        public void onNotification(String service, String characteristic, byte[] value) {
            final BleNotifyCallback callback;
            synchronized (BleManager.this) {
                if (connections.get(mac) != this) {
                    return;
                }
                callback = notifyCallbacks.get(uuidKey(characteristic));
            }
            if (callback != null) {
                final byte[] data = value;
                post(() -> callback.onCharacteristicChanged(data));
            }
        }

        @Override
        public void onLinkLost(final int status) {
            final BleGattCallback callback;
            synchronized (BleManager.this) {
                if (connections.get(mac) != this) {
                    return;
                }
                connections.remove(mac);
                notifyCallbacks.clear();
                callback = gattCallback;
            }
            log("link lost: " + mac + " status " + status);
            if (callback != null) {
                post(() -> callback.onDisConnected(false, device, gatt, status));
            }
        }

        @Override
        public void onForget() {
            synchronized (BleManager.this) {
                if (connections.get(mac) == this) {
                    connections.remove(mac);
                }
                notifyCallbacks.clear();
            }
        }
    }

    private static final class PendingConnect {
        final String mac;
        final BleDevice device;
        final BleGattCallback callback;
        final BluetoothGatt gatt;
        int attempts;
        boolean cancelled;

        PendingConnect(String mac, BleDevice device, BleGattCallback callback, BluetoothGatt gatt) {
            this.mac = mac;
            this.device = device;
            this.callback = callback;
            this.gatt = gatt;
        }
    }

    /** Connects to a device; the result comes through callback. Returns the GATT handle, may be null. */
    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleGattCallback can not be Null!");
        }
        ensureObserver();
        final String mac = bleDevice == null ? null : key(bleDevice.getMac());
        if (mac == null) {
            // For a missing device the stub posts onStartConnect before onConnectFail; FastBle
            // calls onConnectFail directly, with no onStartConnect, and also returns null.
            post(() -> {
                callback.onStartConnect();
                callback.onConnectFail(bleDevice, new OtherException("Not Found Device Exception Occurred!"));
            });
            return null;
        }
        final Connection existing;
        final PendingConnect request;
        PendingConnect replaced;
        synchronized (this) {
            existing = connections.get(mac);
            if (existing != null) {
                existing.gattCallback = callback;
                request = null;
                replaced = null;
            } else {
                request = new PendingConnect(mac, bleDevice, callback, openGatt(bleDevice));
                replaced = pending.put(mac, request);
                if (replaced != null) {
                    replaced.cancelled = true;
                }
            }
        }
        log("connect: " + mac);
        if (existing != null) {
            post(() -> {
                callback.onStartConnect();
                callback.onConnectSuccess(existing.device, existing.gatt, BluetoothGatt.GATT_SUCCESS);
            });
            return existing.gatt;
        }
        // With the radio off, the stub still reports onStartConnect and only fails later in
        // attempt. FastBle checks the adapter before anything else, calls onConnectFail with
        // "Bluetooth not enable!" at once, skips onStartConnect and returns null.
        post(callback::onStartConnect);
        post(() -> attempt(request));
        return request.gatt;
    }

    /** Connects to the device with this MAC (upper-case "AA:BB:CC:DD:EE:FF"), without a scan. */
    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        BluetoothDevice bluetoothDevice = adapter == null ? null : adapter.getRemoteDevice(mac);
        return connect(new BleDevice(bluetoothDevice, 0, null, 0L), callback);
    }

    private BluetoothGatt openGatt(BleDevice bleDevice) {
        BluetoothDevice device = bleDevice.getDevice();
        if (device == null) {
            return null;
        }
        // connectGatt is always asked with autoConnect false, whereas FastBle passes the
        // auto-connect setting of the scan rule.
        try {
            // Under Robolectric this yields a shadow GATT object; nothing goes over the air.
            return device.connectGatt(context, false, new BluetoothGattCallback() {
            });
        } catch (Throwable t) {
            return null;
        }
    }

    /** One connect attempt (main thread). */
    private void attempt(final PendingConnect request) {
        synchronized (this) {
            if (request.cancelled || pending.get(request.mac) != request) {
                return;
            }
            request.attempts++;
        }
        if (!BleDeviceSimulator.isRadioOn()) {
            fail(request, new OtherException("Bluetooth not enable!"));
            return;
        }
        SimDevice device = BleDeviceSimulator.getDevice(request.mac);
        if (device == null) {
            postDelayed(() -> failOrRetry(request, new TimeoutException()), connectOverTime);
            return;
        }
        int status = device.connectAttempt();
        if (status != 0) {
            failOrRetry(request, new ConnectException(request.gatt, status));
            return;
        }
        final Connection connection = new Connection(request.mac, request.device, request.gatt, device, request.callback);
        synchronized (this) {
            if (request.cancelled || pending.get(request.mac) != request) {
                return;
            }
            pending.remove(request.mac);
            connections.put(request.mac, connection);
        }
        device.attach(connection);
        log("connected: " + request.mac);
        request.callback.onConnectSuccess(request.device, request.gatt, BluetoothGatt.GATT_SUCCESS);
    }

    private void failOrRetry(final PendingConnect request, BleException exception) {
        synchronized (this) {
            if (request.cancelled || pending.get(request.mac) != request) {
                return;
            }
        }
        if (request.attempts <= reConnectCount) {
            log("connect retry " + request.attempts + ": " + request.mac + " after " + exception);
            postDelayed(() -> attempt(request), reConnectInterval);
            return;
        }
        fail(request, exception);
    }

    private void fail(PendingConnect request, BleException exception) {
        synchronized (this) {
            if (request.cancelled || pending.get(request.mac) != request) {
                return;
            }
            pending.remove(request.mac);
        }
        log("connect fail: " + request.mac + " " + exception);
        request.callback.onConnectFail(request.device, exception);
    }

    /**
     * Ends the link to this device (matched by MAC): its callback gets onDisConnected(true, ...).
     * A connect still in progress is cancelled and reported through onConnectFail.
     */
    public void disconnect(BleDevice bleDevice) {
        final String mac = bleDevice == null ? null : key(bleDevice.getMac());
        if (mac == null) {
            return;
        }
        final Connection connection;
        final PendingConnect request;
        synchronized (this) {
            connection = connections.remove(mac);
            if (connection != null) {
                connection.notifyCallbacks.clear();
            }
            request = pending.remove(mac);
            if (request != null) {
                request.cancelled = true;
            }
        }
        if (connection != null) {
            connection.sim.detach();
            log("disconnect: " + mac);
            final BleGattCallback callback = connection.gattCallback;
            if (callback != null) {
                post(() -> callback.onDisConnected(true, connection.device, connection.gatt, BluetoothGatt.GATT_SUCCESS));
            }
        }
        if (request != null) {
            post(() -> request.callback.onConnectFail(request.device,
                    new OtherException("connect cancelled by disconnect")));
        }
    }

    public void disconnectAllDevice() {
        List<BleDevice> devices = getAllConnectedDevice();
        List<BleDevice> connecting = new ArrayList<>();
        synchronized (this) {
            for (PendingConnect p : pending.values()) {
                connecting.add(p.device);
            }
        }
        for (BleDevice d : devices) {
            disconnect(d);
        }
        for (BleDevice d : connecting) {
            disconnect(d);
        }
    }

    /** Stops scanning and drops every link and request without further callbacks. */
    public void destroy() {
        List<Connection> links;
        synchronized (this) {
            generation++;
            scan = null;
            links = new ArrayList<>(connections.values());
            connections.clear();
            for (PendingConnect p : pending.values()) {
                p.cancelled = true;
            }
            pending.clear();
        }
        for (Connection c : links) {
            c.notifyCallbacks.clear();
            c.sim.detach();
        }
    }

    /** The connected devices in the order they connected (a new list). */
    public List<BleDevice> getAllConnectedDevice() {
        synchronized (this) {
            List<BleDevice> out = new ArrayList<>(connections.size());
            for (Connection c : connections.values()) {
                out.add(c.device);
            }
            return out;
        }
    }

    private Connection connectionOf(BleDevice bleDevice) {
        String mac = bleDevice == null ? null : key(bleDevice.getMac());
        if (mac == null) {
            return null;
        }
        synchronized (this) {
            return connections.get(mac);
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        return connectionOf(bleDevice) != null;
    }

    public boolean isConnected(String mac) {
        synchronized (this) {
            return mac != null && connections.containsKey(key(mac));
        }
    }

    /** BluetoothProfile.STATE_CONNECTED, STATE_CONNECTING or STATE_DISCONNECTED. */
    public int getConnectState(BleDevice bleDevice) {
        if (connectionOf(bleDevice) != null) {
            return BluetoothProfile.STATE_CONNECTED;
        }
        String mac = bleDevice == null ? null : key(bleDevice.getMac());
        synchronized (this) {
            if (mac != null && pending.containsKey(mac)) {
                return BluetoothProfile.STATE_CONNECTING;
            }
        }
        return BluetoothProfile.STATE_DISCONNECTED;
    }

    /** The GATT handle of the connected device, or null. */
    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection c = connectionOf(bleDevice);
        return c == null ? null : c.gatt;
    }

    /** Records the requested priority on the device; false when it is not connected. */
    public boolean requestConnectionPriority(BleDevice bleDevice, int connectionPriority) {
        Connection c = connectionOf(bleDevice);
        if (c == null) {
            return false;
        }
        c.sim.setConnectionPriority(connectionPriority);
        return true;
    }

    public BleDevice convertBleDevice(BluetoothDevice bluetoothDevice) {
        return new BleDevice(bluetoothDevice);
    }

    public BleDevice convertBleDevice(ScanResult scanResult) {
        if (scanResult == null) {
            throw new IllegalArgumentException("scanResult can not be Null!");
        }
        byte[] record = scanResult.getScanRecord() == null ? null : scanResult.getScanRecord().getBytes();
        return new BleDevice(scanResult.getDevice(), scanResult.getRssi(), record, scanResult.getTimestampNanos());
    }

    // ================================================================== notify

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        notify(bleDevice, uuidService, uuidNotify, false, callback);
    }

    /**
     * Enables notifications of one characteristic; the callback gets onNotifySuccess (or
     * onNotifyFailure), then every value the device sends there.
     */
    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify,
                       boolean useCharacteristicDescriptor, final BleNotifyCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleNotifyCallback can not be Null!");
        }
        // useCharacteristicDescriptor is never read in this stub; FastBle uses it to choose which
        // descriptor of the characteristic gets the write that enables notifications.
        Connection c = connectionOf(bleDevice);
        if (c == null) {
            post(() -> callback.onNotifyFailure(new OtherException("This device not connect!")));
            return;
        }
        callback.setKey(uuidNotify);
        callback.setHandler(handler());
        // Registered before the descriptor write, so nothing the device sends right after is lost.
        synchronized (this) {
            c.notifyCallbacks.put(uuidKey(uuidNotify), callback);
        }
        SimDevice.NotifyResult result = c.sim.setNotification(uuidService, uuidNotify, true);
        if (result != SimDevice.NotifyResult.OK) {
            synchronized (this) {
                if (c.notifyCallbacks.get(uuidKey(uuidNotify)) == callback) {
                    c.notifyCallbacks.remove(uuidKey(uuidNotify));
                }
            }
            final String why = result == SimDevice.NotifyResult.NO_CHARACTERISTIC
                    ? "this characteristic not support notify!" : "gatt writeDescriptor fail";
            post(() -> callback.onNotifyFailure(new OtherException(why)));
            return;
        }
        post(callback::onNotifySuccess);
    }

    /** Disables notifications of one characteristic; false when not connected or not notifying. */
    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        Connection c = connectionOf(bleDevice);
        if (c == null) {
            return false;
        }
        BleNotifyCallback removed;
        synchronized (this) {
            removed = c.notifyCallbacks.remove(uuidKey(uuidNotify));
        }
        c.sim.setNotification(uuidService, uuidNotify, false);
        return removed != null;
    }

    // ================================================================== write

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data,
                      BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, true, callback);
    }

    /**
     * Writes data to a characteristic; with split, data longer than the split size goes out in
     * packets of that size, in order.
     */
    public void write(BleDevice bleDevice, final String uuidService, final String uuidWrite, final byte[] data,
                      boolean split, final BleWriteCallback callback) {
        if (data == null) {
            failWrite(callback, "data is Null!");
            return;
        }
        final Connection c = connectionOf(bleDevice);
        if (c == null) {
            failWrite(callback, "This device not connect!");
            return;
        }
        if (!c.sim.hasCharacteristic(uuidService, uuidWrite)) {
            failWrite(callback, "this characteristic not support write!");
            return;
        }
        if (callback != null) {
            callback.setKey(uuidWrite);
            callback.setHandler(handler());
        }
        final byte[] frame = data.clone();
        final List<byte[]> packets = splitPackets(frame, split ? splitWriteNum : Integer.MAX_VALUE);
        final int total = packets.size();
        final boolean[] aborted = {false};
        log("write " + c.mac + ": " + total + " packet(s), " + frame.length + " bytes");
        for (int i = 0; i < total; i++) {
            final int current = i + 1;
            final byte[] packet = packets.get(i);
            post(() -> {
                if (aborted[0]) {
                    return;
                }
                boolean linked;
                synchronized (BleManager.this) {
                    linked = connections.get(c.mac) == c;
                }
                if (!linked) {
                    aborted[0] = true;
                    if (callback != null) {
                        callback.onWriteFailure(new OtherException("This device not connect!"));
                    }
                    return;
                }
                if (!c.sim.receivePacket(uuidService, uuidWrite, packet)) {
                    aborted[0] = true;
                    if (callback != null) {
                        callback.onWriteFailure(new OtherException("gatt writeCharacteristic fail"));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onWriteSuccess(current, total, packet.clone());
                }
                if (current == total) {
                    c.sim.receiveFrame(uuidService, uuidWrite, frame);
                }
            });
        }
    }

    private void failWrite(final BleWriteCallback callback, final String description) {
        if (callback != null) {
            post(() -> callback.onWriteFailure(new OtherException(description)));
        }
    }

    private static List<byte[]> splitPackets(byte[] data, int size) {
        List<byte[]> out = new ArrayList<>();
        if (data.length == 0) {
            out.add(new byte[0]);
            return out;
        }
        for (int start = 0; start < data.length; start += size) {
            int end = (int) Math.min((long) start + size, data.length);
            byte[] packet = new byte[end - start];
            System.arraycopy(data, start, packet, 0, packet.length);
            out.add(packet);
        }
        return out;
    }

    // ================================================================== plumbing

    private static String key(String mac) {
        return mac == null || mac.isEmpty() ? null : mac.toUpperCase(Locale.ROOT);
    }

    private static String uuidKey(String uuid) {
        return uuid == null ? "" : uuid.toLowerCase(Locale.ROOT);
    }

    private synchronized void ensureObserver() {
        if (observing) {
            return;
        }
        observing = true;
        BleDeviceSimulator.addObserver(new BleDeviceSimulator.Observer() {
            @Override
            public void onAdvertising(SimDevice device) {
                ScanSession session;
                synchronized (BleManager.this) {
                    session = scan;
                }
                if (session != null) {
                    offer(session, device);
                }
            }

            @Override
            public void onRadioChanged(boolean on) {
                if (!on) {
                    cancelScan();
                }
            }
        });
    }

    /** The main-looper handler; made again when the main looper changes (new Robolectric run). */
    private synchronized Handler handler() {
        Looper main = Looper.getMainLooper();
        if (handler == null || handler.getLooper() != main) {
            handler = new Handler(main);
        }
        return handler;
    }

    private void post(Runnable task) {
        postDelayed(task, 0);
    }

    private void postDelayed(final Runnable task, long delayMillis) {
        final int gen = generation;
        Runnable guarded = () -> {
            if (gen == generation) {
                task.run();
            }
        };
        if (delayMillis <= 0) {
            handler().post(guarded);
        } else {
            handler().postDelayed(guarded, delayMillis);
        }
    }

    private void log(String message) {
        if (logEnabled) {
            try {
                Log.d(TAG, message);
            } catch (RuntimeException ignored) {
                // plain JVM without android.util.Log
            }
        }
    }
}
