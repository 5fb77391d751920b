/*
 * Sends a firmware file to a device over BLE in 172-byte packets numbered from 1, reporting
 * percent progress and a final result through UpgradeListener. startUpgrade stores the target,
 * reads the file, registers eventCallback, and starts FilePackagingTask on the IO dispatcher.
 * After that the device's events drive everything. A zero onGattStatus sends the update length. A
 * zero onGattState sends packet currentPacket and starts a 200 ms retry loop. Each onGattChange
 * either resends, sends the next packet, or after the last packet sends the byte check. onGattCode
 * reports the outcome and stops the loop.
 */
package com.norvetix.main.ota;

import android.annotation.SuppressLint;

import app.base2.BaseMvvmActivity;

import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;

import app.ble2.BleHelper;

import app.ble.callback2.DevicesModelCallbackAdapter;

import com.clj.fastble.data.BleDevice;

import app.dialog.FileReader;

import java.io.File;
import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.log.LogUtil;

import task.DelayedAction;
import app.ota.task.FilePackagingTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class OtaUpgrader {
    @SuppressLint("StaticFieldLeak")
    public static volatile OtaUpgrader instance;
    public UpgradeListener listener;
    /**
     * Passed to both sendUpdateLength and sendBytesCheck.
     */
    public int commandType;
    /**
     * Example: a 1000-byte file gives ceil(1000 / 172) = 6 packets, the last holding 140 bytes.
     */
    public int packetCount;
    /**
     * The 1-based index of the packet being sent; onGattChange moves it to the acknowledged index
     * plus one, or to a failed index for a resend.
     */
    public int currentPacket;
    /**
     * Raised by each scheduleRetry run and reset to 0 when the packet in currentPacket is
     * acknowledged; volatile because device events and the retry coroutine both touch it.
     */
    public volatile int retryCount;
    /**
     * True from the first packet send until onGattCode, a failed start or a retry failure. While
     * false, onGattChange and the retry failure do nothing.
     */
    public boolean upgrading;
    public String productCode;
    public final int packetSize;
    public byte[] firmwareData;
    /**
     * Every launch passes this Job explicitly, so it, not the Job built into scope, is the parent
     * that cancel() stops.
     */
    public Job job;
    public final CoroutineScope scope;
    /**
     * Keyed by packet index; onGattState needs the entry for currentPacket to exist before it
     * runs.
     */
    public final HashMap<Integer, byte[]> packetMap;
    public String mac;
    public final DevicesModelCallbackAdapter eventCallback;

    public OtaUpgrader() {
        Reflection.getOrCreateKotlinClass(OtaUpgrader.class).getSimpleName();
        productCode = "";
        packetSize = 172;
        firmwareData = new byte[0];
        Job mainJob = job = JobKt.Job(null);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(mainDispatcher, mainJob));
        packetMap = new HashMap<>();
        mac = "";
        eventCallback = new DevicesModelCallbackAdapter() {
            @Override
            public final void onGattState(BleDevice device, int status) {
                LogUtil.info(LogUtil.INSTANCE, "onUpgradeStart: " + status, null, 14);
                if (status == 0) {
                    BleHelper helper = BleHelper.Holder.INSTANCE;
                    OtaUpgrader upgrader = OtaUpgrader.this;
                    // If packaging has not yet stored this packet, checkNotNull throws instead of
                    // sending.
                    byte[] packetData = upgrader.packetMap.get(upgrader.currentPacket);
                    Intrinsics.checkNotNull(packetData);
                    // The first packet is sent without a status callback, unlike the packets sent
                    // from onGattChange.
                    helper.send(0, device, packetData, null);
                    upgrader.upgrading = true;
                    upgrader.retryCount = 0;
                    UpgradeRetryAction retryAction = new UpgradeRetryAction(upgrader);
                    // Starts the retry loop 200 ms after the first packet is sent.
                    BuildersKt.launch(upgrader.scope, upgrader.job, CoroutineStart.DEFAULT, new DelayedAction(200L, retryAction, null));
                } else {
                    // A non-zero status reports failure without changing upgrading or the retry
                    // loop.
                    UpgradeListener callback = OtaUpgrader.this.listener;
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }

            @Override
            public final void onGattCode(int status) {
                OtaUpgrader upgrader = OtaUpgrader.this;
                UpgradeListener callback = upgrader.listener;
                if (callback != null) {
                    // Status 0 reports success and any other code reports failure; either way,
                    // cancelling the job then ends the retry loop.
                    callback.onResult(status == 0);
                }
                upgrader.upgrading = false;
                upgrader.job.cancel(null);
            }

            @Override
            public final void onGattDevice(BleDevice device) {
            }

            @Override
            public final void onGattStatus(int status) {
                LogUtil.info(LogUtil.INSTANCE, "onUpgradeRequest: " + status, null, 14);
                if (status == 0) {
                    OtaUpgrader upgrader = OtaUpgrader.this;
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    // Only a zero status moves on to sending the length; anything else reports
                    // failure.
                    DataCommandManager.sendUpdateLength(upgrader.commandType, upgrader.firmwareData, upgrader.packetSize, upgrader.mac);
                } else {
                    UpgradeListener callback = OtaUpgrader.this.listener;
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }

            @Override
            public final void onGattChange(BleDevice device, int packetIndex, int status) {
                OtaUpgrader upgrader = OtaUpgrader.this;
                // Events that come after the upgrade ends or fails are ignored.
                if (!upgrader.upgrading) {
                    return;
                }
                // Only an acknowledgement for the current packet resets the counter, so
                // acknowledgements for other indices do not hold off the failure.
                if (packetIndex == upgrader.currentPacket) {
                    upgrader.retryCount = 0;
                }
                int count = upgrader.packetCount;
                // When the last index is acknowledged, the check over the whole file is sent and
                // the retry loop stops, but upgrading stays true until onGattCode.
                if (packetIndex == count) {
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DataCommandManager.sendBytesCheck(upgrader.commandType, upgrader.firmwareData, upgrader.mac);
                    upgrader.job.cancel(null);
                } else {
                    // On a non-zero status, currentPacket is set to that index and that packet is
                    // sent again.
                    if (status != 0) {
                        upgrader.currentPacket = packetIndex;
                        BleHelper.Holder.INSTANCE.send(0, device, upgrader.packetMap.get(packetIndex), null);
                        // Returning here skips the progress report, and the resend goes without a
                        // status callback.
                        return;
                    }
                    // Integer percent: packet 3 of 6 gives 50 and packet 1 of 6 gives 16; the last
                    // packet takes the branch above, so 100 is never sent from here.
                    int progress = packetIndex * 100 / count;
                    UpgradeListener callback = upgrader.listener;
                    if (callback != null) {
                        callback.onProgress(progress);
                    }
                    int nextPacket = upgrader.currentPacket = packetIndex + 1;
                    BleHelper.Holder.INSTANCE.send(0, device, upgrader.packetMap.get(nextPacket), new UpgradeStatusCallback(upgrader));
                }
            }
        };
    }

    // Re-runs itself every 200 ms; after three runs without a reset by an acknowledged packet,
    // the upgrade fails for the listed products.
    public final void scheduleRetry() {
        // Example: 0, 1 and 2 each schedule one more run and are raised to 1, 2 and 3; the run
        // that sees 3 schedules nothing more, which ends the loop.
        if (retryCount < 3) {
            CoroutineScope scope = this.scope;
            UpgradeRetryAction retryAction = new UpgradeRetryAction(this);
            BuildersKt.launch(scope, job, CoroutineStart.DEFAULT, new DelayedAction(200L, retryAction, null));
        } else if (retryCount >= 3) {
            // Returns before the increment, so the count stays at 3 or more.
            if (!upgrading) {
                return;
            }
            // The counter is reset to 0 and then raised to 1 at the end, whatever the product
            // code.
            retryCount = 0;
            // Codes are compared exactly; for any other code the loop simply stops, without a
            // result.
            if (Intrinsics.areEqual(productCode, "TB92") || Intrinsics.areEqual(productCode, "MM61") || Intrinsics.areEqual(productCode, "TC51") || Intrinsics.areEqual(productCode, "HD52")) {
                upgrading = false;
                UpgradeListener callback = listener;
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        }
        retryCount++;
    }

    public final void startUpgrade(BaseMvvmActivity context, File firmwareFile, String productCode, String mac) {
        this.productCode = productCode;
        this.mac = mac;
        if (FileReader.instance == null) {
            synchronized (FileReader.class) {
                if (FileReader.instance == null) {
                    FileReader.instance = new FileReader();
                }
            }
        }
        String path = firmwareFile != null ? firmwareFile.getAbsolutePath() : null;
        byte[] fileBytes = FileReader.readFileBytes(path);
        this.firmwareData = fileBytes;
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        ListenerRegistry.removeGlobalListener(eventCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        ListenerRegistry.addGlobalListener(eventCallback);
        // A fresh Job is needed because the previous one may already be cancelled, and coroutines
        // launched under a cancelled Job are cancelled at once.
        this.job = JobKt.Job(null);
        // Cast to int after ceil, so a partial last packet counts as a whole one, and an empty
        // file gives 0.
        this.packetCount = (int) Math.ceil((double) this.firmwareData.length / this.packetSize);
        this.currentPacket = 1;
        this.retryCount = 0;
        // Runs in its own IO scope rather than under job, so cancelling job does not stop
        // packaging.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilePackagingTask(this, null));
        LogUtil.info(LogUtil.INSTANCE, "--\u6587\u4ef6size\uff1a" + this.firmwareData.length + "--\u5305\u6570:" + this.packetCount, null, 14);
    }

    /**
     * Implemented by the caller. onProgress gets the integer percent from onGattChange, and
     * onResult gets false from a failed start step or retry, or the device's final code from
     * onGattCode.
     */
    public interface UpgradeListener {
        void onProgress(int progress);

        void onResult(boolean success);
    }
}
