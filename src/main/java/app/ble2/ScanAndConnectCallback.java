/*
 * Scan callback that connects to the first scanned device whose name is non-empty. It stops the
 * scan and hands that device to BleHelper.connectDevice with the caller's listener. A shared
 * BooleanRef records whether such a device was seen. Failure is reported to the listener as
 * onConnectResult(null, false) in two cases: the scan fails to start, or the scan finishes with
 * nothing found. BleHelper.connecting is cleared on both of those paths.
 */
package app.ble2;

import android.text.TextUtils;

import app.ble.callback.BleConnectListener;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.log.LogUtil;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.List;

public final class ScanAndConnectCallback extends BleScanCallback {
    public final BleConnectListener callback;
    public final Ref.BooleanRef found;
    public final BleHelper manager;
    public final String tag;

    public ScanAndConnectCallback(String str, BleHelper bleHelper, BleConnectListener bleConnectListener, Ref.BooleanRef booleanRef) {
        this.tag = str;
        this.manager = bleHelper;
        this.callback = bleConnectListener;
        this.found = booleanRef;
    }

    @Override
    public final void onScanning(BleDevice bleDevice) {
        Intrinsics.checkNotNullParameter(bleDevice, "bleDevice");
        // A null name is replaced by "", so the single isEmpty test rejects both unnamed and
        // blank-named devices.
        String str = "";
        String name = bleDevice.getName();
        if (name != null) {
            str = name;
        }
        if (!TextUtils.isEmpty(str)) {
            // The flag is set before stopScan. If stopping leads to onScanFinished, that callback
            // sees true and does not report a failure over the connection attempt.
            this.found.element = true;
            this.manager.stopScan();
            this.manager.connectDevice(bleDevice, this.callback);
        }
    }

    @Override
    public final void onScanStarted(boolean z) {
        Intrinsics.checkNotNullParameter("onScanStarted:" + this.tag, "message");
        // A false argument means the scan did not start, so the pending connect is abandoned at
        // once.
        if (!z) {
            this.manager.connecting = false;
            BleConnectListener bleConnectListener = this.callback;
            if (bleConnectListener != null) {
                bleConnectListener.onConnectResult(null, false);
            }
        }
    }

    @Override
    public final void onScanFinished(List<BleDevice> scanResultList) {
        Intrinsics.checkNotNullParameter(scanResultList, "scanResultList");
        LogUtil logUtil = LogUtil.INSTANCE;
        Ref.BooleanRef booleanRef = this.found;
        LogUtil.info(logUtil, "onScanFinished：" + booleanRef.element, null, 14);
        // Connecting is cleared whether or not a device was found. When one was found, the connect
        // path owns the result, so nothing is reported here.
        this.manager.connecting = false;
        if (booleanRef.element) {
            return;
        }
        BleConnectListener bleConnectListener = this.callback;
        if (bleConnectListener != null) {
            bleConnectListener.onConnectResult(null, false);
        }
    }
}
