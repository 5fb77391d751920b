/*
 * Shows the settings of a Tc51 device described by the DeviceDetails from the intent, and writes
 * changes to it over BLE. Every device operation first takes the MAC address from the device slave
 * in chartLive. initListeners registers bleResultListener for that MAC and then asks for the
 * device info. Replies in onEventText fill summaryLive, and InfoChangeObserver matches incoming
 * Theme entries against the ids in that summary to label the rows. sendTbCommand re-queries the
 * info after a successful send, and onDestroy unregisters the same listener instance for the same
 * MAC.
 */
package com.norvetix.main.device.tb.tc51;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.device.DeviceSettings;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.ble.callback2.Tc51CallbackAdapter;
import app.toothbrush.control3.ThemeActivityClickListener;
import app.toothbrush.control3.ThemeRemindClickListener;
import app.toothbrush.control3.ViewClickDispatcher;
import app.ble.BleListenerRegistry2;
import app.ble.UpgradeLogHelper;
import app.ble.DataCommandManager;
import app.ble.TbDataCommands;
import app.control.ui.ControlStateRunnable;
import app.binding2.BaseThemeBinding;
import app.click.DeviceClickListener;
import app.binding4.ViewExtensionsKt;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.model.Theme;
import app.ui.listeners.FunctionObserver;
import app.toothbrush.control2.UiTaskRunnable;
import app.toast.TipToaster;
import app.viewmodel2.ChartViewModel;
import app.badge.BlockClickWrapper;

import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

