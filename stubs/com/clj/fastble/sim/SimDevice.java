/*
 * Device stand-in: stands for the BLE devices (the app's peripherals) behind the
 * FastBle stand-in, com.clj.fastble not being served on Maven Central. One advertised device with a
 * name, a MAC and a small GATT table (by default service 0000ff01-... with characteristic
 * 0000ff02-..., write + notify). It records every packet and every frame the app writes, in order,
 * keeps which characteristics have notifications enabled, and pushes the notification frames a run
 * gives it (or that its responder returns) to the app through BleManager, in order. A run can make
 * it refuse connections, fail writes or notify set-up, or drop the link.
 */
package com.clj.fastble.sim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One simulated peripheral. Create it with {@link BleDeviceSimulator#addDevice(String, String)}.
 *
 * <p>Everything the app does reaches the device through {@code BleManager} on the main looper, so
 * a Robolectric test idles the main looper (e.g. {@code ShadowLooper.idleMainLooper()}) before it
 * reads {@link #getWrittenFrames()}, and again after {@link #sendNotification(byte[])} before it
 * checks what the app's notify callback did.
 *
 * <p>Methods in the section "used by BleManager" are the radio side of the link; runs do not call
 * them.
 */
public final class SimDevice {

    public static final String DEFAULT_SERVICE = "0000ff01-0000-1000-8000-00805f9b34fb";
    public static final String DEFAULT_CHARACTERISTIC = "0000ff02-0000-1000-8000-00805f9b34fb";

    /** Status reported when a refusing device rejects a connect (the usual GATT error 133). */
    public static final int STATUS_GATT_ERROR = 133;
    /** Status reported with a dropped link by default (link supervision time-out, 8). */
    public static final int STATUS_LINK_LOST = 8;

    /** Answers a complete frame the app wrote with zero or more notification frames. */
    public interface Responder {
        List<byte[]> respond(byte[] frame);
    }

    /** The connection as seen from the device; implemented by BleManager. */
    public interface Link {
        /** The device sends a notification on the characteristic. */
        void onNotification(String service, String characteristic, byte[] value);

        /** The device dropped the link. */
        void onLinkLost(int status);

        /** The device was removed by a reset; the link ends without any callback. */
        void onForget();
    }

    private final String mac;
    private String name;
    private int rssi = -60;
    private byte[] scanRecord;
    private boolean advertising = true;

    private boolean refuseConnection;
    private int refuseStatus = STATUS_GATT_ERROR;
    private boolean writeFails;
    private boolean notifyFails;
    private Responder responder;

    /** service -> characteristics, all lower case. */
    private final Map<String, Set<String>> gattTable = new LinkedHashMap<>();
    /** "service|characteristic" with notifications enabled, in the order they were enabled. */
    private final Set<String> notifying = new LinkedHashSet<>();

    private final List<byte[]> packets = new ArrayList<>();
    private final List<byte[]> frames = new ArrayList<>();
    private final List<String> frameCharacteristics = new ArrayList<>();
    private final List<byte[]> notificationsSent = new ArrayList<>();

    private Link link;
    private int connectAttempts;
    private int connectionCount;
    private int connectionPriority = -1;

    SimDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
        addCharacteristic(DEFAULT_SERVICE, DEFAULT_CHARACTERISTIC);
    }

    private static String norm(String uuid) {
        return uuid == null ? "" : uuid.toLowerCase(Locale.ROOT);
    }

    private static String pair(String service, String characteristic) {
        return norm(service) + "|" + norm(characteristic);
    }

    private static byte[] copy(byte[] data) {
        return data == null ? new byte[0] : data.clone();
    }

    // ------------------------------------------------------------------ advertisement

    public String getMac() {
        return mac;
    }

    public synchronized String getName() {
        return name;
    }

    public synchronized SimDevice setName(String name) {
        this.name = name;
        return this;
    }

    public synchronized int getRssi() {
        return rssi;
    }

    public synchronized SimDevice setRssi(int rssi) {
        this.rssi = rssi;
        return this;
    }

    /**
     * The raw advertisement. Unless one was set, it is built from the current state: flags
     * (02 01 06) and, when the device has a name, the complete local name (type 0x09, UTF-8, cut to
     * 29 bytes).
     */
    public synchronized byte[] getScanRecord() {
        if (scanRecord != null) {
            return scanRecord.clone();
        }
        byte[] nameBytes = name == null ? new byte[0] : name.getBytes(java.nio.charset.Charset.forName("UTF-8"));
        int n = Math.min(nameBytes.length, 29);
        byte[] record = new byte[3 + (n > 0 ? 2 + n : 0)];
        record[0] = 0x02;
        record[1] = 0x01;
        record[2] = 0x06;
        if (n > 0) {
            record[3] = (byte) (n + 1);
            record[4] = 0x09;
            System.arraycopy(nameBytes, 0, record, 5, n);
        }
        return record;
    }

    public synchronized SimDevice setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord == null ? null : scanRecord.clone();
        return this;
    }

    public synchronized boolean isAdvertising() {
        return advertising;
    }

    /** Starts or stops advertising; a scan running now reports a device that starts. */
    public SimDevice setAdvertising(boolean advertising) {
        boolean started;
        synchronized (this) {
            started = advertising && !this.advertising;
            this.advertising = advertising;
        }
        if (started) {
            BleDeviceSimulator.advertisingStarted(this);
        }
        return this;
    }

    // ------------------------------------------------------------------ GATT table

    public synchronized SimDevice addCharacteristic(String service, String characteristic) {
        Set<String> chars = gattTable.get(norm(service));
        if (chars == null) {
            chars = new LinkedHashSet<>();
            gattTable.put(norm(service), chars);
        }
        chars.add(norm(characteristic));
        return this;
    }

    public synchronized SimDevice removeCharacteristic(String service, String characteristic) {
        Set<String> chars = gattTable.get(norm(service));
        if (chars != null) {
            chars.remove(norm(characteristic));
            if (chars.isEmpty()) {
                gattTable.remove(norm(service));
            }
        }
        notifying.remove(pair(service, characteristic));
        return this;
    }

    public synchronized SimDevice clearCharacteristics() {
        gattTable.clear();
        notifying.clear();
        return this;
    }

    public synchronized boolean hasCharacteristic(String service, String characteristic) {
        Set<String> chars = gattTable.get(norm(service));
        return chars != null && chars.contains(norm(characteristic));
    }

    /** The services of the GATT table (used by a scan rule with service UUIDs). */
    public synchronized UUID[] getServiceUuids() {
        List<UUID> out = new ArrayList<>();
        for (String s : gattTable.keySet()) {
            try {
                out.add(UUID.fromString(s));
            } catch (IllegalArgumentException ignored) {
                // not a UUID string; cannot be matched by a UUID filter
            }
        }
        return out.toArray(new UUID[0]);
    }

    // ------------------------------------------------------------------ behaviour knobs

    /** Refuse every connect attempt with {@link #STATUS_GATT_ERROR}. */
    public SimDevice setRefuseConnection(boolean refuse) {
        return setRefuseConnection(refuse, STATUS_GATT_ERROR);
    }

    public synchronized SimDevice setRefuseConnection(boolean refuse, int gattStatus) {
        this.refuseConnection = refuse;
        this.refuseStatus = gattStatus;
        return this;
    }

    /** Make every write fail ("gatt writeCharacteristic fail"); nothing is recorded. */
    public synchronized SimDevice setWriteFails(boolean fails) {
        this.writeFails = fails;
        return this;
    }

    /** Make enabling notifications fail ("gatt writeDescriptor fail"). */
    public synchronized SimDevice setNotifyFails(boolean fails) {
        this.notifyFails = fails;
        return this;
    }

    /** Answer each complete written frame; the answers go out as notifications, in order. */
    public synchronized SimDevice setResponder(Responder responder) {
        this.responder = responder;
        return this;
    }

    // ------------------------------------------------------------------ what a run observes

    public synchronized boolean isConnected() {
        return link != null;
    }

    /** Connect attempts that reached this device, retries included. */
    public synchronized int getConnectAttempts() {
        return connectAttempts;
    }

    /** Connections established so far. */
    public synchronized int getConnectionCount() {
        return connectionCount;
    }

    /** Last priority the app requested on the current or last link; -1 when none. */
    public synchronized int getConnectionPriority() {
        return connectionPriority;
    }

    public synchronized boolean isNotifying(String service, String characteristic) {
        return notifying.contains(pair(service, characteristic));
    }

    /** "service|characteristic" (lower case) of every characteristic with notifications on. */
    public synchronized List<String> getNotifyingCharacteristics() {
        return new ArrayList<>(notifying);
    }

    /** Every complete frame written by the app (one per write call), oldest first; copies. */
    public synchronized List<byte[]> getWrittenFrames() {
        List<byte[]> out = new ArrayList<>(frames.size());
        for (byte[] f : frames) {
            out.add(f.clone());
        }
        return out;
    }

    /** The characteristic (lower case) each frame of {@link #getWrittenFrames()} was written to. */
    public synchronized List<String> getWrittenFrameCharacteristics() {
        return new ArrayList<>(frameCharacteristics);
    }

    /** The last written frame, or null. */
    public synchronized byte[] getLastWrittenFrame() {
        return frames.isEmpty() ? null : frames.get(frames.size() - 1).clone();
    }

    /** Every packet as it arrived over the air (frames longer than the split size come in parts). */
    public synchronized List<byte[]> getWrittenPackets() {
        List<byte[]> out = new ArrayList<>(packets.size());
        for (byte[] p : packets) {
            out.add(p.clone());
        }
        return out;
    }

    /** Every notification this device sent to the app, oldest first. */
    public synchronized List<byte[]> getSentNotifications() {
        List<byte[]> out = new ArrayList<>(notificationsSent.size());
        for (byte[] p : notificationsSent) {
            out.add(p.clone());
        }
        return out;
    }

    public synchronized void clearWritten() {
        packets.clear();
        frames.clear();
        frameCharacteristics.clear();
        notificationsSent.clear();
    }

    // ------------------------------------------------------------------ what a run makes the device do

    /**
     * Sends a notification on every characteristic that has notifications enabled (normally the
     * one 0000ff02-...). It reaches the app's BleNotifyCallback on the main looper, after anything
     * sent before it.
     *
     * @return false when it went nowhere: not connected, or notifications not enabled
     */
    public boolean sendNotification(byte[] frame) {
        Link l;
        List<String> targets;
        synchronized (this) {
            l = link;
            targets = new ArrayList<>(notifying);
            if (l == null || targets.isEmpty()) {
                return false;
            }
            notificationsSent.add(copy(frame));
        }
        for (String t : targets) {
            int bar = t.indexOf('|');
            l.onNotification(t.substring(0, bar), t.substring(bar + 1), copy(frame));
        }
        return true;
    }

    /** Sends several notifications in order; returns how many went out. */
    public int sendNotifications(List<byte[]> frames) {
        int sent = 0;
        if (frames != null) {
            for (byte[] f : frames) {
                if (sendNotification(f)) {
                    sent++;
                }
            }
        }
        return sent;
    }

    /**
     * Sends a notification on one characteristic.
     *
     * @return false when not connected or notifications are not enabled there
     */
    public boolean sendNotification(String service, String characteristic, byte[] frame) {
        Link l;
        synchronized (this) {
            l = link;
            if (l == null || !notifying.contains(pair(service, characteristic))) {
                return false;
            }
            notificationsSent.add(copy(frame));
        }
        l.onNotification(norm(service), norm(characteristic), copy(frame));
        return true;
    }

    /** The device drops the link (status 8); the app's BleGattCallback gets onDisConnected(false, ...). */
    public void dropLink() {
        dropLink(STATUS_LINK_LOST);
    }

    public void dropLink(int status) {
        Link l;
        synchronized (this) {
            l = link;
            link = null;
            notifying.clear();
        }
        if (l != null) {
            l.onLinkLost(status);
        }
    }

    // ------------------------------------------------------------------ used by BleManager

    /**
     * A connect attempt reaches the device.
     *
     * @return 0 when the device accepts, else the GATT status it refuses with
     */
    public synchronized int connectAttempt() {
        connectAttempts++;
        return refuseConnection ? refuseStatus : 0;
    }

    /** The link is up; notifications start disabled. */
    public synchronized void attach(Link link) {
        this.link = link;
        this.connectionCount++;
        this.connectionPriority = -1;
        this.notifying.clear();
    }

    /** The app ended the link. */
    public synchronized void detach() {
        this.link = null;
        this.notifying.clear();
    }

    /** Ends the link silently (reset). */
    void forget() {
        Link l;
        synchronized (this) {
            l = link;
            link = null;
            notifying.clear();
        }
        if (l != null) {
            l.onForget();
        }
    }

    public synchronized void setConnectionPriority(int priority) {
        this.connectionPriority = priority;
    }

    /** Result of writing the notification descriptor. */
    public enum NotifyResult { OK, NO_CHARACTERISTIC, DESCRIPTOR_WRITE_FAILED }

    /** The app writes the notification descriptor (enable or disable) of a characteristic. */
    public synchronized NotifyResult setNotification(String service, String characteristic, boolean enable) {
        if (!hasCharacteristic(service, characteristic)) {
            return NotifyResult.NO_CHARACTERISTIC;
        }
        if (enable && notifyFails) {
            return NotifyResult.DESCRIPTOR_WRITE_FAILED;
        }
        if (enable) {
            notifying.add(pair(service, characteristic));
        } else {
            notifying.remove(pair(service, characteristic));
        }
        return NotifyResult.OK;
    }

    /**
     * One packet arrives on a characteristic.
     *
     * @return false when the write fails (see {@link #setWriteFails(boolean)}) or the
     * characteristic does not exist; nothing is recorded then
     */
    public synchronized boolean receivePacket(String service, String characteristic, byte[] packet) {
        if (writeFails || link == null || !hasCharacteristic(service, characteristic)) {
            return false;
        }
        packets.add(copy(packet));
        return true;
    }

    /**
     * The last packet of a write call arrived: the whole frame is recorded, then the responder (if
     * any) answers it and its answers are sent as notifications, in order.
     */
    public void receiveFrame(String service, String characteristic, byte[] frame) {
        Responder r;
        synchronized (this) {
            frames.add(copy(frame));
            frameCharacteristics.add(norm(characteristic));
            r = responder;
        }
        if (r != null) {
            List<byte[]> answers = r.respond(copy(frame));
            sendNotifications(answers);
        }
    }

    @Override
    public synchronized String toString() {
        return "SimDevice{name=" + name + ", mac=" + mac + ", connected=" + (link != null)
                + ", frames=" + frames.size() + "}";
    }
}
