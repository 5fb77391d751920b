/*
 * Shows live brushing pressure for one toothbrush, named by the DeviceDetails passed in the
 * intent. initData stores that device in the view model's stateData, and every later step reads
 * its MAC from there. initListeners registers a disconnect listener and a data listener for that
 * MAC, onDestroy removes both, and syncDeviceData asks the device for its info while it is
 * connected. Device callbacks are filtered by MAC and post runnables with runOnUiThread,
 * PressureUpdateRunnable among them, to update the views.
 */
package app.toothbrush.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.DeviceReportTask;

import app.base2.BaseMvvmActivity;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.TbDataCommands;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Tc51CallbackAdapter;
import app.ble2.BleHelper;
import app.binding2.PressureMonitorBinding;
import app.binding4.ViewExtensionsKt;
import cache.DeviceCache;
import app.control.ui.ControlStateRunnable;
import app.device.ExtendedBrushSettings;
import app.device.ModeDataSet;
import app.device.callbacks4.DisconnectTipRunnable;
import app.dialog.TimeFormatter;
import app.model.DeviceDetails;
import app.tasks.UiCallbackTask;
import app.tb92.viewmodel.BatteryViewModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;
import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

/**
 * Bound to PressureMonitorBinding and BatteryViewModel; the view model's stateData is the one
 * source of the device MAC for every method below.
 */
public final class TbMeasureActivity extends BaseMvvmActivity<PressureMonitorBinding, BatteryViewModel> {
    public static final int INITIAL_FLAG = 0;
    public CountDownTimer countDownTimer;
    public boolean measuring;
    public boolean resumed;

