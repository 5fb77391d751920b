/*
 * Shows and edits the night-light time window of an FL71 device. initData stores the DeviceDetails
 * extra in the view model's navigateEvent, and every later step reads the mac from there.
 * initListeners registers deviceListener for that mac and, if the device is connected, asks it for
 * its device info. Each LightConfig delivered to deviceListener is kept in toastEvent and passed
 * on to the UI thread. showTimePicker opens a picker whose TimeSelectListener merges the picked
 * time with the stored LightConfig and calls sendTimeSettings to write all four time values at
 * once.
 */
package com.norvetix.main.device.fl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.base2.BaseMvvmActivity;
import app.ble.ConnectionListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.VmDataCommandManager;
import app.ble.callback2.Fl71CallbackAdapter;
import app.ble2.BleHelper;
import kotlin.jvm.internal.Intrinsics;
import app.click.DispatchingClickListener;
import app.binding2.NightLightBinding;
import app.device.fl71.NightLightStatusPost;
import app.device.LightConfig;
import app.badge.BlockClickWrapper;
import app.model.DeviceDetails;
import com.lxj.xpopup.core.PopupInfo;
import app.tasks.UiCallbackTask;
import model.TimeLabel;
import app.ble.viewmodel.ConnectViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupDoubleTimeSelect;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class Fl71NightLightActivity extends BaseMvvmActivity<NightLightBinding, ConnectViewModel> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Added in initListeners and removed in onDestroy under the mac taken from navigateEvent.
     */
    public final Fl71CallbackAdapter deviceListener = new Fl71CallbackAdapter() {
        @Override
        @SuppressLint({"DefaultLocale"})
        public final void onNotifyResult(BleDevice bleDevice, String functionCode, LightConfig fl71DeviceInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(fl71DeviceInfoBean, "fl71DeviceInfoBean");
            // toastEvent holds the latest LightConfig. TimeSelectListener reads it back, so a time
            // can only be sent after at least one result has arrived.
            Fl71NightLightActivity.this.getViewModel().toastEvent.setValue(fl71DeviceInfoBean);
            Fl71NightLightActivity.this.runOnUiThread(new UiCallbackTask(Fl71NightLightActivity.this, 5, fl71DeviceInfoBean));
        }
    };

    /**
     * Sends the enable flag and both times in one command, so callers must also pass the half of
     * the window they are not changing. The mac comes from navigateEvent and is null if initData
     * found no details. The VmDataCommandManager instance is created lazily with double-checked
     * locking.
     */
    public static final void sendTimeSettings(Fl71NightLightActivity activity, boolean enable, int startHour, int startMinute, int endHour, int endMinute) {
        if (VmDataCommandManager.instance == null) {
            synchronized (VmDataCommandManager.class) {
                if (VmDataCommandManager.instance == null) {
                    VmDataCommandManager.instance = new VmDataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(VmDataCommandManager.instance);
        DeviceDetails deviceDetails = activity.getViewModel().navigateEvent.getValue();
        VmDataCommandManager.sendVmFourBytes(startHour, startMinute, endHour, endMinute, deviceDetails != null ? deviceDetails.getDeviceMac() : null, new NightLightStatusPost(activity), enable);
    }

    @Override
    public final void initData(Bundle bundle) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // API 33 and later use the typed overload, and older versions use the untyped getter.
        // Anything that is not a DeviceDetails becomes null, which the checkNotNull in
        // initListeners then rejects.
        Serializable extra = Build.VERSION.SDK_INT >= 33 ? intent.getSerializableExtra("deviceDetails", DeviceDetails.class) : intent.getSerializableExtra("deviceDetails");
        DeviceDetails deviceDetails = extra instanceof DeviceDetails ? (DeviceDetails) extra : null;
        getViewModel().getNavigateEvent().setValue(deviceDetails);
        ClickUtils.applySingleDebouncing(getBinding().textEnd, new BlockClickWrapper(6, this));
        ClickUtils.applySingleDebouncing(getBinding().textStart, new DispatchingClickListener(9, this));
    }

    @Override
    public final void initListeners() {
        ConnectionListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
        DeviceDetails value = getViewModel().navigateEvent.getValue();
        String mac = value != null ? value.getDeviceMac() : null;
        // Requires details with a mac. Without them, this checkNotNull throws before any listener
        // is added.
        Intrinsics.checkNotNull(mac);
        ConnectionListenerRegistry.addListener(mac, this.deviceListener);
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails current = getViewModel().navigateEvent.getValue();
        String currentMac = current != null ? current.getDeviceMac() : null;
        bleHelper.getClass();
        // The device-info query is sent only to a connected mac. Otherwise toastEvent stays empty
        // until a result arrives.
        if (BleHelper.isMacConnected(currentMac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails latest = getViewModel().navigateEvent.getValue();
            DataCommandManager.queryDeviceInfo(latest != null ? latest.getDeviceMac() : null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConnectionListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
        DeviceDetails value = getViewModel().navigateEvent.getValue();
        String mac = value != null ? value.getDeviceMac() : null;
        // Uses the same mac key as addListener, so the same listener object is removed.
        Intrinsics.checkNotNull(mac);
        ConnectionListenerRegistry.removeListener(mac, this.deviceListener);
    }

    /**
     * mode 0 edits the start of the window and mode 1 the end, as TimeSelectListener reads it.
     * hour and minute are passed to the popup along with the two lists.
     */
    public final void showTimePicker(int mode, int hour, int minute) {
        ArrayList hourList = new ArrayList<>();
        // Labels are zero-padded to two digits, so 7 becomes "07", and the plain int is kept as
        // the value the listener reads.
        for (int h = 0; h < 24; h++) {
            String padZero = StringsKt.padStart(String.valueOf(h), 2, '0');
            hourList.add(new TimeLabel(padZero, h));
        }
        ArrayList minuteList = new ArrayList<>();
        for (int m = 0; m < 60; m++) {
            String padZero = StringsKt.padStart(String.valueOf(m), 2, '0');
            minuteList.add(new TimeLabel(padZero, m));
        }
        TimeSelectListener timeSelectListener = new TimeSelectListener(mode, this);
        // The popup is attached to the current top activity rather than to this one, and dragging
        // it is turned off.
        Activity topActivity = ActivityUtils.getTopActivity();
        Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
        PopupDoubleTimeSelect popupDoubleTimeSelect = new PopupDoubleTimeSelect(topActivity, hourList, hour, minuteList, minute);
        popupDoubleTimeSelect.setOnClickListener(timeSelectListener);
        PopupInfo popupSettings = new PopupInfo();
        popupSettings.enableDrag = Boolean.FALSE;
        popupDoubleTimeSelect.popupInfo = popupSettings;
        popupDoubleTimeSelect.show();
    }
}
