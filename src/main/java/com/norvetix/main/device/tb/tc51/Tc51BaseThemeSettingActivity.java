/*
 * Shows one check box that mirrors the base's teach voice switch for the device passed under the
 * "deviceDetails" intent extra, and changes that switch over BLE. initData stores the details and
 * wires up the box only when they are present. initListeners then registers bleResultListener for
 * the device's MAC and, if the device is connected, asks for its info so that onEventText can set
 * the box. The lifecycle methods guard on deviceDetails, so a missing extra leaves a screen that
 * does nothing, and onDestroy removes the same listener instance that was added.
 */
package com.norvetix.main.device.tb.tc51;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;

import app.base2.BindingActivity;
import app.device.DeviceSettings;
import app.ble2.BleHelper;
import app.ble.callback2.Tc51CallbackAdapter;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.TbDataCommands;
import app.binding2.BaseThemeSettingBinding;
import app.binding4.ViewExtensionsKt;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.toast.TipToaster;

import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

public final class Tc51BaseThemeSettingActivity extends BindingActivity<BaseThemeSettingBinding> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Null when the intent lacks the extra or carries another type. It is set once in initData and
     * read by every later step.
     */
    public DeviceDetails deviceDetails;

    /**
     * Held in a field so that onDestroy removes exactly the object that initListeners registered.
     */
    public final Tc51CallbackAdapter bleResultListener = new Tc51CallbackAdapter() {
        @Override
        public final void onEventText(BleDevice connectedDevice, String functionCode, DeviceSettings tc51BaseInfoBean) {
            Activity myActivity = ActivityUtils.getTopActivity();
            Activity activity = Tc51BaseThemeSettingActivity.this;
            // only the activity in the foreground handles the result
            if (!Intrinsics.areEqual(myActivity, activity)) {
                return;
            }
            // The box is checked while the base's teach voice is off.
            activity.runOnUiThread(() -> getBinding().themeCheckBox.setChecked(!tc51BaseInfoBean.getTeachVoiceSwitch()));
        }
    };

    @Override
    public final void onDestroy() {
        // Skipped when no details arrived, which matches initListeners registering nothing in that
        // case. Otherwise the MAC must be non-null, or checkNotNull throws.
        super.onDestroy();
        if (this.deviceDetails != null) {
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            DeviceDetails details = this.deviceDetails;
            Intrinsics.checkNotNull(details);
            DeviceSlaveBean deviceSlave = details.getDeviceSlave();
            String mac = deviceSlave != null ? deviceSlave.getMacAddress() : null;
            Intrinsics.checkNotNull(mac);
            BleListenerRegistry2.removeListenerForMac(mac, bleResultListener);
        }
    }

    @Override
    public final void initListeners() {
        // Unlike the theme list screen, this sends the info query only when the MAC is connected.
        // A disconnected device therefore leaves the box unchanged until some later reply reaches
        // onEventText.
        if (deviceDetails != null) {
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            DeviceDetails details = deviceDetails;
            Intrinsics.checkNotNull(details);
            DeviceSlaveBean deviceSlave = details.getDeviceSlave();
            String queryMac = null;
            String mac;
            if (deviceSlave != null) {
                mac = deviceSlave.getMacAddress();
            } else {
                mac = null;
            }
            Intrinsics.checkNotNull(mac);
            BleListenerRegistry2.addListenerForMac(mac, bleResultListener);

            DeviceDetails details1 = this.deviceDetails;
            String mac1;
            DeviceSlaveBean deviceSlave1;
            if (details1 != null && (deviceSlave1 = details1.getDeviceSlave()) != null) {
                mac1 = deviceSlave1.getMacAddress();
            } else {
                mac1 = null;
            }
            if (BleHelper.isMacConnected(mac1)) {
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                DeviceDetails details2 = this.deviceDetails;
                if (details2 != null) {
                    DeviceSlaveBean deviceSlave2 = details2.getDeviceSlave();
                    if (deviceSlave2 != null) {
                        queryMac = deviceSlave2.getMacAddress();
                    }
                }
                DataCommandManager.queryDeviceInfo(queryMac);
            }
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable serializableExtra;
        // On API 33 and later the typed getter is used. On older versions the instanceof check
        // turns a wrongly typed extra into null rather than letting the cast fail.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = (DeviceDetails) (!(extra instanceof DeviceDetails) ? null : extra);
        }
        deviceDetails = (DeviceDetails) serializableExtra;

        if (deviceDetails != null) {
            // The click handler is attached only when details exist, which is why
            // PowerToggleListener can use checkNotNull on deviceDetails.
            ViewExtensionsKt.setClickListener(getBinding().themeCheckBox, new PowerToggleListener());
        }
    }

    private final class PowerToggleListener extends Lambda implements Function1 {
        PowerToggleListener() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((CheckBox) value);
            return Unit.INSTANCE;
        }

        /**
         * Reads the MAC through checkNotNull, so details without a device slave throw here. When
         * connected, the inverse of the box's checked state is sent. This matches onEventText,
         * where a checked box means the switch is off.
         */
        public final void invoke(CheckBox it) {
            DeviceDetails details = Tc51BaseThemeSettingActivity.this.deviceDetails;
            Intrinsics.checkNotNull(details);
            DeviceSlaveBean deviceSlave = details.getDeviceSlave();
            Intrinsics.checkNotNull(deviceSlave);
            String mac = deviceSlave.getMacAddress();
            if (!BleHelper.isMacConnected(mac)) {
                TipToaster.showTipDefault(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));

                // revert the toggle while the device is disconnected
                getBinding().themeCheckBox.setChecked(!getBinding().themeCheckBox.isChecked());
            } else {
                Tc51BaseThemeSettingActivity activity = Tc51BaseThemeSettingActivity.this;
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                boolean enabled = !activity.getBinding().themeCheckBox.isChecked();
                DeviceDetails details1 = activity.deviceDetails;
                String mac1;
                DeviceSlaveBean deviceSlave1;
                if (details1 != null && (deviceSlave1 = details1.getDeviceSlave()) != null) {
                    mac1 = deviceSlave1.getMacAddress();
                } else {
                    mac1 = null;
                }
                // No listener is passed, so this screen learns the new state only if a later
                // device reply reaches bleResultListener.
                TbDataCommands.setFlagWithListener(mac1, null, enabled);
            }
        }
    }
}
