/*
 * Shows one checkbox for a TC51 device and sends its state to the device as a flag over BLE. The
 * device details come from the intent in initData. initListeners registers bleCallback for the
 * device MAC and, if that MAC is connected, queries device info, whose reply reaches bleCallback.
 * While this screen is the top activity, that reply is applied to the views on the UI thread.
 * onDestroy removes the callback. Each of these steps is skipped when no device details were
 * stored.
 */
package com.norvetix.main.device.tb.tc51;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;

import app.base2.BindingActivity;
import app.device.DeviceSettings;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.ble.callback2.Tc51CallbackAdapter;
import app.binding2.ActivityTc51BaseWallpaperSettingBinding;
import app.binding4.ViewExtensionsKt;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.toothbrush.control2.UiTaskRunnable;
import app.toast.TipToaster;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Tc51BaseWallpaperSettingActivity extends BindingActivity<ActivityTc51BaseWallpaperSettingBinding> {
    /**
     * Constant 0, read by the wallpaper list screen before it starts this one.
     */
    public static final int initialValue;
    /**
     * Null when the intent carries no DeviceDetails extra. The listener setup, the teardown and
     * the checkbox all depend on it being set.
     */
    public DeviceDetails deviceDetails;
    /**
     * Only the activity in the foreground applies device info. It hands the settings to a
     * UI-thread task along with this activity.
     */
    public final Tc51CallbackAdapter bleCallback = new Tc51CallbackAdapter() {
        @Override
        public final void onEventText(BleDevice device, String functionCode, DeviceSettings tc51BaseInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(tc51BaseInfoBean, "tc51BaseInfoBean");
            Activity topActivity = ActivityUtils.getTopActivity();
            Activity activity = Tc51BaseWallpaperSettingActivity.this;
            // Only the screen in the foreground reacts to device info
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            activity.runOnUiThread(new UiTaskRunnable(activity, 9, tc51BaseInfoBean));
        }
    };

    static {
        initialValue = 0;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.deviceDetails != null) {
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            DeviceDetails deviceDetails = this.deviceDetails;
            Intrinsics.checkNotNull(deviceDetails);
            DeviceSlaveBean deviceSlave = deviceDetails.getDeviceSlave();
            String deviceMac = deviceSlave != null ? deviceSlave.getMacAddress() : null;
            Intrinsics.checkNotNull(deviceMac);
            BleListenerRegistry2.removeListenerForMac(deviceMac, this.bleCallback);
        }
    }

    @Override
    public final void initListeners() {
        if (this.deviceDetails != null) {
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            DeviceDetails deviceDetails = this.deviceDetails;
            Intrinsics.checkNotNull(deviceDetails);
            DeviceSlaveBean deviceSlave = deviceDetails.getDeviceSlave();
            String macAddress = null;
            String listenerMac;
            if (deviceSlave != null) {
                listenerMac = deviceSlave.getMacAddress();
            } else {
                listenerMac = null;
            }
            Intrinsics.checkNotNull(listenerMac);
            BleListenerRegistry2.addListenerForMac(listenerMac, this.bleCallback);
            DeviceDetails deviceDetails2 = this.deviceDetails;
            String currentMac;
            DeviceSlaveBean deviceSlave2;
            if (deviceDetails2 != null && (deviceSlave2 = deviceDetails2.getDeviceSlave()) != null) {
                currentMac = deviceSlave2.getMacAddress();
            } else {
                currentMac = null;
            }
            // A null MAC is passed to isMacConnected unchanged when the slave is missing.
            if (BleHelper.isMacConnected(currentMac)) {
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                DeviceDetails deviceDetails3 = this.deviceDetails;
                if (deviceDetails3 != null) {
                    DeviceSlaveBean deviceSlave3 = deviceDetails3.getDeviceSlave();
                    if (deviceSlave3 != null) {
                        macAddress = deviceSlave3.getMacAddress();
                    }
                }
                DataCommandManager.queryDeviceInfo(macAddress);
            }
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = !(extra instanceof DeviceDetails) ? null : extra;
        }
        this.deviceDetails = (DeviceDetails) serializableExtra;
        if (this.deviceDetails != null) {
            ActivityTc51BaseWallpaperSettingBinding binding = getBinding();
            // On click, a disconnected device gets a tip and the checkbox reverted. A connected
            // device receives the checkbox state as a flag for its MAC.
            final class SwitchClick extends Lambda implements Function1 {
                public SwitchClick() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    Intrinsics.checkNotNullParameter((CheckBox) obj, "it");
                    DeviceDetails deviceDetails = Tc51BaseWallpaperSettingActivity.this.deviceDetails;
                    Intrinsics.checkNotNull(deviceDetails);
                    DeviceSlaveBean deviceSlave = deviceDetails.getDeviceSlave();
                    // Unlike the list screen, a missing slave throws here instead of silently
                    // doing nothing.
                    Intrinsics.checkNotNull(deviceSlave);
                    String macAddress = deviceSlave.getMacAddress();
                    if (!BleHelper.isMacConnected(macAddress)) {
                        TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        // Undo the toggle while the device is disconnected
                        Tc51BaseWallpaperSettingActivity.this.getBinding().checkBox
                                .setChecked(!Tc51BaseWallpaperSettingActivity.this.getBinding().checkBox.isChecked());
                    } else {
                        Tc51BaseWallpaperSettingActivity activity = Tc51BaseWallpaperSettingActivity.this;
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        // The state read here is sent unchanged to TbDataCommands.setFlag for this
                        // device's MAC.
                        boolean isChecked = activity.getBinding().checkBox.isChecked();
                        DeviceDetails deviceDetails2 = activity.deviceDetails;
                        String deviceMac;
                        DeviceSlaveBean deviceSlave2;
                        if (deviceDetails2 != null && (deviceSlave2 = deviceDetails2.getDeviceSlave()) != null) {
                            deviceMac = deviceSlave2.getMacAddress();
                        } else {
                            deviceMac = null;
                        }
                        TbDataCommands.setFlag(deviceMac, isChecked);
                    }
                    return Unit.INSTANCE;
                }
            }
            SwitchClick switchClick = new SwitchClick();
            ViewExtensionsKt.setClickListener(binding.checkBox, switchClick);
        }
    }
}