    /**
     * Reacts to GATT events for the registered MAC by showing a disconnect tip, but only while
     * this screen is the top activity, so a covered screen stays silent.
     */
    public final DevicesModelCallbackAdapter deviceDisconnectListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            Activity topActivity = ActivityUtils.getTopActivity();
            TbMeasureActivity tbMeasureActivity = TbMeasureActivity.this;
            if (!Intrinsics.areEqual(topActivity, tbMeasureActivity)) {
                return;
            }
            DeviceDetails value = ((BatteryViewModel) tbMeasureActivity.getViewModel()).stateData.getValue();
            // Ignores events for other devices; if both the stored MAC and the device are null
            // they compare equal, and the null check below then skips the tip.
            if (!Intrinsics.areEqual(value != null ? value.getDeviceMac() : null, bleDevice != null ? bleDevice.getMac() : null)) {
                return;
            }
            if (bleDevice != null) {
                BleHelper.SingletonHolder.INSTANCE.getClass();
                // A GATT event alone does not trigger the tip; it is posted only when the device
                // reports as no longer connected.
                if (!BleHelper.isDeviceConnected(bleDevice)) {
                    tbMeasureActivity.runOnUiThread(new DisconnectTipRunnable(2));
                }
            }
        }
    };
    /**
     * Receives data from the device; each callback first compares the event's MAC with the stored
     * one and drops events from other devices.
     */
    public final Tc51CallbackAdapter deviceDataListener = new Tc51CallbackAdapter() {
        @Override
        public final void onEventNamed(BleDevice bleDevice, String str, ExtendedBrushSettings extendedBrushSettings) {
            Intrinsics.checkNotNullParameter(str, "functionCode");
            Intrinsics.checkNotNullParameter(extendedBrushSettings, "tb92DeviceInfoBean");
            DeviceDetails current = ((BatteryViewModel) TbMeasureActivity.this.getViewModel()).stateData.getValue();
            if (Intrinsics.areEqual(current != null ? current.getDeviceMac() : null, bleDevice != null ? bleDevice.getMac() : null)) {
                TbMeasureActivity tbMeasureActivity = TbMeasureActivity.this;
                // Posts the device info to the UI thread with the constant 17 on every matching
                // event, whatever the function code.
                tbMeasureActivity.runOnUiThread(new DeviceReportTask(tbMeasureActivity, 17, extendedBrushSettings));
                // Function code 11 additionally triggers a status query, but only while the stored
                // MAC is still connected.
                if (Intrinsics.areEqual(str, "11")) {
                    TbMeasureActivity tbMeasureActivity2 = TbMeasureActivity.this;
                    tbMeasureActivity2.getClass();
                    BleHelper.SingletonHolder.INSTANCE.getClass();
                    DeviceDetails value = ((BatteryViewModel) tbMeasureActivity2.getViewModel()).stateData.getValue();
                    if (BleHelper.isMacConnected(value == null ? null : value.getDeviceMac())) {
                        // Creates the shared TbDataCommands instance on first use; the second null
                        // check under the class lock keeps concurrent callers from building two.
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        DeviceDetails value2 = ((BatteryViewModel) tbMeasureActivity2.getViewModel()).stateData.getValue();
                        TbDataCommands.queryStatusNoCallback(value2 != null ? value2.getDeviceMac() : null);
                    }
                }
            }
        }

        @Override
        public final void onEventCount(BleDevice bleDevice, int i) {
            TbMeasureActivity tbMeasureActivity = TbMeasureActivity.this;
            DeviceDetails current = ((BatteryViewModel) tbMeasureActivity.getViewModel()).stateData.getValue();
            if (Intrinsics.areEqual(current != null ? current.getDeviceMac() : null, bleDevice != null ? bleDevice.getMac() : null)) {
                // Hands the count to ControlStateRunnable with the constant 2 on the UI thread.
                tbMeasureActivity.runOnUiThread(new ControlStateRunnable(i, tbMeasureActivity, 2));
            }
        }

        @Override
        public final void onEventRange(BleDevice bleDevice, int seconds, int pressureLevel, int progress) {
            TbMeasureActivity tbMeasureActivity = TbMeasureActivity.this;
            DeviceDetails current = ((BatteryViewModel) tbMeasureActivity.getViewModel()).stateData.getValue();
            if (Intrinsics.areEqual(current != null ? current.getDeviceMac() : null, bleDevice != null ? bleDevice.getMac() : null)) {
                // The arguments are reordered for PressureUpdateRunnable: progress becomes the
                // meter value, then the seconds and the pressure level.
                tbMeasureActivity.runOnUiThread(new PressureUpdateRunnable(tbMeasureActivity, progress, seconds, pressureLevel));
            }
        }

        @Override
        public final void onEventSummary(BleDevice bleDevice, ModeDataSet modeDataSet) {
            Intrinsics.checkNotNullParameter(modeDataSet, "tb92ModeData");
            TbMeasureActivity tbMeasureActivity = TbMeasureActivity.this;
            DeviceDetails current = ((BatteryViewModel) tbMeasureActivity.getViewModel()).stateData.getValue();
            if (Intrinsics.areEqual(current != null ? current.getDeviceMac() : null, bleDevice != null ? bleDevice.getMac() : null)) {
                // Hands the mode summary to UiCallbackTask with the constant 23 on the UI thread.
                tbMeasureActivity.runOnUiThread(new UiCallbackTask(tbMeasureActivity, 23, modeDataSet));
            }
        }
    };

    /**
     * Needs stateData to hold a device with a MAC; both lookups throw a NullPointerException
     * through checkNotNull otherwise. After registering both listeners for that MAC it requests
     * device info straight away.
     */
    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails value = ((BatteryViewModel) getViewModel()).stateData.getValue();
        String str = null;
        String deviceMac = value == null ? null : value.getDeviceMac();
        Intrinsics.checkNotNull(deviceMac);
        // onDestroy removes this same object for the same MAC, so the two calls must stay in step.
        ListenerRegistry.addListener(deviceMac, this.deviceDisconnectListener);
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails value2 = ((BatteryViewModel) getViewModel()).stateData.getValue();
        if (value2 != null) {
            str = value2.getDeviceMac();
        }
        Intrinsics.checkNotNull(str);
        BleListenerRegistry2.addListenerForMac(str, this.deviceDataListener);
        syncDeviceData();
    }

    /**
     * Requests device info only while the stored MAC is connected; otherwise it does nothing until
     * a later call, such as the one from onRestart.
     */
    public final void syncDeviceData() {
        BleHelper.SingletonHolder.INSTANCE.getClass();
        DeviceDetails value = ((BatteryViewModel) getViewModel()).stateData.getValue();
        String deviceMac = value == null ? null : value.getDeviceMac();
        if (BleHelper.isMacConnected(deviceMac)) {
            // Same lazy double-checked creation as for TbDataCommands, here for
            // DataCommandManager.
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails value2 = ((BatteryViewModel) getViewModel()).stateData.getValue();
            DataCommandManager.queryDeviceInfo(value2 != null ? value2.getDeviceMac() : null);
        }
    }

    /**
     * Loads the device from the intent and prepares the title bar and the last-use time. The
     * device it stores in stateData is what initListeners and onDestroy read later.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public final void initData(Bundle bundle) {
        ((PressureMonitorBinding) getBinding()).setViewModel((BatteryViewModel) getViewModel());
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        // From API 33 the typed overload is used; older versions read the raw extra and turn
        // anything that is not a DeviceDetails into null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable legacyExtra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = !(legacyExtra instanceof DeviceDetails) ? null : legacyExtra;
        }
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        ((BatteryViewModel) getViewModel()).getStateData().setValue(deviceDetails);
        TextView middleTextView = ((PressureMonitorBinding) getBinding()).titleBar.getMiddleTextView();
        ArrayList<DeviceDetails> devices = DeviceCache.devices;
        Object current = ((BatteryViewModel) getViewModel()).getStateData().getValue();
        Intrinsics.checkNotNull(current);
        String currentMac = ((DeviceDetails) current).getDeviceMac();
        Intrinsics.checkNotNull(currentMac);
        // The title shows the cached name for this MAC.
        middleTextView.setText(DeviceCache.getDeviceName(currentMac));
        // The right title text gets a colour state list, so its colour follows the view's pressed
        // state.
        ColorStateList colorStateList = ContextCompat.getColorStateList(this, R.color.tv_blue_click);
        ((PressureMonitorBinding) getBinding()).titleBar.getRightTextView().setTextColor(colorStateList);
        PressureMonitorBinding binding = getBinding();
        // Closes the screen when the title view is clicked
        final class FinishOnClick extends Lambda implements Function1 {
            FinishOnClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((TextView) obj, "it");
                TbMeasureActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        FinishOnClick finishClick = new FinishOnClick();
        ViewExtensionsKt.setOnClick(binding.titleText, finishClick);
        Intrinsics.checkNotNull(deviceDetails);
        String deviceMac = deviceDetails.getDeviceMac();
        Intrinsics.checkNotNull(deviceMac);
        // Until the first pressure reading, the time view shows the device's cached last-use time;
        // PressureUpdateRunnable later replaces it with elapsed time.
        String format2 = TimeFormatter.format2(DeviceCache.getLastUseTime(deviceMac));
        ((PressureMonitorBinding) getBinding()).timeText.setText(format2);
    }

    /**
     * Unregisters both listeners in reverse order of registration and only then calls the
     * superclass. It reads the MAC from stateData again, so it throws if that was never set.
     */
    @Override
    public final void onDestroy() {
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails value = ((BatteryViewModel) getViewModel()).stateData.getValue();
        String str = null;
        String deviceMac = value == null ? null : value.getDeviceMac();
        Intrinsics.checkNotNull(deviceMac);
        BleListenerRegistry2.removeListenerForMac(deviceMac, this.deviceDataListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails value2 = ((BatteryViewModel) getViewModel()).stateData.getValue();
        if (value2 != null) {
            str = value2.getDeviceMac();
        }
        Intrinsics.checkNotNull(str);
        ListenerRegistry.removeListener(str, this.deviceDisconnectListener);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Coming back to the screen fetches device info again when the device is connected.
        syncDeviceData();
    }
}
