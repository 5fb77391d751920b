/*
 * Screen for a TC51 device's pressure options. initData reads DeviceDetails from the intent,
 * stores it through getMenu() and wires two checkboxes and three picker rows; initListeners
 * registers deviceListener for the MAC in statusLive and, if that MAC is connected, asks for
 * device info. Each status event is cached in menuLive and rendered on the UI thread, and every
 * switch and picker reads its values from that cache, doing nothing or reverting when it is empty.
 * Commands go out through the static send methods, whose results reach status callbacks holding
 * this activity; onDestroy unregisters the listener.
 */
package com.norvetix.main.device.tb.tc51;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.BaseMvvmActivity;
import app.binding2.OverPressureBinding;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.TbDataCommands;
import app.ble.callback2.Tc51CallbackAdapter;
import app.ble2.BleHelper;
import app.device.Tc51DeviceSettings;
import app.device.fl71.ControlToggleListener;
import app.model.DeviceDetails;
import app.property.PopupSelector;
import app.toothbrush.control2.UiTaskRunnable;
import app.toothbrush.control3.OverPressureStatusCallback;
import app.toothbrush.control3.OverPressureSwitchStatusCallback;
import app.viewmodel2.MenuViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import app.binding4.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.Objects;

/**
 * Over-pressure and low-pressure settings screen for TC51.
 *
 * <p>Two switches toggle the over-pressure and low-pressure options, and three pickers choose the
 * over-pressure level, the low-pressure level and the low-pressure timer.</p>
 */
public final class Tc51OverPressureActivity extends BaseMvvmActivity<OverPressureBinding, MenuViewModel> {

    /**
     * Listener updates the UI whenever the TC51 advertises new status.
     */
    public final Tc51CallbackAdapter deviceListener = new Tc51CallbackAdapter() {
        @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
        @Override
        public void onEventRecord(@Nullable BleDevice bleDevice, String deviceCMD, Tc51DeviceSettings tc51DeviceInfoBean) {
            // Events that arrive while another activity is in front are ignored, so menuLive keeps
            // the last values seen while this screen was on top.
            if (!Objects.equals(ActivityUtils.getTopActivity(), Tc51OverPressureActivity.this)) {
                return;
            }
            // Cached before rendering, so a click handled right after this sees the new levels and
            // switch states.
            getViewModel().menuLive.setValue(tc51DeviceInfoBean);
            runOnUiThread(new UiTaskRunnable(Tc51OverPressureActivity.this, 12, tc51DeviceInfoBean));
        }
    };

