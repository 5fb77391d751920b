/*
 * Provides a settings screen for an MM61 device with an on/off checkbox and two wheel pickers. One
 * picker chooses a sensing distance of 30, 50 or 80; the other chooses a time from 5 to 60
 * seconds. initListeners registers bleListener under the MAC in deviceLiveData and queries the
 * device info, and onDestroy removes the listener under the same MAC. Incoming status is stored in
 * statusLiveData, which sets each picker's starting position. That status is applied to the views
 * only while this screen is on top. Each control first checks that the MAC is connected and shows
 * a disconnect tip if it is not.
 */
package com.norvetix.main.device.mm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ble.ChecksumUtil;
import app.ble.DataCommandManager;
import app.ble.EventListenerRegistry;
import app.ble.callback2.Mm61CallbackAdapter;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.base2.BaseMvvmActivity;
import app.binding2.ActivityMm61UsefulOptionBinding;
import app.log.LogUtil;
import app.device.LampState;
import app.device.callbacks.UiStateTask;
import app.device.callbacks2.BleStatusCallback;
import app.device.callbacks2.BrushTimeSelectListener;
import app.device.callbacks2.CheckedChangeHandler;
import app.device.callbacks2.DurationSelectListener;
import app.model.DeviceDetails;
import ui.attrs.UiUpdateTask;
import app.toast.TipToaster;
import device.mm61.viewmodel.StatusViewModel;

import kotlin.Unit;


import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.zalberex.norvetix.R;

