/*
 * Runs a firmware update through the DFU library and turns its events into three callbacks.
 * register attaches dfuCallback to the library's broadcasts for the activity. startDfu starts
 * DfuService for a device with a zip file and keeps the returned controller, and abortDfu uses
 * that controller to stop the transfer. dfuCallback logs every stage and forwards only completion,
 * progress percent and errors to listener. register should come before startDfu so the earliest
 * events are heard.
 */
package com.norvetix.main.ota.dfu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalberex.norvetix.R;

import java.io.File;

import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import kotlin.jvm.internal.Intrinsics;
import app.log.LogUtil;
import app.toast.TipToaster;

public final class DfuManager {
    /**
     * Null until the first startDfu with an existing file, so abortDfu does nothing before then.
     */
    public DfuServiceController dfuController;
    /**
     * volatile makes a write to this shared holder visible across threads.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile DfuManager instance;

    /**
     * May be null; events are then only logged.
     */
    public DfuProgressListener listener;

    public final void register(DfuOtaActivity dfuOtaActivity) {
        Intrinsics.checkNotNullParameter(dfuOtaActivity, "context");
        // The helper registers its receiver for progress and error broadcasts on the activity's
        // LocalBroadcastManager; the most recent register() decides which dfuCallback receives
        // events.
        DfuServiceListenerHelper.registerProgressListener(dfuOtaActivity, this.dfuCallback);
    }


    /**
     * All four arguments are checked non-null first. A missing file shows the file_null tip and
     * starts nothing, leaving any earlier controller in place.
     */
    public final void startDfu(DfuOtaActivity dfuOtaActivity, File file, String deviceMac, String deviceName) {
        Intrinsics.checkNotNullParameter(dfuOtaActivity, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(deviceMac, "deviceMac");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        if (file.exists()) {
            // Zero retries means one failed attempt ends the update. MBR size 4096, a 400 ms
            // prepare-object delay, a 5000 ms scan timeout and a starting MTU of 23, the BLE
            // default, complete the setup.
            String absolutePath = file.getAbsolutePath();
            // The firmware zip is supplied by absolute path alone; bond kept, no notification, no
            // foreground service, resume allowed. 517 is the largest ATT MTU BLE allows. The
            // library's initiator starts DfuService and hands back the controller; a new
            // controller replaces any previous one on each start.
            this.dfuController = new DfuServiceInitiator(deviceMac)
                    .setDeviceName(deviceName)
                    .setDisableNotification(true)
                    .setForeground(false)
                    .setKeepBond(true)
                    .setRestoreBond(false)
                    .setForceDfu(false)
                    .setNumberOfRetries(0)
                    .setMbrSize(4096)
                    .setPrepareDataObjectDelay(400L)
                    .setScanTimeout(5000L)
                    .setMtu(517)
                    .setCurrentMtu(23)
                    .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(false)
                    .setZip(absolutePath)
                    .start(dfuOtaActivity, DfuService.class);
            return;
        }
        TipToaster.INSTANCE.showTipRes(R.string.file_null);
    }


    /** Stops a running DFU: pauses the controller, then aborts it. */
    public final void abortDfu() {
        if (dfuController != null) {
            dfuController.pause();
            dfuController.abort();
        }
    }

    /**
     * The callback surface callers see; the device address, error codes and speeds are dropped on
     * the way.
     */
    public interface DfuProgressListener {

        void onDfuComplete();

        void onDfuProgress(int progress);

        void onDfuError();
    }

    /**
     * Created once with the manager, so every register call hands the library the same object.
     */
    public final no.nordicsemi.android.dfu.DfuProgressListener dfuCallback = new no.nordicsemi.android.dfu.DfuProgressListener() {

        // The numeric error and its type are not passed on; the message is logged and the listener
        // learns only that an error occurred.
        @Override
        public final void onError(String deviceAddress, int error, int errorType, String message) {
            LogUtil.info(LogUtil.INSTANCE, "onError: " + message, null, 14);
            DfuProgressListener dfuProgressListener = DfuManager.this.listener;
            if (dfuProgressListener != null) {
                dfuProgressListener.onDfuError();
            }
        }

        // Only percent is forwarded: percent 42 becomes onDfuProgress(42). Speed, average speed
        // and part counts are discarded.
        @Override
        public final void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            DfuProgressListener dfuProgressListener = DfuManager.this.listener;
            if (dfuProgressListener != null) {
                dfuProgressListener.onDfuProgress(percent);
            }
        }

        // This and the remaining connection and stage callbacks only log the device address.
        @Override
        public final void onDeviceConnected(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDeviceConnected: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void onDeviceDisconnecting(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDeviceDisconnecting: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void onDfuCompleted(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDfuCompleted: ".concat(deviceAddress), null, 14);
            DfuProgressListener dfuProgressListener = DfuManager.this.listener;
            if (dfuProgressListener != null) {
                dfuProgressListener.onDfuComplete();
            }
        }

        // An abort is only logged; the listener gets no callback from this path.
        @Override
        public final void onDfuAborted(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDfuAborted: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void onDeviceDisconnected(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDeviceDisconnected: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void onEnablingDfuMode(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onEnablingDfuMode: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void onFirmwareValidating(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onFirmwareValidating: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void onDfuProcessStarted(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDfuProcessStarted: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void onDfuProcessStarting(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDfuProcessStarting: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void onDeviceConnecting(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDeviceConnecting: ".concat(deviceAddress), null, 14);
        }
    };
}