public final class Tc51BaseThemeActivity extends BaseMvvmActivity<BaseThemeBinding, ChartViewModel> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Held in a field so that onDestroy removes exactly the object that initListeners added for
     * the MAC.
     */
    public final Tc51CallbackAdapter bleResultListener = new Tc51CallbackAdapter() {
        @Override
        public final void onEventText(BleDevice connectedDevice, String functionCode, DeviceSettings tc51BaseInfoBean) {
            Activity myActivity = ActivityUtils.getTopActivity();
            Tc51BaseThemeActivity activity = Tc51BaseThemeActivity.this;
            // only the activity in the foreground handles the result
            if (!Intrinsics.areEqual(myActivity, activity)) {
                return;
            }
            // The summary is stored before the UI task is posted because InfoChangeObserver labels
            // rows by comparing incoming themes against this stored value.
            activity.getViewModel().summaryLive.setValue(tc51BaseInfoBean);
            activity.runOnUiThread(new UiTaskRunnable(activity, 8, tc51BaseInfoBean));
        }

        @Override
        public final void onEventCode(int errorCode) {
            Tc51BaseThemeActivity activity = Tc51BaseThemeActivity.this;
            // Unlike onEventText, this has no foreground check, so the error code is posted to the
            // UI thread even when another activity is on top.
            activity.runOnUiThread(new ControlStateRunnable(activity, errorCode, 5));
        }
    };

    /**
     * Asks the device for its current settings. The DataCommandManager singleton is created lazily
     * with double-checked locking, but queryDeviceInfo itself is called statically. The MAC is
     * null when chartLive has no details or no device slave, and it is passed on as is. Unlike
     * sendTbCommand, this method makes no connection check.
     */
    public final void queryBaseInfo() {
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails details = getViewModel().chartLive.getValue();
        String mac;
        DeviceSlaveBean deviceSlave;
        if (details != null && (deviceSlave = details.getDeviceSlave()) != null) {
            mac = deviceSlave.getMacAddress();
        } else {
            mac = null;
        }
        DataCommandManager.queryDeviceInfo(mac);
    }

    /**
     * Writes themeType to the device as an 8-byte frame, but only when the MAC from chartLive is
     * connected; otherwise it returns silently and shows no tip. The outcome reaches
     * SendResultCallback: on success the info is queried again so the screen can show the new
     * value, and any other status shows the fail text.
     */
    public final void sendTbCommand(int themeType) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = getViewModel().chartLive.getValue();
        String mac;
        DeviceSlaveBean deviceSlave;
        if (details != null && (deviceSlave = details.getDeviceSlave()) != null) {
            mac = deviceSlave.getMacAddress();
        } else {
            mac = null;
        }
        if (BleHelper.isMacConnected(mac)) {
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            DeviceDetails details1 = getViewModel().chartLive.getValue();
            String mac1;
            DeviceSlaveBean deviceSlave1;
            if (details1 != null && (deviceSlave1 = details1.getDeviceSlave()) != null) {
                mac1 = deviceSlave1.getMacAddress();
            } else {
                mac1 = null;
            }
            SendResultCallback callback = new SendResultCallback();
            BleDevice device = BleHelper.getConnectedDevice(mac1);
            // If no connected BleDevice is found for the MAC, the callback runs at once with
            // SEND_FAILURE. Nothing is sent, but the user still sees the fail tip.
            if (device == null) {
                callback.invoke(device, SendStatus.SEND_FAILURE);
                return;
            }
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            // command frame: header bytes, theme value, checksum over the frame
            byte[] command = new byte[8];
            command[0] = (byte) 170;
            command[1] = (byte) 2;
            command[2] = (byte) 690;
            command[3] = 0;
            command[4] = 0;
            command[5] = 1;
            // The cast keeps only the low 8 bits: themeType 3 is sent as 0x03, while 256 would be
            // sent as 0.
            command[6] = (byte) themeType;
            // xorChecksum receives the array before index 7 is set, so that slot is still 0 while
            // the checksum is computed.
            command[7] = (byte) TbDataCommands.xorChecksum(8, command);
            UpgradeLogHelper.appendLog(command, new StringBuilder("TbDataCommandManager + tbData---"), LogUtil.INSTANCE, null, null, 14);
            bleHelper.send(1, device, command, callback);
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters bleResultListener under the MAC it was registered with. checkNotNull throws
        // if chartLive no longer holds a device slave with a MAC, so the details must stay in
        // place for the activity's whole life.
        super.onDestroy();

        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails device = getViewModel().chartLive.getValue();
        DeviceSlaveBean deviceSlave;
        String mac;
        if (device != null && (deviceSlave = device.getDeviceSlave()) != null) {
            mac = deviceSlave.getMacAddress();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.removeListenerForMac(mac, bleResultListener);
    }

    @Override
    public final void onRestart() {
        // onRestart runs when this activity comes back from the stopped state, for example on
        // return from Tc51BaseThemeSettingActivity. Reading the settings again shows any change
        // made there.
        super.onRestart();

        queryBaseInfo();
    }

    @Override
    public final void initListeners() {
        // The listener is registered before queryBaseInfo so that it is already in place when the
        // reply comes. A missing MAC makes checkNotNull throw, so chartLive must already hold the
        // device details when this runs.
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails device = getViewModel().chartLive.getValue();
        DeviceSlaveBean deviceSlave;
        String mac;
        if (device != null && (deviceSlave = device.getDeviceSlave()) != null) {
            mac = deviceSlave.getMacAddress();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.addListenerForMac(mac, bleResultListener);

        LiveData itemLive = getViewModel().itemLive;
        // The observer is bound to this activity's lifecycle, so Theme values from itemLive are
        // delivered only while it is started, and the observer is dropped when it is destroyed.
        itemLive.observe(this, new FunctionObserver(new InfoChangeObserver(), 20));

        queryBaseInfo();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable serializableExtra;
        // On API 33 and later the typed getSerializableExtra is used. On older versions the
        // instanceof check turns an extra of any other type into null instead of throwing a
        // ClassCastException.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = (DeviceDetails) (!(extra instanceof DeviceDetails) ? null : extra);
        }
        DeviceDetails details = (DeviceDetails) serializableExtra;
        getViewModel().getChart().setValue(details);

        getBinding().titleBar.getLlBackLayer().setOnClickListener(new ThemeActivityClickListener(this, 0));

        // The settings icon is not debounced, unlike the rows below; the check box isn't either.
        ViewExtensionsKt.setClickListener(getBinding().titleBar.getRightImView(), new OpenSettingsClickListener());
        // applySingleDebouncing ignores repeated clicks that follow too quickly on the same view,
        // so a double tap acts only once.
        ClickUtils.applySingleDebouncing(getBinding().layoutBottom, new ThemeRemindClickListener(this, 0));

        ClickUtils.applySingleDebouncing(getBinding().layoutTop, new BlockClickWrapper(29, this));
        ClickUtils.applySingleDebouncing(getBinding().layoutMiddle, new ViewClickDispatcher(2, this));
        ClickUtils.applySingleDebouncing(getBinding().tvItem5, new DeviceClickListener(this, 20));

        ClickUtils.applySingleDebouncing(getBinding().tvItem1, new ThemeActivityClickListener(this, 1));
        ClickUtils.applySingleDebouncing(getBinding().tvItem3, new ThemeRemindClickListener(this, 1));

        ViewExtensionsKt.setClickListener(getBinding().checkAll, new PowerToggleListener());
    }

    /**
     * Receives the BleDevice, which is null when sendTbCommand found none, and a SendStatus. Only
     * SUCCESS leads to a fresh query; every other status shows the fail tip.
     */
    private final class SendResultCallback extends Lambda implements Function2 {
        SendResultCallback() {
            super(2);
        }

        @Override
        public final Object invoke(Object device, Object result) {
            SendStatus status = (SendStatus) result;
            Tc51BaseThemeActivity activity = Tc51BaseThemeActivity.this;
            if (status == SendStatus.SUCCESS) {
                activity.queryBaseInfo();
            } else {
                TipToaster.INSTANCE.showTipText(activity.getString(R.string.fail));
            }
            return Unit.INSTANCE;
        }
    }

    private final class InfoChangeObserver extends Lambda implements Function1 {
        InfoChangeObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            invoke((Theme) value);
            return Unit.INSTANCE;
        }

        /**
         * Compares one Theme's code with three ids in the latest summary and writes its name into
         * each matching row. For example, with themeCode 4, partitionId 4, countdownId 7 and
         * interestId 4, tvItem6 and tvItem4 get the name and tvItem2 is left as it was. A null
         * Theme is ignored, and nothing is written before the first summary arrives.
         */
        public final void invoke(Theme setting) {
            if (setting != null) {
                Tc51BaseThemeActivity activity = Tc51BaseThemeActivity.this;

                DeviceSettings summary = activity.getViewModel().summaryLive.getValue();
                if (summary != null && setting.getThemeCode() == summary.getPartitionId()) {
                    activity.getBinding().tvItem6.setText(setting.getThemeName());
                }

                DeviceSettings summary1 = activity.getViewModel().summaryLive.getValue();
                if (summary1 != null && setting.getThemeCode() == summary1.getCountdownId()) {
                    activity.getBinding().tvItem2.setText(setting.getThemeName());
                }

                DeviceSettings summary2 = activity.getViewModel().summaryLive.getValue();
                if (summary2 != null && setting.getThemeCode() == summary2.getInterestId()) {
                    activity.getBinding().tvItem4.setText(setting.getThemeName());
                }
            }
        }
    }

    private final class OpenSettingsClickListener extends Lambda implements Function1 {
        OpenSettingsClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((AppCompatImageView) value);
            return Unit.INSTANCE;
        }

        /**
         * Opens the settings screen only when the device is connected. The current DeviceDetails
         * are passed under the "deviceDetails" key, which Tc51BaseThemeSettingActivity.initData
         * reads back.
         */
        public final void invoke(AppCompatImageView it) {
            Tc51BaseThemeActivity activity = Tc51BaseThemeActivity.this;
            DeviceDetails details = activity.getViewModel().chartLive.getValue();
            DeviceSlaveBean deviceSlave;
            String mac;
            if (details != null && (deviceSlave = details.getDeviceSlave()) != null) {
                mac = deviceSlave.getMacAddress();
            } else {
                mac = null;
            }
            if (!BleHelper.isMacConnected(mac)) {
                TipToaster.INSTANCE.showTip(R.string.ble_disconnect);
            } else {
                DeviceDetails current = activity.getViewModel().chartLive.getValue();
                Intrinsics.checkNotNull(current);
                Intent intent = new Intent(activity, Tc51BaseThemeSettingActivity.class);
                intent.putExtra("deviceDetails", current);
                activity.startActivity(intent);
            }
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
         * A null or empty MAC ends the click with no tip and without flipping the box back. When
         * connected, the inverse of the box's checked state is sent through setFlagWithListener.
         */
        public final void invoke(CheckBox it) {
            Tc51BaseThemeActivity activity = Tc51BaseThemeActivity.this;
            DeviceDetails details = activity.getViewModel().chartLive.getValue();
            String mac;
            DeviceSlaveBean deviceSlave;
            if (details != null && (deviceSlave = details.getDeviceSlave()) != null) {
                mac = deviceSlave.getMacAddress();
            } else {
                mac = null;
            }
            if (mac != null && mac.length() != 0) {
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipDefault(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));

                    // revert the toggle while the device is disconnected
                    activity.getBinding().checkAll.setChecked(!activity.getBinding().checkAll.isChecked());
                } else {
                    boolean enabled = !activity.getBinding().checkAll.isChecked();
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    DeviceDetails details1 = activity.getViewModel().chartLive.getValue();
                    String mac1;
                    DeviceSlaveBean deviceSlave1;
                    if (details1 != null && (deviceSlave1 = details1.getDeviceSlave()) != null) {
                        mac1 = deviceSlave1.getMacAddress();
                    } else {
                        mac1 = null;
                    }
                    // The second argument is null, so no completion listener is handed over here
                    // and this screen gets no direct result for the toggle.
                    TbDataCommands.setFlagWithListener(mac1, null, enabled);
                }
            }
        }
    }
}
