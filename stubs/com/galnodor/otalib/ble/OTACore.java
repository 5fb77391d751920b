// Stand-in for the vendor BLE OTA library com.galnodor.otalib (not served on Maven Central; only
// its BuildConfig/R are in the project): loads a firmware image (parseFile), scans for devices,
// and upgrades the devices it is given: for each one it connects, sends the image chunk by chunk
// and reports state, progress and the result to OTACallback. Everything that touches a device
// goes through OTACore.transport; callbacks run on the main thread, one chunk per message.
package com.galnodor.otalib.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galnodor.otalib.model.PhyDevice;
import com.galnodor.otalib.model.PhyLog;
import com.galnodor.otalib.scan.PhyScanCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OTACore {

    /** Bytes per write. */
    static final int CHUNK_SIZE = 240;
    /** Largest hole between two hex records that is filled (with 0xFF) rather than refused. */
    private static final int MAX_GAP = 1 << 20;

    /**
     * The link to the radio: the one seam of this stand-in. The default scans with the platform's
     * BluetoothLeScanner, accepts every connection and only counts the chunks it is given. A BLE
     * layer can put its own in before upgrading.
     */
    public interface Transport {
        /** Starts a scan that reports to callback; false if scanning is not possible. */
        boolean startScan(ScanCallback callback);

        void stopScan(ScanCallback callback);

        boolean connect(PhyDevice device);

        /** Sends one chunk of the image, offset being its position in the image; false on failure. */
        boolean write(PhyDevice device, byte[] chunk, int offset);

        void disconnect(PhyDevice device);
    }

    /** The default transport; see Transport. */
    public static class DefaultTransport implements Transport {
        private int chunks;
        private long bytes;

        @Override
        public boolean startScan(ScanCallback callback) {
            BluetoothLeScanner scanner = scanner();
            if (scanner == null) {
                return false;
            }
            try {
                scanner.startScan(callback);
                return true;
            } catch (SecurityException e) {
                Log.e(TAG, "scan not allowed: " + e);
                return false;
            }
        }

        @Override
        public void stopScan(ScanCallback callback) {
            BluetoothLeScanner scanner = scanner();
            if (scanner != null) {
                try {
                    scanner.stopScan(callback);
                } catch (SecurityException | IllegalStateException e) {
                    Log.e(TAG, "stop scan: " + e);
                }
            }
        }

        private static BluetoothLeScanner scanner() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        }

        @Override
        public boolean connect(PhyDevice device) {
            return true;
        }

        @Override
        public synchronized boolean write(PhyDevice device, byte[] chunk, int offset) {
            chunks++;
            bytes += chunk.length;
            return true;
        }

        @Override
        public void disconnect(PhyDevice device) {
        }

        public synchronized int getChunks() {
            return chunks;
        }

        public synchronized long getBytes() {
            return bytes;
        }
    }

    public static volatile Transport transport = new DefaultTransport();

    private static final String TAG = "OTACore";
    private static OTACore instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PhyDevice> devices = new ArrayList<>();
    private OTACallback otaCallback;
    private PhyScanCallback phyScanCallback;
    private boolean shouldDisconnected;
    private byte[] image;
    private File slbFile;
    private volatile boolean scanning;
    private volatile boolean upgrade;
    /** Bumped by every start and cancel, so stale chunk steps stop. */
    private int run;
    private PhyDevice current;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            PhyScanCallback cb = phyScanCallback;
            if (scanning && cb != null) {
                cb.onScanResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanning = false;
            log("scan failed: " + errorCode);
        }
    };

    private OTACore() {
    }

    public static synchronized OTACore getInstance(Context context) {
        if (instance == null) {
            instance = new OTACore();
        }
        return instance;
    }

    public void setOtaCallback(OTACallback callback) {
        this.otaCallback = callback;
    }

    public void setPhyScanCallback(PhyScanCallback callback) {
        this.phyScanCallback = callback;
    }

    /** Whether each device is disconnected once its upgrade is done. */
    public void setShouldDisconnected(boolean shouldDisconnected) {
        this.shouldDisconnected = shouldDisconnected;
    }

    /**
     * Loads the firmware image. Intel-HEX text (lines starting with ':') is decoded into the bytes
     * of its data records; anything else is taken as the raw image. A ".bin" file also becomes the
     * SLB file (getSLBFile).
     */
    public void parseFile(String path) {
        image = null;
        slbFile = null;
        File file = new File(path);
        byte[] raw;
        try {
            raw = Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            log("cannot read " + path + ": " + e);
            return;
        }
        if (path.endsWith(".bin")) {
            image = raw;
            slbFile = file;
        } else {
            try {
                image = looksLikeHex(raw) ? decodeHex(raw) : raw;
            } catch (IllegalArgumentException e) {
                log("bad hex file " + path + ": " + e.getMessage());
                return;
            }
        }
        log("parsed " + path + ": " + image.length + " bytes");
    }

    /** The ".bin" file given to the last parseFile, or null. */
    public File getSLBFile() {
        return slbFile;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        if (!transport.startScan(scanCallback)) {
            scanning = false;
            log("scan could not start");
            return;
        }
        log("scan started");
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        transport.stopScan(scanCallback);
        log("scan stopped");
    }

    /** The devices startUpgrade will work through, in this order. */
    public void setDevicesConnectFirst(List<PhyDevice> list) {
        synchronized (devices) {
            devices.clear();
            if (list != null) {
                devices.addAll(list);
            }
        }
    }

    /** The live device list (callers may remove finished devices from it). */
    public List<PhyDevice> getDevices() {
        return devices;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    /** Upgrades every device of setDevicesConnectFirst, one after the other. */
    public void startUpgrade() {
        final List<PhyDevice> targets;
        synchronized (devices) {
            targets = new ArrayList<>(devices);
        }
        upgrade = true;
        handler.post(() -> {
            int myRun = ++run;
            if (targets.isEmpty()) {
                log("no device to upgrade");
                upgrade = false;
                return;
            }
            upgradeDevice(targets, 0, myRun);
        });
    }

    private void upgradeDevice(List<PhyDevice> targets, int index, int myRun) {
        if (myRun != run) {
            return;
        }
        if (index >= targets.size()) {
            upgrade = false;
            current = null;
            return;
        }
        PhyDevice device = targets.get(index);
        current = device;
        setMsg(index, device, "connecting");
        if (image == null || image.length == 0) {
            failDevice(index, device, "no firmware image (parseFile first)");
            return;
        }
        if (!transport.connect(device)) {
            failDevice(index, device, "connect failed");
            return;
        }
        setMsg(index, device, "upgrading");
        sendChunk(targets, index, 0, -1, myRun);
    }

    private void sendChunk(List<PhyDevice> targets, int index, int offset, int lastPercent, int myRun) {
        if (myRun != run) {
            return;
        }
        PhyDevice device = targets.get(index);
        byte[] img = image;
        int end = Math.min(img.length, offset + CHUNK_SIZE);
        if (!transport.write(device, Arrays.copyOfRange(img, offset, end), offset)) {
            transport.disconnect(device);
            failDevice(index, device, "write failed at " + offset);
            return;
        }
        int percent = (int) (100L * end / img.length);
        OTACallback cb = otaCallback;
        if (percent != lastPercent && cb != null) {
            cb.onProgress(index, percent);
        }
        if (end < img.length) {
            handler.post(() -> sendChunk(targets, index, end, percent, myRun));
            return;
        }
        if (shouldDisconnected) {
            transport.disconnect(device);
            current = null;
        }
        setMsg(index, device, "ota success");
        if (cb != null) {
            cb.onComplete(index, device);
        }
        handler.post(() -> upgradeDevice(targets, index + 1, myRun));
    }

    private void failDevice(int index, PhyDevice device, String msg) {
        run++; // the rest of this start is dropped
        current = null;
        upgrade = false;
        setMsg(index, device, msg);
        OTACallback cb = otaCallback;
        if (cb != null) {
            cb.onFailed(index);
        }
    }

    /** Stops the upgrade in progress (if any) and disconnects its device. */
    public void cancelUpgrade() {
        handler.post(() -> {
            run++;
            PhyDevice device = current;
            current = null;
            if (device != null) {
                transport.disconnect(device);
                log("upgrade cancelled for " + device.getMac());
            }
            upgrade = false;
        });
    }

    private void setMsg(int index, PhyDevice device, String msg) {
        device.setOtaMsg(msg);
        log((device.getMac() != null ? device.getMac() : "?") + ": " + msg);
        OTACallback cb = otaCallback;
        if (cb != null) {
            cb.onDeviceStateChange(index);
        }
    }

    private void log(String msg) {
        Log.i(TAG, msg);
        OTACallback cb = otaCallback;
        if (cb != null) {
            cb.onLogOutput(new PhyLog(msg));
        }
    }

    private static boolean looksLikeHex(byte[] raw) {
        String text = new String(raw, StandardCharsets.US_ASCII).trim();
        return !text.isEmpty() && text.charAt(0) == ':';
    }

    /** Intel HEX: data records (type 00) placed by address, with extended address records. */
    private static byte[] decodeHex(byte[] raw) {
        String[] lines = new String(raw, StandardCharsets.US_ASCII).split("\r?\n");
        long base = 0;
        long first = -1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String line0 : lines) {
            String line = line0.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.charAt(0) != ':' || line.length() < 11 || (line.length() - 1) % 2 != 0) {
                throw new IllegalArgumentException("bad line: " + line);
            }
            byte[] rec = new byte[(line.length() - 1) / 2];
            int sum = 0;
            for (int i = 0; i < rec.length; i++) {
                rec[i] = (byte) Integer.parseInt(line.substring(1 + 2 * i, 3 + 2 * i), 16);
                sum += rec[i] & 0xFF;
            }
            int len = rec[0] & 0xFF;
            if (rec.length != len + 5 || (sum & 0xFF) != 0) {
                throw new IllegalArgumentException("bad length or checksum: " + line);
            }
            int addr = ((rec[1] & 0xFF) << 8) | (rec[2] & 0xFF);
            int type = rec[3] & 0xFF;
            switch (type) {
                case 0x00: {
                    long at = base + addr;
                    if (first < 0) {
                        first = at;
                    }
                    long pos = at - first;
                    if (pos < out.size() || pos - out.size() > MAX_GAP) {
                        throw new IllegalArgumentException("records out of order or too far apart at 0x"
                                + Long.toHexString(at));
                    }
                    while (out.size() < pos) {
                        out.write(0xFF); // gap: erased flash
                    }
                    out.write(rec, 4, len);
                    break;
                }
                case 0x01:
                    return out.toByteArray();
                case 0x02:
                    base = (long) (((rec[4] & 0xFF) << 8) | (rec[5] & 0xFF)) << 4;
                    break;
                case 0x04:
                    base = (long) (((rec[4] & 0xFF) << 8) | (rec[5] & 0xFF)) << 16;
                    break;
                default:
                    break; // start-address records carry no image data
            }
        }
        return out.toByteArray();
    }
}
