/*
 * Shows the modes of a TC51 device and highlights the selected one. initData passes the
 * DeviceDetails from the "deviceDetails" extra to the view model's auth value and wires taps on
 * five mode rows. initListeners registers the BLE listener under the mac held in statusLive and,
 * if that mac is connected, asks the device for its status. Row taps and BLE count events both end
 * in switchMode, which updates the row selection on the UI thread. onDestroy removes the listener
 * under the same mac; both methods throw through checkNotNull if statusLive holds no mac.
 */
package com.norvetix.main.device.tb.tc51;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ble.BleListenerRegistry2;
import app.ble.TbDataCommands;
import app.ble.callback2.Tc51CallbackAdapter;
import app.base2.BaseMvvmActivity;
import app.binding2.TcModeBinding;
import kotlin.jvm.internal.Intrinsics;
import app.toothbrush.control.ControlPageClickListener;
import app.device.Tc51DeviceSettings;
import app.device.ModeSettings;
import app.device.callbacks2.CheckedChangeHandler;
import app.ble2.BleHelper;
import kotlin.jvm.functions.Function1;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.toothbrush.control3.DeviceUiTask;
import app.viewmodel2.AuthViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import java.io.Serializable;

import app.binding4.ViewExtensionsKt;

import kotlin.Unit;

public final class Tc51ModeActivity extends BaseMvvmActivity<TcModeBinding, AuthViewModel> {
    public static final int INITIAL_FLAG = 0;
    public static final int NO_FLAG = 0;

    /**
     * Count events select a mode by index. Status events are handed to DeviceUiTask on the UI
     * thread.
     */
    public final Tc51CallbackAdapter listener = new Tc51CallbackAdapter() {

        @Override
        public final void onEventCount(BleDevice bleDevice, int i) {
            // The device's count is used directly as the mode index: 0 selects the first row, and
            // any value outside 0 to 4 clears every row.
            Tc51ModeActivity.switchMode(Tc51ModeActivity.this, i);
        }

        @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
        @Override
        public final void onEventRecord(BleDevice device, String str, Tc51DeviceSettings tc51DeviceInfoBean) {
            Intrinsics.checkNotNullParameter(str, "functionCode");
            Intrinsics.checkNotNullParameter(tc51DeviceInfoBean, "tc51DeviceInfoBean");
            Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tc51ModeActivity.this);
        }

        @Override
        public final void onEventStatus(ModeSettings tc51ModeData) {
            Intrinsics.checkNotNullParameter(tc51ModeData, "tc51ModeData");
            Activity activity = Tc51ModeActivity.this;
            // Posted through runOnUiThread so the views are updated on the UI thread.
            activity.runOnUiThread(new DeviceUiTask(activity, 1, tc51ModeData));
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        // Reads the mac the same way initListeners did, so the listener removed is the one that
        // was registered.
        DeviceDetails deviceDetails = getViewModel().statusLive.getValue();
        String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.removeListenerForMac(mac, this.listener);
    }

    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails deviceDetails = getViewModel().statusLive.getValue();
        String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.addListenerForMac(mac, this.listener);
        DeviceDetails currentDetails = getViewModel().statusLive.getValue();
        // The status query is sent only when the mac is connected; otherwise the listener stays
        // registered and simply waits for events.
        if (BleHelper.isMacConnected(currentDetails != null ? currentDetails.getDeviceMac() : null)) {
            // lazily create the shared command helper
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            DeviceDetails statusDetails = getViewModel().statusLive.getValue();
            TbDataCommands.queryStatusWithCallback(statusDetails != null ? statusDetails.getDeviceMac() : null, null);
        }
    }

    @Override
    public final void initData(Bundle bundle) {
        DeviceDetails deviceDetails;
        // From API 33 the typed getSerializableExtra is used. Older versions cast the untyped
        // result, treating a missing extra or any non-DeviceDetails value as null.
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetails = getIntent().getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable serializableExtra = getIntent().getSerializableExtra("deviceDetails");
            if (!(serializableExtra instanceof DeviceDetails)) {
                serializableExtra = null;
            }
            deviceDetails = (DeviceDetails) serializableExtra;
        }
        getViewModel().getAuth().setValue(deviceDetails);
        // Rows one to three select modes 0, 1 and 2 with no precondition.
        ViewExtensionsKt.onClick(getBinding().layoutModeOne, new Function1() {
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                Tc51ModeActivity.switchMode(Tc51ModeActivity.this, 0);
                return Unit.INSTANCE;
            }
        });
        ViewExtensionsKt.onClick(getBinding().layoutModeTwo, new Function1() {
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                Tc51ModeActivity.switchMode(Tc51ModeActivity.this, 1);
                return Unit.INSTANCE;
            }
        });
        ViewExtensionsKt.onClick(getBinding().layoutModeThree, new Function1() {
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                Tc51ModeActivity.switchMode(Tc51ModeActivity.this, 2);
                return Unit.INSTANCE;
            }
        });
        ViewExtensionsKt.onClick(getBinding().layoutModeFour, new Function1() {
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                // Row four can be selected only while modeSwitch is checked; otherwise a tip asks
                // the user to turn it on.
                if (!Tc51ModeActivity.this.getBinding().modeSwitch.isChecked()) {
                    TipToaster.INSTANCE.showTipRes(R.string.tb_brush_open_mode_4_tip);
                } else {
                    Tc51ModeActivity.switchMode(Tc51ModeActivity.this, 3);
                }
                return Unit.INSTANCE;
            }
        });
        ViewExtensionsKt.onClick(getBinding().layoutModeFive, new Function1() {
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                Tc51ModeActivity activity = Tc51ModeActivity.this;
                if (!activity.getBinding().modeSwitch.isChecked()) {
                    TipToaster.INSTANCE.showTipRes(R.string.tb_brush_open_mode_4_tip);
                } else {
                    // Row five does not select mode 4 here. It opens the parameters screen with
                    // the current status details, an empty version and ageMode false, and
                    // checkNotNull throws if statusLive is empty.
                    Object value = activity.getViewModel().statusLive.getValue();
                    Intrinsics.checkNotNull(value);
                    DeviceDetails details = (DeviceDetails) value;
                    Intent intent = new Intent(activity, Tc51ModeParamsActivity.class);
                    intent.putExtra("deviceDetails", details);
                    intent.putExtra("version", "");
                    intent.putExtra("ageMode", false);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        });
        // Switch changes go to CheckedChangeHandler, and clicks on the switch are debounced with
        // ClickUtils' default interval.
        getBinding().modeSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(1, this));
        ClickUtils.applySingleDebouncing(getBinding().modeSwitch, new ControlPageClickListener(5));
    }

    public static final void switchMode(Tc51ModeActivity activity, int i) {
        // Posts to the UI thread, so both BLE callbacks and click handlers can call it.
        activity.runOnUiThread(() -> activity.showSelectedMode(i));
    }

    /**
     * Marks the row of mode i (0 to 4) as selected and clears the others.
     */
    public final void showSelectedMode(int i) {
        TcModeBinding binding = (TcModeBinding) getBinding();
        binding.layoutModeOne.setSelected(i == 0);
        binding.layoutModeTwo.setSelected(i == 1);
        binding.layoutModeThree.setSelected(i == 2);
        binding.layoutModeFour.setSelected(i == 3);
        binding.layoutModeFive.setSelected(i == 4);
    }
}
