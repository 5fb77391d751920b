/*
 * Connects one chosen BLE device to an OTACore and runs its firmware upgrade, reporting the
 * outcome to a FirstOtaCallback. init must run first: it fetches the core and registers this
 * object as both its OTA callback and its scan callback. Every later method throws
 * UninitializedPropertyAccessException while phyCore is still null. onScanResult picks the device
 * whose address equals targetAddress and starts the upgrade; the core then calls onProgress,
 * onComplete or onFailed, which forward to listener. The core's upgrade flag is the shared state
 * that stops a second start while one is running.
 */
package com.norvetix.main.ota;

import android.annotation.SuppressLint;
import android.bluetooth.le.ScanResult;

import com.galnodor.otalib.ble.OTACallback;
import com.galnodor.otalib.ble.OTACore;
import com.galnodor.otalib.model.PhyDevice;
import com.galnodor.otalib.model.PhyLog;
import com.galnodor.otalib.scan.PhyScanCallback;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import app.log.LogUtil;
import app.toast.TipToaster;
import java.util.concurrent.CancellationException;

/**
 * Implements both core callback interfaces, so one object receives the scan result that starts the
 * upgrade and the events that report on it.
 */
public final class FirstOtaManager implements OTACallback, PhyScanCallback {
    /**
     * volatile makes a write to this shared holder visible to every thread that reads it.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile FirstOtaManager instance;
    /**
     * May stay null; every forward checks it, so events then go nowhere instead of failing.
     */
    public FirstOtaCallback listener;
    /**
     * Compared by equals with the scanned device's address, so it must match that string exactly,
     * case included.
     */
    public String targetAddress = "";
    public OTACore phyCore;
    /**
     * Optional coroutine job; onScanResult cancels it with a null cause once the target appears.
     */
    public Job page;


    public interface FirstOtaCallback {
        void onFinished();

        void onProgress2(int progress);

        void onError(String error);
    }

    /**
     * Each step re-reads phyCore, so if OTACore.getInstance returns null the first check throws
     * before any callback is set.
     */
    public final void init(BleOtaActivity bleOtaActivity) {
        Intrinsics.checkNotNullParameter(bleOtaActivity, "context");
        this.phyCore = OTACore.getInstance(bleOtaActivity);
        OTACore core = this.phyCore;
        if (core != null) {
            core.setOtaCallback(this);
            OTACore coreForDisconnect = this.phyCore;
            if (coreForDisconnect != null) {
                coreForDisconnect.setShouldDisconnected(true);
                OTACore coreForScan = this.phyCore;
                if (coreForScan != null) {
                    coreForScan.setPhyScanCallback(this);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("phyCore");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("phyCore");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("phyCore");
            throw null;
        }
    }

    @Override
    public final void onLogOutput(PhyLog log) {
    }

    /**
     * The index is ignored. The upgrade flag is cleared before cancelUpgrade and before the
     * listener hears of success, so a later matching scan result starts a fresh upgrade instead of
     * showing the busy tip.
     */
    @Override
    public final void onComplete(int index, PhyDevice phyDevice) {
        OTACore core = this.phyCore;
        if (core != null) {
            core.setUpgrade(false);
            OTACore coreToCancel = this.phyCore;
            if (coreToCancel != null) {
                coreToCancel.cancelUpgrade();
                FirstOtaCallback firstOtaCallback = this.listener;
                if (firstOtaCallback != null) {
                    firstOtaCallback.onFinished();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("phyCore");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("phyCore");
        throw null;
    }

    /**
     * The device index is dropped and only the progress value reaches the listener, which fits the
     * one-device list that onScanResult builds.
     */
    @Override
    public final void onProgress(int index, int progress) {
        FirstOtaCallback firstOtaCallback = this.listener;
        if (firstOtaCallback != null) {
            firstOtaCallback.onProgress2(progress);
        }
    }

    @Override
    public final void onFailed(int index) {
        OTACore core = this.phyCore;
        if (core != null) {
            // Reads the failed device's message by the index the core reports; the message is only
            // logged, not passed on.
            String otaMsg = ((PhyDevice) core.getDevices().get(index)).getOtaMsg();
            LogUtil.debug(LogUtil.INSTANCE, "FirstOtaManager--ota fail---" + otaMsg, null, 14);
            OTACore coreToReset = this.phyCore;
            if (coreToReset != null) {
                coreToReset.setUpgrade(false);
                OTACore coreToCancel = this.phyCore;
                if (coreToCancel != null) {
                    coreToCancel.cancelUpgrade();
                    FirstOtaCallback firstOtaCallback = this.listener;
                    if (firstOtaCallback != null) {
                        // The listener gets the index as text, so a failure of device 0 reports
                        // "0", not the message.
                        firstOtaCallback.onError(String.valueOf(index));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("phyCore");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("phyCore");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("phyCore");
        throw null;
    }

    /**
     * Only logs the message of the device at index i; no state or listener changes.
     */
    @Override
    public final void onDeviceStateChange(int i) {
        LogUtil logUtil = LogUtil.INSTANCE;
        StringBuilder builder = new StringBuilder("FirstOtaManager---onDeviceStateChange--");
        OTACore core = this.phyCore;
        if (core != null) {
            builder.append(((PhyDevice) core.getDevices().get(i)).getOtaMsg());
            LogUtil.debug(logUtil, builder.toString(), null, 14);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("phyCore");
        throw null;
    }

    @Override
    public final void onScanResult(ScanResult result) {
        // Null results and devices with any other address are ignored.
        if (result != null && Intrinsics.areEqual(this.targetAddress, result.getDevice().getAddress())) {
            // Target device found: stop scanning and hand it to the OTA core
            OTACore core = this.phyCore;
            if (core != null) {
                core.stopScan();
                Job pendingPage = this.page;
                if (pendingPage != null) {
                    pendingPage.cancel((CancellationException) null);
                }
                // The connect list holds exactly this one device, built from the scan result.
                ArrayList<PhyDevice> devices = new ArrayList<>();
                devices.add(new PhyDevice(result));
                OTACore coreToConnect = this.phyCore;
                if (coreToConnect != null) {
                    coreToConnect.setDevicesConnectFirst(devices);
                    OTACore coreState = this.phyCore;
                    if (coreState != null) {
                        // If the core already reports an upgrade running, only a tip is shown; the
                        // device list set above stays in place.
                        if (!coreState.isUpgrade()) {
                            OTACore coreToStart = this.phyCore;
                            if (coreToStart != null) {
                                coreToStart.startUpgrade();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("phyCore");
                                throw null;
                            }
                        } else {
                            TipToaster.INSTANCE.showTipRes(R.string.the_firmware_is_being_upgraded);
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("phyCore");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("phyCore");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("phyCore");
                throw null;
            }
        }
    }
}