import app.binding4.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import com.lxj.xpopup.core.PopupInfo;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class MM61PracticalActivity extends BaseMvvmActivity<ActivityMm61UsefulOptionBinding, StatusViewModel> {
    public static final int NO_FLAG = 0;

    // 刷新同步UI
    public final void refreshDeviceState() {
        // Does nothing when there are no details or the MAC is not connected; otherwise it sends a
        // device info query for that MAC.
        DeviceDetails deviceDetails = getViewModel().deviceLiveData.getValue();
        String mac = deviceDetails != null ? deviceDetails.getMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            // The shared command manager is created lazily with double-checked locking.
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Objects.requireNonNull(DataCommandManager.instance);
            DeviceDetails current = getViewModel().deviceLiveData.getValue();
            DataCommandManager.queryDeviceInfo(current != null ? current.getMac() : null);
        }
    }

    /**
     * Registered per MAC in initListeners and removed in onDestroy.
     */
    public final Mm61CallbackAdapter bleListener = new Mm61CallbackAdapter() {
        @SuppressLint("SetTextI18n")
        @Override
        public final void onWriteResult(final BleDevice device, final String functionCode, final LampState mm61DeviceInfoBean) {
            // The status is stored even when another screen is on top, so pickers opened later
            // start from the latest values. Only the view update is skipped.
            getViewModel().statusLiveData.setValue(mm61DeviceInfoBean);
            final Activity topActivity = ActivityUtils.getTopActivity();
            if (!Objects.equals(topActivity, MM61PracticalActivity.this)) {
                return;
            }
            runOnUiThread(new UiUpdateTask(MM61PracticalActivity.this,14,mm61DeviceInfoBean));
        }

        @Override
        public final void onWriteState(boolean connected) {
            // Connection changes are posted to the UI thread no matter which screen is on top.
            runOnUiThread(new UiStateTask(MM61PracticalActivity.this, 1, connected));
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Objects.requireNonNull(EventListenerRegistry.getInstance());
        DeviceDetails deviceDetails = getViewModel().deviceLiveData.getValue();
        String mac = deviceDetails != null ? deviceDetails.getMac() : null;
        // Throws if the details no longer hold a MAC, because removal needs the MAC that was used
        // to register.
        Objects.requireNonNull(mac);
        EventListenerRegistry.removeListenerForMac(mac, bleListener);
    }


    @Override
    public final void initListeners() {
        Objects.requireNonNull(EventListenerRegistry.getInstance());
        DeviceDetails deviceDetails = getViewModel().deviceLiveData.getValue();
        String mac = deviceDetails != null ? deviceDetails.getMac() : null;
        Objects.requireNonNull(mac);
        // Registering comes before refreshDeviceState sends its query.
        EventListenerRegistry.addListenerForMac(mac, bleListener);
        refreshDeviceState();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        //获取参数
        DeviceDetails deviceDetails = null;
        Intent intent = getIntent();

        // API 33 added the typed getSerializableExtra. Older versions use the untyped call plus a
        // type check, which yields null for a missing or wrong-typed extra.
        if (Build.VERSION.SDK_INT >= 33) {
            Object serializableExtra =
                    intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
            deviceDetails = (DeviceDetails) serializableExtra;
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("deviceDetails");
            deviceDetails = (serializableExtra instanceof DeviceDetails) ? (DeviceDetails) serializableExtra : null;
        }

        getViewModel().getStateLiveData().setValue(deviceDetails);

        // The box has both a change handler and a click handler; the click handler below sends the
        // new state.
        getBinding().checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(0, this));
        ViewExtensionsKt.setOnClick(getBinding().checkBox, new Function1() {
            public final Object invoke(Object obj) {
                final CheckBox checkBox = (CheckBox) obj;
                BleHelper helper = BleHelper.Holder.INSTANCE;
                DeviceDetails details = getViewModel().deviceLiveData.getValue();
                String mac = details != null ? details.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    // The click has already toggled the box, so it is flipped back to show that
                    // the device state did not change.
                    getBinding().checkBox.setChecked(!getBinding().checkBox.isChecked());
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return Unit.INSTANCE;
                } else {
                    // The box's new checked state becomes 1 or 0 for the frame.
                    int isChecked = getBinding().checkBox.isChecked() ? 1 : 0;
                    if (ChecksumUtil.instance == null) {
                        synchronized (ChecksumUtil.class) {
                            if (ChecksumUtil.instance == null) {
                                ChecksumUtil.instance = new ChecksumUtil();
                            }
                        }
                    }
                    Objects.requireNonNull(ChecksumUtil.instance);
                    DeviceDetails current = getViewModel().deviceLiveData.getValue();
                    String currentMac = current != null ? current.getMac() : null;
                    final BleStatusCallback listener = new BleStatusCallback(MM61PracticalActivity.this);

                    BleDevice device = BleHelper.getConnectedDevice(currentMac);
                    // When no connected device object exists, the callback receives SEND_FAILURE
                    // directly and nothing is sent.
                    if (device == null) {
                        listener.invoke(device, SendStatus.SEND_FAILURE);
                        return Unit.INSTANCE;
                    }

                    // 组装命令帧，最后一位为校验和
                    byte[] bytes = new byte[8];
                    bytes[0] = (byte) 170;
                    bytes[1] = (byte)4;
                    bytes[2] = (byte) 1032;
                    bytes[3] = 0;
                    bytes[4] = 0;
                    bytes[5] = (byte) 1;
                    // This is the only byte that depends on the checkbox.
                    bytes[6] = (byte) isChecked;
                    bytes[7] = (byte)ChecksumUtil.checksum(8, bytes);

                    LogUtil.logBytes(bytes, new StringBuilder("VmData: "), "LfDataCommandManager");

                    // The outcome of the send is reported to BleStatusCallback.
                    helper.send(46, device, bytes, listener);
                    return Unit.INSTANCE;
                }
            }
        });

        //感应距离
        ViewExtensionsKt.setOnClick(getBinding().layoutTop, new Function1() {
            public final Object invoke(Object obj) {

                ConstraintLayout constraintLayout = (ConstraintLayout) obj;
                DeviceDetails details = getViewModel().deviceLiveData.getValue();
                String mac = details != null ? details.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return Unit.INSTANCE;
                } else {
                    final ArrayList<String> list = new ArrayList<>();
                    // Labels and values share positions, so for example index 1 pairs the 50 label
                    // with the value 50.
                    final List<Integer> distanceList = CollectionsKt.listOf(new Integer[]{30,50,80});
                    list.add(getString(R.string.sensor_distance_30));
                    list.add(getString(R.string.sensor_distance_50));
                    list.add(getString(R.string.sensor_distance_80));

                    int defaultPosition  = 0;//默认0，
                    LampState value = getViewModel().statusLiveData.getValue();
                    // Until a status arrives, 80 is assumed, which selects the last entry.
                    int distanceNum = value != null ? value.getRadarDistance() : 80;//默认80

                    // A stored distance other than 30, 50 or 80 leaves the picker at position 0.
                    switch (distanceNum) {
                        case 30:
                            defaultPosition = 0;
                            break;
                        case 50:
                            defaultPosition = 1;
                            break;
                        case 80:
                            defaultPosition = 2;
                            break;
                        default:
                            break;
                    }

                    String defaultString = list.get(defaultPosition);
                    // The listener is given both lists, matched by position.
                    final BrushTimeSelectListener listener = new BrushTimeSelectListener(MM61PracticalActivity.this,
                            list,  distanceList);
                    final Activity topActivity = ActivityUtils.getTopActivity();
                    // The popup is attached to whichever activity is on top when the click
                    // happens.
                    final PopupOptionWheelSelect popup =
                            new PopupOptionWheelSelect(topActivity, list, defaultPosition);
                    popup.setCheckedDuration(defaultString);
                    popup.setOnClickListener(listener);
                    PopupInfo settings = new PopupInfo();
                    // Dragging is turned off for this popup.
                    settings.enableDrag = Boolean.FALSE;
                    popup.popupInfo = settings;
                    popup.show();
                    return Unit.INSTANCE;
                }
            }
        });

        ViewExtensionsKt.setOnClick(getBinding().layoutBottom, new Function1() {
            public final Object invoke(Object obj) {
                final ConstraintLayout constraintLayout = (ConstraintLayout) obj;
                DeviceDetails details = getViewModel().deviceLiveData.getValue();
                String mac = details != null ? details.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return Unit.INSTANCE;
                } else {
                    final ArrayList<String> list = new ArrayList<>();
                    // Builds 56 entries, "5s" through "60s", so an entry's index equals its
                    // seconds minus 5.
                    for (int i = 5; i < 61; i++) {
                        list.add(i + "s");
                    }
                    LampState value = getViewModel().statusLiveData.getValue();
                    int radarTime = value != null ? value.getRadarTime() : 5;
                    // Clamps into the list. Example: a radarTime of 12 gives index 7 ("12s"), 3
                    // clamps to 0, and 90 clamps to 55 ("60s"). The default of 5 gives index 0.
                    int defaultPosition = RangesKt.coerceIn(radarTime - 5, 0, list.size() - 1);

                    String defaultString = list.get(defaultPosition);
                    final DurationSelectListener listener = new DurationSelectListener(MM61PracticalActivity.this);
                    final Activity topActivity = ActivityUtils.getTopActivity();
                    PopupOptionWheelSelect popup =
                            new PopupOptionWheelSelect(topActivity, list, defaultPosition);
                    popup.setCheckedDuration(defaultString);
                    popup.setOnClickListener(listener);
                    PopupInfo settings = new PopupInfo();
                    settings.enableDrag = Boolean.FALSE;
                    popup.popupInfo = settings;
                    popup.show();
                    return Unit.INSTANCE;
                }
            }
        });
    }

}