    /**
     * Runs super first, then needs statusLive to still hold the MAC used at registration, or
     * checkNotNull throws.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BleListenerRegistry2 registry = BleListenerRegistry2.getInstance();
        Intrinsics.checkNotNull(registry);
        String mac = getViewModel().statusLive.getValue() != null ? getViewModel().statusLive.getValue().getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        registry.removeListenerForMac(mac, deviceListener);
    }

    @Override
    public final void initListeners() {
        BleListenerRegistry2 registry = BleListenerRegistry2.getInstance();
        Intrinsics.checkNotNull(registry);
        // statusLive must already hold the MAC here; an empty value throws instead of registering
        // under null.
        String mac = getViewModel().statusLive.getValue() != null ? getViewModel().statusLive.getValue().getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        registry.addListenerForMac(mac, deviceListener);
        // Only a connected device gets the info query; while disconnected, the pickers and
        // switches find menuLive empty unless a status event has already arrived.
        if (BleHelper.isMacConnected(getViewModel().statusLive.getValue() != null ? getViewModel().statusLive.getValue().getDeviceMac() : null)) {
            // Lazily create the shared command manager.
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            DataCommandManager commandManager = DataCommandManager.instance;
            Intrinsics.checkNotNull(commandManager);
            commandManager.queryDeviceInfo(getViewModel().statusLive.getValue() != null ? getViewModel().statusLive.getValue().getDeviceMac() : null);
        }
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable serializableExtra;
        // API 33 introduced the typed getSerializableExtra; on older releases the untyped result
        // is kept only if it is a DeviceDetails, so a missing extra yields null and the switch
        // listeners throw on their first click.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable legacyExtra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = legacyExtra instanceof DeviceDetails ? legacyExtra : null;
        }
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        getViewModel().getMenu().setValue(deviceDetails);
        // cbSecond is the over-pressure switch; its listener sends the new state with the stored
        // over-pressure level.
        ViewExtensionsKt.singleClick(getBinding().cbSecond, new OverPressureSwitchListener(deviceDetails, this));
        ViewExtensionsKt.singleClick(getBinding().layoutThird, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                Tc51DeviceSettings settings = getViewModel().menuLive.getValue();
                if (settings != null) {
                    PopupSelector popupSelector = new PopupSelector(Tc51OverPressureActivity.this, 80, CollectionsKt.listOf(new String[]{
                        getString(R.string.tb_overpressure_value_1),
                        getString(R.string.tb_overpressure_value_2),
                        getString(R.string.tb_overpressure_value_3)
                    }), switch (settings.getOverpressureValue()) {
                        // The stored over-pressure value picks the preselected row: 300 or 330
                        // selects index 1, 400 or 440 selects index 2, and anything else, such as
                        // 0, selects index 0.
                        case 300, 330 -> 1;
                        case 400, 440 -> 2;
                        default -> 0;
                    });
                    // The listener gets the settings object read at click time; a later event
                    // replaces menuLive's value but not this reference.
                    popupSelector.onSelected = new Tc51OverPressureLevelListener(Tc51OverPressureActivity.this, settings);
                    popupSelector.show(getBinding().layoutThird);
                }
                return Unit.INSTANCE;
            }
        });

        // cbFirst has both a checked-change listener and a click handler; the click handler's
        // setChecked revert also fires this checked-change listener, since CompoundButton notifies
        // on every state change.
        getBinding().cbFirst.setOnCheckedChangeListener(new ControlToggleListener(this, 1));
        // The low-pressure switch, which sends its state with the stored low-pressure level.
        ViewExtensionsKt.singleClick(getBinding().cbFirst, new LowPressureSwitchListener(deviceDetails, this));
        ViewExtensionsKt.singleClick(getBinding().layoutSecond, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                Tc51DeviceSettings settings = getViewModel().menuLive.getValue();
                if (settings != null) {
                    // Reuses the over-pressure labels; the preselected row comes from the
                    // low-pressure value with the same mapping, so for example 440 selects index
                    // 2.
                    PopupSelector popupSelector = new PopupSelector(Tc51OverPressureActivity.this, 80, CollectionsKt.listOf(new String[]{
                        getString(R.string.tb_overpressure_value_1),
                        getString(R.string.tb_overpressure_value_2),
                        getString(R.string.tb_overpressure_value_3)
                    }), switch (settings.getLowPressureValue()) {
                        case 300, 330 -> 1;
                        case 400, 440 -> 2;
                        default -> 0;
                    });
                    // Picked rows go to Tc51OverPressureModeListener together with the click-time
                    // settings.
                    popupSelector.onSelected = new Tc51OverPressureModeListener(Tc51OverPressureActivity.this, settings);
                    popupSelector.show(getBinding().layoutSecond);
                }
                return Unit.INSTANCE;
            }
        });
        ViewExtensionsKt.singleClick(getBinding().layoutFirst, new Function1() {
            @Override
            public Object invoke(Object o) {
                Tc51DeviceSettings settings = getViewModel().menuLive.getValue();
                if (settings != null) {
                    // Two rows, yes then no; a true low-pressure record preselects index 1 and
                    // false preselects index 0.
                    PopupSelector popupSelector = new PopupSelector(Tc51OverPressureActivity.this, 80, CollectionsKt.listOf(new String[]{
                        getString(R.string.yes),
                        getString(R.string.no)
                    }), settings.getLowPressureRecord() ? 1 : 0);
                    // Unlike the two level pickers, no settings object is passed to this listener.
                    popupSelector.onSelected = new Tc51OverPressureSwitchListener(Tc51OverPressureActivity.this);
                    popupSelector.show(getBinding().layoutFirst);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sends the over-pressure switch state and level with a trailing argument of 1.
     * OverPressureSwitchStatusCallback handles the result. If statusLive is empty, a null MAC is
     * passed on as-is.
     */
    public static final void sendOverPressureSwitch(Tc51OverPressureActivity tc51OverPressureActivity, boolean overPressureSwitch, int overPressureValue) {
        // Lazily create the shared command sender.
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        TbDataCommands commands = TbDataCommands.instance;
        Intrinsics.checkNotNull(commands);
        commands.setFlagWordByteCommand(tc51OverPressureActivity.getViewModel().statusLive.getValue() != null ? tc51OverPressureActivity.getViewModel().statusLive.getValue().getDeviceMac() : null, overPressureSwitch, overPressureValue, 1, new OverPressureSwitchStatusCallback(tc51OverPressureActivity));
    }

    /**
     * Sends the low-pressure switch state and level through setFlagAndWordWithCallback, which
     * takes no trailing argument; OverPressureStatusCallback handles the result, and a null MAC
     * from an empty statusLive is passed on as-is.
     */
    public static final void sendLowPressureSwitch(Tc51OverPressureActivity tc51OverPressureActivity, boolean lowPressureSwitch, int lowPressureValue) {
        // Lazily create the shared command sender.
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        TbDataCommands commands = TbDataCommands.instance;
        Intrinsics.checkNotNull(commands);
        commands.setFlagAndWordWithCallback(tc51OverPressureActivity.getViewModel().statusLive.getValue() != null ? tc51OverPressureActivity.getViewModel().statusLive.getValue().getDeviceMac() : null, lowPressureSwitch, lowPressureValue, new OverPressureStatusCallback(tc51OverPressureActivity));
    }
}
