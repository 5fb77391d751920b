package app.ble2;

import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.List;

import app.ble.callback.BleConnectListener;
import app.log.LogUtil;
import kotlin.jvm.internal.Ref;

/**
 * Scan for one mac (the rule set by BleHelper.scanAndConnectMac) and connect to it: the first
 * named device stops the scan and is connected by mac; a scan that cannot start, or that ends
 * without a device, is reported as a failed connection.
 */
public final class ScanForMacConnectCallback extends BleScanCallback {
    public final String mac;
    public final BleHelper helper;
    public final BleConnectListener connectListener;
    public final Ref.BooleanRef isSearched;

    public ScanForMacConnectCallback(String mac, BleHelper helper, BleConnectListener connectListener, Ref.BooleanRef isSearched) {
        this.mac = mac;
        this.helper = helper;
        this.connectListener = connectListener;
        this.isSearched = isSearched;
    }

    @Override
    public final void onScanStarted(boolean started) {
        LogUtil.info(LogUtil.INSTANCE, "onScanStarted:" + this.mac, null, 14);
        if (!started) {
            this.helper.connecting = false;
            if (this.connectListener != null) {
                this.connectListener.onConnectResult(null, false);
            }
        }
    }

    @Override
    public final void onScanning(BleDevice bleDevice) {
        if (!TextUtils.isEmpty(bleDevice.getName())) {
            this.isSearched.element = true;
            BleManager.getInstance().cancelScan();
            this.helper.connectByMac(bleDevice.getMac(), this.connectListener);
        }
    }

    @Override
    public final void onScanFinished(List<BleDevice> scanResultList) {
        LogUtil.info(LogUtil.INSTANCE, "onScanFinished", null, 14);
        this.helper.connecting = false;
        if (this.isSearched.element) {
            return;
        }
        if (this.connectListener != null) {
            this.connectListener.onConnectResult(null, false);
        }
    }
}
