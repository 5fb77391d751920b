package com.norvetix.main.device.pb;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.Objects;

import app.badge.BlockClickWrapper;
import app.base2.BaseMvvmActivity;
import app.binding2.PbScreenSettingBinding;
import app.ble.BleListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.UpgradeCommands;
import app.ble.callback2.Pb51CallbackAdapter;
import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.ble2.SendStatus;
import app.click.DeviceClickListener;
import app.click.DispatchingClickListener;
import app.device.ChargerState;
import app.device.callback.ScreenToggleCallback;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import device.viewmodel.DeviceViewModel;

/**
 * PB51 screen settings (opened from the dashboard with the "deviceDetails" extra): font style,
 * orientation sensing, double-tap display and battery display. The device's charger reports fill
 * the rows (DeviceUpdateTask case 16); each row's popup sends its setting
 * (BlockClickWrapper 19, DispatchingClickListener 22, DeviceClickListener 10), the switch sends the
 * orientation setting here.
 */
public final class Pb51ScreenSettingActivity extends BaseMvvmActivity<PbScreenSettingBinding, DeviceViewModel> {
    /** Read by the dispatch cases that name this screen. */
    public static final int DEFAULT_FLAG_UNUSED = 0;

    /** Orientation-sensing switch command (after font style 0x0807, before double tap 0x0809). */
    private static final int CMD_DIRECTION_SENSE = 0x0808;

    public final Pb51CallbackAdapter chargerListener = new Pb51CallbackAdapter() {
        @Override
        public void onDataResult(String cmd, ChargerState state) {
            Pb51ScreenSettingActivity activity = Pb51ScreenSettingActivity.this;
            if (!Objects.equals(ActivityUtils.getTopActivity(), activity)) {
                return;
            }
            activity.getViewModel().chargerLive.setValue(state);
            activity.runOnUiThread(new DeviceUpdateTask(activity, 16, state));
        }
    };

    public String mac() {
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        return details != null ? details.getDeviceMac() : null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable extra = Build.VERSION.SDK_INT >= 33
                ? intent.getSerializableExtra("deviceDetails", DeviceDetails.class)
                : intent.getSerializableExtra("deviceDetails");
        getViewModel().deviceDetails.setValue(extra instanceof DeviceDetails ? (DeviceDetails) extra : null);
        // The rows open the popups of the values they show: battery display (titleText), double tap (subtitleText), font style (valueText).
        getBinding().firstLayout.setOnClickListener(new DeviceClickListener(this, 10));
        getBinding().secondLayout.setOnClickListener(new DispatchingClickListener(22, this));
        getBinding().thirdLayout.setOnClickListener(new BlockClickWrapper(19, this));
        getBinding().switchControl.setOnClickListener(v -> sendDirectionSense(getBinding().switchControl.isChecked()));
    }

    /** Sends the orientation-sensing switch; a failed send shows the fail tip and restores the switch. */
    public final void sendDirectionSense(boolean open) {
        BleDevice device = BleHelper.getConnectedDevice(mac());
        ScreenToggleCallback callback = new ScreenToggleCallback(this, open);
        if (device == null) {
            callback.invoke(null, SendStatus.SEND_FAILURE);
            getBinding().switchControl.setChecked(!open);
            return;
        }
        byte[] cmd = new byte[8];
        cmd[0] = (byte) 0xAA;
        cmd[1] = (byte) (CMD_DIRECTION_SENSE >> 8);
        cmd[2] = (byte) CMD_DIRECTION_SENSE;
        cmd[3] = 0;
        cmd[4] = 0;
        cmd[5] = 1;
        cmd[6] = (byte) (open ? 1 : 0);
        cmd[7] = (byte) UpgradeCommands.checksum(8, cmd);
        BleHelper.SingletonHolder.INSTANCE.send(1, device, cmd, callback);
    }

    @Override
    public final void initListeners() {
        String mac = mac();
        Objects.requireNonNull(BleListenerRegistry.getInstance());
        Objects.requireNonNull(mac);
        BleListenerRegistry.addListener(mac, chargerListener);
        // The current settings come with the device's next charger report.
        if (BleHelper.isMacConnected(mac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            DataCommandManager.queryDeviceInfo(mac);
        } else {
            TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.ble_disconnect));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        String mac = mac();
        if (mac != null) {
            BleListenerRegistry.removeListener(mac, chargerListener);
        }
    }
}
