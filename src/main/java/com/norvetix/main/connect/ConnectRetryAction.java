/*
 * Runs as the delayed step that scheduleConnect hands to ConnectTimers with a 1000 ms delay. On
 * its first run it sets the activity's connectAttempted flag, queries public data for the device
 * MAC and schedules a new instance. On a later run it falls back by cached device name: LFTB01-SE
 * opens the TB31 information screen, and LFHD shows the failure state. Other names leave the
 * screen waiting on the connect time-out.
 */
package com.norvetix.main.connect;

import app.ble.TbDataCommands;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity;
import com.tencent.mmkv.MMKV;

import app.device.callbacks3.PlaceholderRunnable;

import cache.DeviceCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;


public final class ConnectRetryAction extends Lambda implements Function0 {
    public final ConnectingActivity activity;
    public final BleDevice device;

    public ConnectRetryAction(BleDevice bleDevice, ConnectingActivity connectingActivity) {
        super(0);
        this.activity = connectingActivity;
        this.device = bleDevice;
    }

    @Override
    public final Object invoke() {
        if (!this.activity.connectAttempted) {
            this.activity.connectAttempted = true;
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            BleDevice bleDevice = this.device;
            // A null device sends a null MAC to the query.
            app.ble.DataCommandManager.queryPublicData(bleDevice == null ? null : bleDevice.getMac());
            this.activity.scheduleConnect(this.device);
            return Unit.INSTANCE;
        }
        String deviceName = DeviceCache.deviceName;
        // The match is case-sensitive. The model values written here use the same MMKV keys as
        // onGattResult.
        if (deviceName != null && StringsKt.contains(deviceName, "LFTB01-SE", false)) {
            MMKV.defaultMMKV().encode("device_model", "2");
            MMKV.defaultMMKV().encode("device_model_id", "TB31");
            this.activity.runOnUiThread(new PlaceholderRunnable(0));
            TbInformationAddActivity.Navigator.start(this.activity, "", "TB31", 1, this.activity.mac);
            this.activity.finish();
        } else {
            String cachedName = DeviceCache.deviceName;
            if (cachedName != null && StringsKt.contains(cachedName, "LFHD", false)) {
                // The time-out is cancelled first so it cannot show the failure state a second
                // time.
                this.activity.cancelConnectTimeout();
                this.activity.showFailure();
            }
        }
        return Unit.INSTANCE;
    }
}
