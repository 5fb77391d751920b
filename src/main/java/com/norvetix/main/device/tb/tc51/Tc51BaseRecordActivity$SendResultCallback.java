/*
 * Handles the outcome of the record command that Tc51BaseRecordActivity.sendRecordCommand sends
 * over BLE; that method passes its two flags in through the constructor. Only SendStatus.SUCCESS
 * has an effect. With queryAfterSuccess it re-queries the device through the activity; otherwise
 * it writes the new wakeup type into the settings held by the view model.
 */
package com.norvetix.main.device.tb.tc51;

import kotlin.Unit;

import com.clj.fastble.data.BleDevice;

import kotlin.jvm.internal.Lambda;
import app.device.DeviceSettings;
import app.ble2.SendStatus;

import kotlin.jvm.functions.Function2;

// 蓝牙数据发送回调
public final class Tc51BaseRecordActivity$SendResultCallback extends Lambda implements Function2 {
    public final boolean queryAfterSuccess;

    public final Tc51BaseRecordActivity activity;
    public final int wakeupType;

    public Tc51BaseRecordActivity$SendResultCallback(boolean queryAfterSuccess, Tc51BaseRecordActivity activity, int wakeupType) {
        super(2);
        this.queryAfterSuccess = queryAfterSuccess;
        this.activity = activity;
        this.wakeupType = wakeupType;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        this.invoke((BleDevice) p1, (SendStatus) p2);
        return Unit.INSTANCE;
    }

    public void invoke(BleDevice device, SendStatus status) {
        // Every other status is ignored, including the SEND_FAILURE reported at once when no
        // device is connected. The settings object is changed in place, and no new value is
        // posted.
        if (status == SendStatus.SUCCESS) {
            if (this.queryAfterSuccess) {
                activity.loadDeviceInfo();
            } else {
                DeviceSettings settings = (DeviceSettings) activity.getViewModel().infoLive.getValue();
                if (settings != null) {
                    settings.setWakeupType(this.wakeupType);
                }

            }
        }
    }
}
