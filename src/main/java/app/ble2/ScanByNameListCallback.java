/*
 * Scan callback for BleHelper.scanForNames, whose scan rule has no filter. Each advertised name
 * that starts with one of the given prefixes is reported to the listener once. It is also stored
 * by name in helper.scannedDevices, and its mac is recorded in foundNames. When the scan fails to
 * start or finishes, the listener's onScanStart is called, connecting is cleared and foundNames is
 * emptied. Unlike ScanByNameCallback, the listener is not null-checked here.
 */
package app.ble2;

import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import java.util.List;

import java.util.ArrayList;
import java.util.HashMap;

import app.ble.callback.BleScanListener;
import app.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import java.util.List;

public final class ScanByNameListCallback extends BleScanCallback {
    public final BleScanListener scanListener;
    public final BleHelper helper;
    public final HashMap<String, String> foundNames;
    public final String[] names;

    public ScanByNameListCallback(BleScanListener bleScanListener, BleHelper bleHelper, HashMap<String, String> map, String[] names) {
        super();
        this.scanListener = bleScanListener;
        this.helper = bleHelper;
        this.foundNames = map;
        this.names = names;
    }

    @Override
    public final void onScanning(BleDevice bleDevice) {
        Intrinsics.checkNotNullParameter(bleDevice, "bleDevice");
        String deviceName = bleDevice.getName();
        if (deviceName == null) {
            deviceName = "";
        }
        if (TextUtils.isEmpty(deviceName)) {
            return;
        }
        // Matching is case-sensitive and by prefix. For example, with prefixes {"LFHD"},
        // "LFHD04-1" is reported on its first sighting and skipped afterwards. A second device
        // that advertises the same name is never reported, and a name matched by two prefixes is
        // reported only once.
        for (String name : this.names) {
            if (kotlin.text.StringsKt.startsWith(deviceName, name, false) && !this.foundNames.containsKey(deviceName)) {
                this.foundNames.put(deviceName, bleDevice.getMac());
                this.scanListener.onScanDevice(bleDevice, true);
                this.helper.scannedDevices.put(deviceName, bleDevice);
            }
        }
    }

    @Override
    public final void onScanStarted(boolean started) {
        LogUtil.info(LogUtil.INSTANCE, "onScanStarted:" + started, null, 14);
        if (started) {
            return;
        }
        // This runs only when the scan failed to start. It tells the listener through onScanStart,
        // the same call used when a scan finishes.
        this.scanListener.onScanStart();
        this.helper.connecting = false;
        this.foundNames.clear();
    }

    @Override
    public final void onScanFinished(List<BleDevice> scanResultList) {
        Intrinsics.checkNotNullParameter(scanResultList, "scanResultList");
        LogUtil.info(LogUtil.INSTANCE, "onScanFinished", null, 14);
        this.scanListener.onScanStart();
        this.helper.connecting = false;
        this.foundNames.clear();
    }
}
