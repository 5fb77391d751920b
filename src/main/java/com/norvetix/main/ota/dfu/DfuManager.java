package com.norvetix.main.ota.dfu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalberex.norvetix.R;

import java.io.File;

import m6.m_2;
import m6.o_2;
import m6.p_2;

import kotlin.jvm.internal.Intrinsics;
import app.log.LogUtil;
import app.toast.TipToaster;

/**
 * Starts a firmware update through DfuService and relays progress, completion and errors to one
 * DfuProgressListener.
 */
public final class DfuManager {
    public o_2 dfuController;
    @SuppressLint("StaticFieldLeak")
    public static volatile DfuManager instance;

    public DfuProgressListener listener;

    public final void register(DfuOtaActivity dfuOtaActivity) {
        Intrinsics.checkNotNullParameter(dfuOtaActivity, "context");
        // Registration happens only while p_2.a is null, so repeated calls do not register a
        // second time. It uses the LocalBroadcastManager of the activity passed on the first call
        // and listens only for progress and error actions.
        if (p_2.a == null) {
            p_2.a = new p_2.a_2();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dfu.broadcast.BROADCAST_PROGRESS");
            intentFilter.addAction("com.dfu.broadcast.BROADCAST_ERROR");
            LocalBroadcastManager.getInstance(dfuOtaActivity).registerReceiver(p_2.a, intentFilter);
        }
        // Runs on every call, so the most recent register() decides which dfuCallback receives
        // events.
        p_2.a.b = this.dfuCallback;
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
            this.dfuController = new o_2(dfuOtaActivity);
            return;
        }
        TipToaster.Companion.showTipRes(R.string.file_null);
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
    public final m_2 dfuCallback = new m_2() {

        @Override
        public final void d(String deviceAddress, String message) {
            // The error message is logged only. The listener's onDfuError takes no arguments, so
            // neither the message nor the address reaches it.
            LogUtil.info(LogUtil.INSTANCE, "onError: " + message, null, 14);
            DfuProgressListener dfuProgressListener = DfuManager.this.listener;
            if (dfuProgressListener != null) {
                dfuProgressListener.onDfuError();
            }
        }

        @Override
        public final void j(String deviceAddress, int percent) {
            DfuProgressListener dfuProgressListener = DfuManager.this.listener;
            if (dfuProgressListener != null) {
                // percent is passed through unchanged, with no clamping or scaling.
                dfuProgressListener.onDfuProgress(percent);
            }
        }

        @Override
        public final void i(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDeviceConnected: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void h(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDeviceDisconnecting: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void k(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDfuCompleted: ".concat(deviceAddress), null, 14);
            DfuProgressListener dfuProgressListener = DfuManager.this.listener;
            if (dfuProgressListener != null) {
                dfuProgressListener.onDfuComplete();
            }
        }

        @Override
        public final void f(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDfuAborted: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void c(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDeviceDisconnected: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void e(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onEnablingDfuMode: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void g(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onFirmwareValidating: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void b(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDfuProcessStarted: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void l(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDfuProcessStarting: ".concat(deviceAddress), null, 14);
        }

        @Override
        public final void a(String deviceAddress) {
            LogUtil.info(LogUtil.INSTANCE, "onDeviceConnecting: ".concat(deviceAddress), null, 14);
        }
    };
}
