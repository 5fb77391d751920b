package com.norvetix.main.ota.dfu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalberex.norvetix.R;

import java.io.File;

import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import kotlin.jvm.internal.Intrinsics;
import app.log.LogUtil;
import app.toast.TipToaster;

/**
 * Starts a firmware update through DfuService and relays progress, completion and errors to one
 * DfuProgressListener.
 */
public final class DfuManager {
    public DfuServiceController dfuController;
    @SuppressLint("StaticFieldLeak")
    public static volatile DfuManager instance;

    public DfuProgressListener listener;

    public final void register(DfuOtaActivity dfuOtaActivity) {
        Intrinsics.checkNotNullParameter(dfuOtaActivity, "context");
        // The helper registers its receiver for progress and error broadcasts on the activity's
        // LocalBroadcastManager; the most recent register() decides which dfuCallback receives
        // events.
        DfuServiceListenerHelper.registerProgressListener(dfuOtaActivity, this.dfuCallback);
    }


    public final void startDfu(DfuOtaActivity dfuOtaActivity, File file, String deviceMac, String deviceName) {
        Intrinsics.checkNotNullParameter(dfuOtaActivity, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(deviceMac, "deviceMac");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        // A missing file only shows a tip. No service starts and dfuController is left unchanged.
        if (file.exists()) {
            String absolutePath = file.getAbsolutePath();
            Intent intent = new Intent(dfuOtaActivity, DfuService.class);
            intent.putExtra("com.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceMac);
            intent.putExtra("com.dfu.extra.EXTRA_DEVICE_NAME", deviceName);
            intent.putExtra("com.dfu.extra.EXTRA_DISABLE_NOTIFICATION", true);
            intent.putExtra("com.dfu.extra.EXTRA_FOREGROUND_SERVICE", false);
            intent.putExtra("com.dfu.extra.EXTRA_MIME_TYPE", "application/zip");
            intent.putExtra("com.dfu.extra.EXTRA_FILE_TYPE", 0);
            // The firmware is supplied by absolute path alone. URI and resource id are null or 0,
            // and no init file is given.
            intent.putExtra("com.dfu.extra.EXTRA_FILE_URI", (Parcelable) null);
            intent.putExtra("com.dfu.extra.EXTRA_FILE_PATH", absolutePath);
            intent.putExtra("com.dfu.extra.EXTRA_FILE_RES_ID", 0);
            intent.putExtra("com.dfu.extra.EXTRA_INIT_FILE_URI", (Parcelable) null);
            intent.putExtra("com.dfu.extra.EXTRA_INIT_FILE_PATH", (String) null);
            intent.putExtra("com.dfu.extra.EXTRA_INIT_FILE_RES_ID", 0);
            intent.putExtra("com.dfu.extra.EXTRA_KEEP_BOND", true);
            intent.putExtra("com.dfu.extra.EXTRA_RESTORE_BOND", false);
            intent.putExtra("com.dfu.extra.EXTRA_FORCE_DFU", false);
            intent.putExtra("com.dfu.extra.EXTRA_FORCE_SCANNING_FOR_BOOTLOADER_IN_LEGACY_DFU", false);
            intent.putExtra("com.dfu.extra.EXTRA_DISABLE_RESUME", false);
            intent.putExtra("com.dfu.extra.EXTRA_MAX_DFU_ATTEMPTS", 0);
            intent.putExtra("com.dfu.extra.EXTRA_MBR_SIZE", 4096);
            intent.putExtra("com.dfu.extra.EXTRA_DATA_OBJECT_DELAY", 400L);
            intent.putExtra("com.dfu.extra.EXTRA_SCAN_TIMEOUT", 5000L);
            intent.putExtra("com.dfu.extra.EXTRA_SCAN_DELAY", 0L);
            // 517 is the largest ATT MTU BLE allows. 23 is the default, which leaves 20 bytes of
            // payload per write after the 3-byte header.
            intent.putExtra("com.dfu.extra.EXTRA_MTU", 517);
            intent.putExtra("com.dfu.extra.EXTRA_CURRENT_MTU", 23);
            intent.putExtra("com.dfu.extra.EXTRA_UNSAFE_EXPERIMENTAL_BUTTONLESS_DFU", false);
            dfuOtaActivity.startService(intent);
            // A new controller replaces any previous one on each start. It is created only after
            // startService has been called.
            this.dfuController = new DfuServiceController(dfuOtaActivity);
            return;
        }
        TipToaster.INSTANCE.showTipRes(R.string.file_null);
    }


    public interface DfuProgressListener {

        void onDfuComplete();

        void onDfuProgress(int progress);

        void onDfuError();
    }

    /**
     * Only error, progress and completion reach the listener. The other stages are just logged
     * with the device address.
     */
    public final no.nordicsemi.android.dfu.DfuProgressListener dfuCallback = new no.nordicsemi.android.dfu.DfuProgressListener() {

        @Override
        public final void onError(String deviceAddress, int error, int errorType, String message) {
            // The error message is logged only. The listener's onDfuError takes no arguments, so
            // neither the message nor the address reaches it.
            LogUtil.info(LogUtil.INSTANCE, "onError: " + message, null, 14);
            DfuProgressListener dfuProgressListener = DfuManager.this.listener;
            if (dfuProgressListener != null) {
                dfuProgressListener.onDfuError();
            }
        }

        @Override
        public final void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            DfuProgressListener dfuProgressListener = DfuManager.this.listener;
            if (dfuProgressListener != null) {
                // percent is passed through unchanged, with no clamping or scaling.
                dfuProgressListener.onDfuProgress(percent);
            }
        }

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
