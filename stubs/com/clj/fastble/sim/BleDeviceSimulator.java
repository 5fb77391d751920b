/*
 * Device stand-in: stands for the BLE devices around the phone, and for the radio, behind the
 * FastBle stand-in (com.clj.fastble is not served on Maven Central). A run adds the devices that
 * advertise (name, MAC, optional scan record); the BleManager stand-in scans them, connects to
 * them and exchanges frames with them. Also holds the radio on/off switch.
 */
package com.clj.fastble.sim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of simulated devices, static like the radio it stands for.
 *
 * <pre>
 *   SimDevice dev = BleDeviceSimulator.addDevice("DEVICE-01", "AA:BB:CC:DD:EE:01");
 *   dev.setResponder(frame -&gt; ...);          // optional
 *   ... app scans / connects / writes, then ShadowLooper.idleMainLooper() ...
 *   dev.getWrittenFrames();                  // what the app wrote, in order
 *   dev.sendNotification(new byte[]{...});   // reaches the app's notify callback
 *   dev.dropLink();                          // app sees onDisConnected(false, ...)
 *   BleDeviceSimulator.reset();                // in @After, with BleManager.getInstance().destroy()
 * </pre>
 *
 * MACs are kept in upper case, because android's BluetoothAdapter.getRemoteDevice only accepts
 * that form; look-ups ignore case.
 */
public final class BleDeviceSimulator {

    /** Told of radio events; BleManager registers one. */
    public interface Observer {
        /** A device started advertising (added, or setAdvertising(true)). */
        void onAdvertising(SimDevice device);

        /** The radio was switched on or off. */
        void onRadioChanged(boolean on);
    }

    private static final Map<String, SimDevice> DEVICES = new LinkedHashMap<>();
    private static final List<Observer> OBSERVERS = new CopyOnWriteArrayList<>();
    private static boolean radioOn = true;

    private BleDeviceSimulator() {
    }

    private static String key(String mac) {
        return mac == null ? null : mac.toUpperCase(Locale.ROOT);
    }

    /** Adds an advertising device (or renames the one with this MAC) and returns it. */
    public static SimDevice addDevice(String name, String mac) {
        if (mac == null || mac.isEmpty()) {
            throw new IllegalArgumentException("mac is empty");
        }
        SimDevice device;
        boolean added = false;
        synchronized (BleDeviceSimulator.class) {
            device = DEVICES.get(key(mac));
            if (device == null) {
                device = new SimDevice(name, key(mac));
                DEVICES.put(key(mac), device);
                added = true;
            } else {
                device.setName(name);
            }
        }
        if (added) {
            advertisingStarted(device);
        }
        return device;
    }

    /** Adds a device with a given RSSI and raw advertisement (null: built from the name). */
    public static SimDevice addDevice(String name, String mac, int rssi, byte[] scanRecord) {
        SimDevice device;
        synchronized (BleDeviceSimulator.class) {
            device = DEVICES.get(key(mac));
        }
        if (device != null) {
            device.setName(name).setRssi(rssi).setScanRecord(scanRecord);
            return device;
        }
        // set the details before the device becomes visible to a running scan
        SimDevice fresh = new SimDevice(name, key(mac));
        fresh.setRssi(rssi).setScanRecord(scanRecord);
        synchronized (BleDeviceSimulator.class) {
            DEVICES.put(key(mac), fresh);
        }
        advertisingStarted(fresh);
        return fresh;
    }

    /** The device with this MAC (any case), or null. */
    public static synchronized SimDevice getDevice(String mac) {
        return mac == null ? null : DEVICES.get(key(mac));
    }

    /** All devices, in the order they were added. */
    public static synchronized List<SimDevice> getDevices() {
        return new ArrayList<>(DEVICES.values());
    }

    /** The device goes out of range: it stops advertising and an open link drops (status 8). */
    public static void removeDevice(String mac) {
        SimDevice device;
        synchronized (BleDeviceSimulator.class) {
            device = DEVICES.remove(key(mac));
        }
        if (device != null) {
            device.setAdvertising(false);
            device.dropLink();
        }
    }

    /**
     * The name the radio heard from the device with this MAC, or null. The BleDevice stand-in falls
     * back to it when the platform BluetoothDevice has no name.
     */
    public static synchronized String knownName(String mac) {
        SimDevice device = mac == null ? null : DEVICES.get(key(mac));
        return device == null ? null : device.getName();
    }

    public static synchronized boolean isRadioOn() {
        return radioOn;
    }

    /**
     * Switches the radio. Off: running scans end, every link drops (status 8), scans fail to start
     * and connects fail until it is switched on again.
     */
    public static void setRadioOn(boolean on) {
        List<SimDevice> devices;
        synchronized (BleDeviceSimulator.class) {
            if (radioOn == on) {
                return;
            }
            radioOn = on;
            devices = new ArrayList<>(DEVICES.values());
        }
        if (!on) {
            for (SimDevice d : devices) {
                d.dropLink();
            }
        }
        for (Observer o : OBSERVERS) {
            o.onRadioChanged(on);
        }
    }

    /** Removes every device silently (no callbacks reach the app) and switches the radio on. */
    public static void reset() {
        List<SimDevice> devices;
        synchronized (BleDeviceSimulator.class) {
            devices = new ArrayList<>(DEVICES.values());
            DEVICES.clear();
            radioOn = true;
        }
        for (SimDevice d : devices) {
            d.forget();
        }
    }

    public static void addObserver(Observer observer) {
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static void removeObserver(Observer observer) {
        OBSERVERS.remove(observer);
    }

    static void advertisingStarted(SimDevice device) {
        synchronized (BleDeviceSimulator.class) {
            if (DEVICES.get(device.getMac()) != device) {
                return;
            }
        }
        if (!device.isAdvertising()) {
            return;
        }
        for (Observer o : OBSERVERS) {
            o.onAdvertising(device);
        }
    }
}
