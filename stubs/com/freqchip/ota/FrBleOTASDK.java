// Stand-in for the Freqchip BLE OTA SDK (a vendor jar, never published on Maven Central): connects
// to the device through FrBleOTASDK.transport, reads the firmware image file, sends it chunk by
// chunk through the transport and reports progress and the result to FRBleCallBack. All callbacks
// run on the main thread, one chunk per main-loop message.
package com.freqchip.ota;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

public class FrBleOTASDK {

    /** onBleOtaStateChange(STATE_PROGRESS, percent 0..100) while the image is sent. */
    public static final int STATE_PROGRESS = 1;
    /** onBleOtaStateChange(STATE_SUCCESS, 100) once the whole image was accepted. */
    public static final int STATE_SUCCESS = 2;
    /** onBleOtaStateChange(STATE_FAILED, ERROR_*) when the update stops. */
    public static final int STATE_FAILED = 3;

    public static final int ERROR_NOT_READY = 1;
    public static final int ERROR_FILE = 2;
    public static final int ERROR_WRITE = 3;
    public static final int ERROR_DISCONNECTED = 4;

    /** Bytes per write. */
    static final int CHUNK_SIZE = 240;

    /**
     * The link to the device: the one seam of this stand-in. The default only counts what it is
     * given; a BLE layer can put its own in before creating an FrBleOTASDK.
     */
    public interface Transport {
        /** Opens the link; false means the device has no OTA service. */
        boolean connect(BluetoothDevice device);

        /** Sends one chunk of the image, offset being its position in the image; false on failure. */
        boolean write(BluetoothDevice device, byte[] chunk, int offset);

        void disconnect(BluetoothDevice device);
    }

    /** The default transport: accepts everything and counts chunks and bytes. */
    public static class CountingTransport implements Transport {
        private int chunks;
        private long bytes;

        @Override
        public synchronized boolean connect(BluetoothDevice device) {
            return true;
        }

        @Override
        public synchronized boolean write(BluetoothDevice device, byte[] chunk, int offset) {
            chunks++;
            bytes += chunk.length;
            return true;
        }

        @Override
        public void disconnect(BluetoothDevice device) {
        }

        public synchronized int getChunks() {
            return chunks;
        }

        public synchronized long getBytes() {
            return bytes;
        }
    }

    public static volatile Transport transport = new CountingTransport();

    private static final String TAG = "FrBleOTASDK";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private final FRBleCallBack callback;
    private final Transport link;
    private boolean ready;
    private boolean sending;
    /** Bumped by every new update and by disconnect, so stale chunk steps stop. */
    private int run;

    public FrBleOTASDK(Context context, BluetoothDevice device, FRBleCallBack callBack) {
        this.device = device;
        this.callback = callBack;
        this.link = transport;
        handler.post(this::connect);
    }

    private void connect() {
        if (device == null) {
            Log.e(TAG, "no device");
            callback.onBleOtaDisConnect();
            return;
        }
        if (!link.connect(device)) {
            callback.onBleOtaUUIDError();
            return;
        }
        ready = true;
        callback.onBleOtaConnect();
        callback.onBleOtaReady();
    }

    /** Sends the image at path to the device. */
    public void FrBleOTAUpate(String path) {
        handler.post(() -> {
            int myRun = ++run;
            if (!ready) {
                fail(ERROR_NOT_READY);
                return;
            }
            byte[] image;
            try {
                image = Files.readAllBytes(new File(path).toPath());
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot read " + path + ": " + e);
                fail(ERROR_FILE);
                return;
            }
            if (image.length == 0) {
                fail(ERROR_FILE);
                return;
            }
            Log.i(TAG, "sending " + image.length + " bytes from " + path);
            sending = true;
            callback.onBleOtaStateChange(STATE_PROGRESS, 0);
            sendFrom(image, 0, 0, myRun);
        });
    }

    private void sendFrom(byte[] image, int offset, int lastPercent, int myRun) {
        if (myRun != run) {
            return; // cancelled by disconnect or replaced by a newer update
        }
        int end = Math.min(image.length, offset + CHUNK_SIZE);
        if (!link.write(device, Arrays.copyOfRange(image, offset, end), offset)) {
            fail(ERROR_WRITE);
            return;
        }
        int percent = (int) (100L * end / image.length);
        if (percent != lastPercent && end < image.length) {
            callback.onBleOtaStateChange(STATE_PROGRESS, percent);
        }
        if (end == image.length) {
            sending = false;
            callback.onBleOtaStateChange(STATE_PROGRESS, 100);
            callback.onBleOtaStateChange(STATE_SUCCESS, 100);
            return;
        }
        handler.post(() -> sendFrom(image, end, percent, myRun));
    }

    private void fail(int error) {
        sending = false;
        callback.onBleOtaStateChange(STATE_FAILED, error);
    }

    /** Stops any update in progress and closes the link. */
    public void FrBleDisconnect() {
        handler.post(() -> {
            run++;
            if (device != null && ready) {
                link.disconnect(device);
            }
            ready = false;
            if (sending) {
                fail(ERROR_DISCONNECTED);
            }
            callback.onBleOtaDisConnect();
        });
    }
}
