/*
 * Scan callback for BleHelper.scanAndConnect, whose rule filters by the one mac, so any device
 * reported here is the target. The first result clears connecting, goes to the listener and
 * cancels the scan. If the scan fails to start, or ends while connecting is still true, the
 * listener's onScanStart is called instead.
 */
package app.ble2;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import java.util.List;

import java.util.ArrayList;

import app.ble.callback.BleScanListener;
import app.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import java.util.List;

public final class ScanForMacCallback extends BleScanCallback {
    public final BleScanListener scanListener;
    public final BleHelper helper;
    public final String mac;

    public ScanForMacCallback(String mac, BleScanListener bleScanListener, BleHelper bleHelper) {
        super();
        this.mac = mac;
        this.scanListener = bleScanListener;
        this.helper = bleHelper;
    }

    @Override
    public final void onScanning(BleDevice bleDevice) {
        Intrinsics.checkNotNullParameter(bleDevice, "bleDevice");
        // connecting is cleared before cancelScan, so that onScanFinished can tell that the target
        // was found.
        this.helper.connecting = false;
        this.scanListener.onScanDevice(bleDevice, true);
        BleManager.getInstance().cancelScan();
    }

    @Override
    public final void onScanStarted(boolean started) {
        LogUtil.info(LogUtil.INSTANCE, "onScanStarted:" + started, null, 14);
        Intrinsics.checkNotNullParameter("onScanStarted:" + this.mac, "message");
        if (!started) {
            this.scanListener.onScanStart();
            this.helper.connecting = false;
        }
    }

    @Override
    public final void onScanFinished(List<BleDevice> scanResultList) {
        Intrinsics.checkNotNullParameter(scanResultList, "scanResultList");
        LogUtil.info(LogUtil.INSTANCE, "onScanFinished:", null, 14);
        BleHelper bleHelper = this.helper;
        // A device was already found (onScanning cleared the flag) or stopScan was called, so the
        // listener is not told again. For example, a scan that times out with no hit leaves
        // connecting true, and the listener gets onScanStart.
        if (!bleHelper.connecting) {
            return;
        }
        this.scanListener.onScanStart();
        bleHelper.connecting = false;
    }
}
