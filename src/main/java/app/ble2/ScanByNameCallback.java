/*
 * Scan callback for BleHelper.scanForName, where the scan rule filters by name. The callback
 * itself does not compare names. The first device reported with a non-empty name sets isSearched,
 * cancels the scan and goes to the listener through onScanDevice(device, true). If the scan cannot
 * start, connecting is cleared and the listener gets onScanDevice(null, false). When the scan
 * finishes, with or without a hit, connecting is cleared and onScanStart is called. Every listener
 * call is skipped when the listener is null.
 */
package app.ble2;

import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import java.util.List;

import java.util.ArrayList;

import app.ble.callback.BleScanListener;
import app.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import java.util.List;

public final class ScanByNameCallback extends BleScanCallback {
    public final String name;
    public final BleHelper helper;
    public final BleScanListener scanListener;
    public final Ref.BooleanRef isSearched;

    public ScanByNameCallback(String name, BleHelper bleHelper, BleScanListener bleScanListener, Ref.BooleanRef isSearched) {
        super();
        this.name = name;
        this.helper = bleHelper;
        this.scanListener = bleScanListener;
        this.isSearched = isSearched;
    }

    @Override
    public final void onScanning(BleDevice bleDevice) {
        Intrinsics.checkNotNullParameter(bleDevice, "bleDevice");
        this.helper.getClass();
        Log.e("BleHelpUtils", "startBleScanForName: " + bleDevice.getName());
        String deviceName = bleDevice.getName();
        if (deviceName == null) {
            deviceName = "";
        }
        // Devices that advertise no name are skipped, so they neither stop the scan nor reach the
        // listener.
        if (TextUtils.isEmpty(deviceName)) {
            return;
        }
        // In this class, isSearched is only read by the log line in onScanFinished.
        this.isSearched.element = true;
        BleManager.getInstance().cancelScan();
        BleScanListener bleScanListener = this.scanListener;
        if (bleScanListener != null) {
            bleScanListener.onScanDevice(bleDevice, true);
        }
    }

    @Override
    public final void onScanStarted(boolean started) {
        LogUtil.info(LogUtil.INSTANCE, "onScanStarted:" + started, null, 14);
        Intrinsics.checkNotNullParameter("onScanStarted:" + this.name, "message");
        // A failed start counts as the end of the scan, so connecting is cleared here as well.
        if (!started) {
            this.helper.connecting = false;
            BleScanListener bleScanListener = this.scanListener;
            if (bleScanListener != null) {
                bleScanListener.onScanDevice(null, false);
            }
        }
    }

    @Override
    public final void onScanFinished(List<BleDevice> scanResultList) {
        Intrinsics.checkNotNullParameter(scanResultList, "scanResultList");
        LogUtil.info(LogUtil.INSTANCE, "onScanFinished isSearched:" + this.isSearched.element, null, 14);
        this.helper.connecting = false;
        BleScanListener bleScanListener = this.scanListener;
        if (bleScanListener != null) {
            bleScanListener.onScanStart();
        }
    }
}
