/*
 * Send-status callback for each packet sent after an acknowledgement in onGattChange. When a send
 * does not succeed while an upgrade is running, it posts a DeviceUiTask to the main looper after
 * 100 ms.
 */
package com.norvetix.main.ota;

import android.os.Handler;
import android.os.Looper;

import app.ble2.SendStatus;

import com.clj.fastble.data.BleDevice;

import app.toothbrush.control3.DeviceUiTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UpgradeStatusCallback extends Lambda implements Function2 {
    public final OtaUpgrader outer;

    public UpgradeStatusCallback(OtaUpgrader otaUpgrader) {
        super(2);
        this.outer = otaUpgrader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        // A SUCCESS status does nothing, since the next step waits for the device's onGattChange.
        if (sendStatus != SendStatus.SUCCESS) {
            OtaUpgrader upgrader = this.outer;
            // upgrading is read when the status arrives, so a send that fails after the upgrade
            // has ended posts nothing.
            if (upgrader.upgrading) {
                new Handler(Looper.getMainLooper()).postDelayed(new DeviceUiTask(bleDevice, 3, upgrader), 100L);
            }
        }
        return Unit.INSTANCE;
    }
}
