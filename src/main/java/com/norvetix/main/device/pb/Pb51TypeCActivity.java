/*
 * Drives the Type-C control screen for one power bank, identified by the DeviceDetails passed in
 * the intent. initData stores those details and the selected port (typeCMode), sizes the layout,
 * and wires the clicks and the two power sliders. initListeners registers BLE data and connection
 * callbacks under the device MAC and, when the device is connected, sends queries; onDestroy
 * removes the same callbacks. Incoming port state and charger state are written into
 * DeviceViewModel LiveData and passed to UI tasks. The popups and sendPowerSetting read those
 * values back to preselect choices and to build the power-setting frame sent over BLE.
 */
package com.norvetix.main.device.pb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.base2.BaseMvvmActivity;
import app.device.ChargerState;
import app.device.TypeCPortState;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.device.callback.TypeCSelectIndexCallback;
import app.device.callback.TypeCStatusRefreshCallback;
import app.click.ClickDispatcher;
import app.click.DeviceClickListener;
import app.click.DispatchingClickListener;
import app.ble.BleListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.UpgradeCommands;
import app.context.AppContextHolder;
import app.binding2.Pb51TypeCBinding;
import app.binding4.ViewExtensionsKt;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Pb51CallbackAdapter;
import app.model.DeviceDetails;
import model.ValueLabel;
import com.lxj.xpopup.core.PopupInfo;
import app.device.callbacks.UiUpdateTask;
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;
import app.badge.BlockClickWrapper;
import device.viewmodel.DeviceViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.ClickUtils;

/**
 * Type C 充电宝控制页。
 */
public final class Pb51TypeCActivity extends BaseMvvmActivity<Pb51TypeCBinding, DeviceViewModel> {

    /**
     * Charging mode used when no charger state has been received; ChargingModePopup reads it as
     * its fallback. The static initializer sets it to 0.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Connection-level BLE callbacks. initListeners registers them under the device MAC and
     * onDestroy removes them with the same key.
     */
    public final DevicesModelCallbackAdapter connectionCallback = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattError(BleDevice bleDevice, int status, String code) {
            Intrinsics.checkNotNullParameter(code, "functionCode");
            Activity topActivity = ActivityUtils.getTopActivity();
            final Pb51TypeCActivity activity = Pb51TypeCActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
        }

        // Acts only while this screen is the top activity. When a reported device is no longer
        // connected, a disconnect toast is posted through runOnUiThread.
        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            Activity topActivity = ActivityUtils.getTopActivity();
            final Pb51TypeCActivity _this = Pb51TypeCActivity.this;
            if (!Intrinsics.areEqual(topActivity, _this)) {
                return;
            }
            if (bleDevice != null) {
                BleHelper.SingletonHolder.INSTANCE.getClass();
                if (!BleHelper.isDeviceConnected(bleDevice)) {
                    _this.runOnUiThread(() -> TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect));
                }
            }
        }
    };

    /**
     * Data callbacks for this device. Raw port packets and parsed charger results are both stored
     * in the view model before the UI task is posted.
     */
    public final Pb51CallbackAdapter infoCallback = new Pb51CallbackAdapter() {
        @Override
        @SuppressLint("SetTextI18n")
        public final void onDataPacket(TypeCPortState typeCInfoBean) {
            Intrinsics.checkNotNullParameter(typeCInfoBean, "pb51TypeCBean");
            final Pb51TypeCActivity _this = Pb51TypeCActivity.this;
            ((DeviceViewModel) _this.getViewModel()).typeCInfo.setValue(typeCInfoBean);
            // Unlike onDataResult, this path has no top-activity check. Port state is stored and
            // the UI task is posted even when another screen is on top.
            _this.runOnUiThread(new UiCallbackTask(_this, 19, typeCInfoBean));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void onDataResult(String function, ChargerState chargerState) {
            Intrinsics.checkNotNullParameter(function, "functionCode");
            Intrinsics.checkNotNullParameter(chargerState, "pb51DeviceInfoBean");
            Activity topActivity = ActivityUtils.getTopActivity();
            final Pb51TypeCActivity activity = Pb51TypeCActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            ((DeviceViewModel) activity.getViewModel()).chargerLive.setValue(chargerState);
            int chargingMode = chargerState.getChargingMode();
            activity.runOnUiThread(new UiUpdateTask(chargingMode, activity, 2));
        }
    };

    /**
     * Selected Type-C port, read from the intent extra type_c with a default of 0. In toPortInfo,
     * 0 selects the port-1 fields and any other value selects port 2. It is also written as the
     * mode byte of the power-setting frame.
     */
    public int typeCMode;

    /**
     * Sends one power-setting frame for the current port. direction is 0 from seekBarOne and 1
     * from seekBarTwo, and power is the slider progress. Nothing is sent until chargerLive holds a
     * value. When no connected BleDevice matches the MAC, the callback receives SEND_FAILURE
     * directly.
     */
    public static final void sendPowerSetting(Pb51TypeCActivity activity, int direction, int power) {
        if (((DeviceViewModel) activity.getViewModel()).chargerLive.getValue() == null) {
            return;
        }

        // Makes sure the shared UpgradeCommands instance exists, using double-checked locking,
        // before its checksum helper is used.
        if (UpgradeCommands.instance == null) {
            synchronized (UpgradeCommands.class) {
                if (UpgradeCommands.instance == null) {
                    UpgradeCommands.instance = new UpgradeCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }

        Intrinsics.checkNotNull(UpgradeCommands.instance);
        int mode = activity.typeCMode;

        DeviceDetails details = ((DeviceViewModel) activity.getViewModel()).deviceDetails.getValue();

        TypeCStatusRefreshCallback callback = new TypeCStatusRefreshCallback(activity);

        BleHelper ble2 = BleHelper.SingletonHolder.INSTANCE;
        ble2.getClass();
        // When the view model has no details, null is passed as the MAC; a null device result then
        // goes to the failure branch.
        BleDevice bleDevice = BleHelper.getConnectedDevice(details != null ? details.getDeviceMac() : null);
        if (bleDevice == null) {
            callback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }

        // Frame starts with 0xAA; the last byte is the checksum of the frame
        byte[] data = new byte[10];
        data[0] = (byte) 0xAA;
        data[1] = (byte) 0x08;
        data[2] = (byte) 0x0804;
        data[3] = 0;
        data[4] = 0;
        data[5] = 0x03;
        // Mode, direction and power are each narrowed to one byte, keeping only the low 8 bits, so
        // a power of 300 would be sent as 44.
        data[6] = (byte) mode;
        data[7] = (byte) direction;
        data[8] = (byte) power;
        // The checksum is computed while data[9] still holds its initial 0, with data.length (10)
        // passed along with the array.
        data[9] = (byte) UpgradeCommands.checksum(data.length, data);

        int channel = 1;
        // The same callback that would have received SEND_FAILURE above is handed to send for this
        // frame.
        ble2.send(channel, bleDevice, data, callback);
    }

    /**
     * Maps a protocol code to a (title, tip) pair. Codes 0, 1 and 2 format PPS, PD and QC into the
     * same two templates, and code 3 uses the auto strings. Any other code returns null, so
     * callers must handle a missing pair.
     */
    public final Pair<String, String> getProtocolLabels(int protocol) {
        Pair<String, String> labelPair = null;
        switch (protocol) {
            case 0:
                String string = getString(R.string.pb_protocol, "PPS");
                String string_2 = getString(R.string.pb_type_c_protocol_tip, "PPS");
                return new Pair<>(string, string_2);
            case 1:
                String string_3 = getString(R.string.pb_protocol, "PD");
                String string_4 = getString(R.string.pb_type_c_protocol_tip, "PD");
                return new Pair<>(string_3, string_4);
            case 2:
                String string_5 = getString(R.string.pb_protocol, "QC");
                String string_6 = getString(R.string.pb_type_c_protocol_tip, "QC");
                return new Pair<>(string_5, string_6);
            case 3:
                String string_7 = getString(R.string.pb_protocol_auto);
                String string_8 = getString(R.string.pb_auto_select_best_charging_method);
                return new Pair<>(string_7, string_8);
        }
        return labelPair;
    }

    /**
     * Shows the protocol picker for the current port. direction 0 works on the output protocol and
     * any other value on the input protocol, and the title follows the same choice. The chosen
     * value goes to a TypeCSelectIndexCallback that holds textView, this activity and direction.
     */
    public final void showProtocolPopup(TextView textView, int direction) {
        // List order is auto (code 3), PPS (0), PD (1), QC (2); the position mapping below depends
        // on this order.
        ArrayList arrayList = new ArrayList();
        String string = getString(R.string.pb_protocol_auto);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pb_protocol_auto)");
        arrayList.add(new ValueLabel(string, 3));
        String string_2 = getString(R.string.pb_protocol, "PPS");
        Intrinsics.checkNotNullExpressionValue(string_2, "getString(R.string.pb_protocol, \"PPS\")");
        arrayList.add(new ValueLabel(string_2, 0));
        String string_3 = getString(R.string.pb_protocol, "PD");
        Intrinsics.checkNotNullExpressionValue(string_3, "getString(R.string.pb_protocol, \"PD\")");
        arrayList.add(new ValueLabel(string_3, 1));
        String string_4 = getString(R.string.pb_protocol, "QC");
        Intrinsics.checkNotNullExpressionValue(string_4, "getString(R.string.pb_protocol, \"QC\")");
        arrayList.add(new ValueLabel(string_4, 2));
        TypeCPortInfo typeCPortInfo = null;
        TypeCPortState typeCPortState = ((DeviceViewModel) getViewModel()).typeCInfo.getValue();
        // Without received port state there is no current protocol, so the picker preselects auto.
        if (typeCPortState != null) {
            typeCPortInfo = toPortInfo(typeCPortState, this.typeCMode);
        }

        Integer num = null;
        if (direction == 0) {
            if (typeCPortInfo != null) {
                num = Integer.valueOf(typeCPortInfo.outputProtocol);
            }
        } else if (typeCPortInfo != null) {
            num = Integer.valueOf(typeCPortInfo.inputProtocol);
        }
        // Protocol code -> position in the list above (auto is first)
        int selectedIndex = 0;
        // Protocol 0 selects position 1, 1 selects 2 and 2 selects 3. Null, 3 or any other code
        // keeps position 0, the auto entry. For example, an input protocol of 1 (PD) preselects
        // the third row.
        if (num == null || num.intValue() != 0) {
            if (num == null || num.intValue() != 1) {
                if (num == null || num.intValue() != 2) {
                    if (num != null) {
                        num.intValue();
                    }
                } else {
                    selectedIndex = 3;
                }
            } else {
                selectedIndex = 2;
            }
        } else {
            selectedIndex = 1;
        }

        int label = direction == 0 ? R.string.pb_output_protocol : R.string.pb_input_protocol;
        String labelStr = getString(label);
        Intrinsics.checkNotNullExpressionValue(labelStr, "getString(\n            i\u2026_input_protocol\n        )");

        TypeCSelectIndexCallback selectCallback = new TypeCSelectIndexCallback(textView, this, direction);
        PopupSingleSelectV2.Callbacks callbacks = new PopupSingleSelectV2.Callbacks(selectCallback, 2);

        Activity topActivity = ActivityUtils.getTopActivity();
        Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");

        PopupSingleSelectV2 popup = new PopupSingleSelectV2(topActivity, labelStr, arrayList, selectedIndex, false, false);
        popup.setCallbacks(callbacks);
        PopupInfo settings = new PopupInfo();
        settings.isDismissOnTouchOutside = false;
        popup.popupInfo = settings;
        popup.show();
    }

    /**
     * Picks one port's five values out of the combined state. Port 0 reads the TypeC1 getters, and
     * every other port number reads the TypeC2 getters.
     */
    public static TypeCPortInfo toPortInfo(TypeCPortState typeCPortState, int port) {
        if (port == 0) {
            return new TypeCPortInfo(typeCPortState.getTypeC1PortMode(), typeCPortState.getTypeC1OutputProtocol(),
                    typeCPortState.getTypeC1OutputPower(), typeCPortState.getTypeC1InputProtocol(),
                    typeCPortState.getTypeC1InputPower());
        }
        return new TypeCPortInfo(typeCPortState.getTypeC2PortMode(), typeCPortState.getTypeC2OutputProtocol(),
                typeCPortState.getTypeC2OutputPower(), typeCPortState.getTypeC2InputProtocol(),
                typeCPortState.getTypeC2InputPower());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes, any running BLE scan is stopped.
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    /**
     * Removes the two callbacks registered in initListeners under the same MAC key. checkNotNull
     * throws if the details or their MAC are missing at this point.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intrinsics.checkNotNull(BleListenerRegistry.getInstance());
        DeviceDetails infoDetails = getViewModel().deviceDetails.getValue();
        String infoMac = infoDetails != null ? infoDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(infoMac);
        BleListenerRegistry.removeListener(infoMac, this.infoCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails connectionDetails = getViewModel().deviceDetails.getValue();
        String connectionMac = connectionDetails != null ? connectionDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(connectionMac);
        ListenerRegistry.removeListener(connectionMac, this.connectionCallback);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Registers the data and connection callbacks under the device MAC. The MAC, deviceNo and
     * productCode must all be present, or checkNotNull throws. The two sends that follow happen
     * only while the MAC reports as connected.
     */
    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(BleListenerRegistry.getInstance());
        DeviceDetails infoDetails = getViewModel().deviceDetails.getValue();
        String infoMac = infoDetails != null ? infoDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(infoMac);
        BleListenerRegistry.addListener(infoMac, this.infoCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails connectionDetails = getViewModel().deviceDetails.getValue();
        String connectionMac = connectionDetails != null ? connectionDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(connectionMac);
        ListenerRegistry.addListener(connectionMac, this.connectionCallback);
        Intrinsics.checkNotNull(getViewModel().deviceDetails.getValue() != null ? getViewModel().deviceDetails.getValue().getDeviceNo() : null);
        Intrinsics.checkNotNull(getViewModel().deviceDetails.getValue() != null ? getViewModel().deviceDetails.getValue().getProductCode() : null);
        String macAddress = getViewModel().deviceDetails.getValue() != null ? getViewModel().deviceDetails.getValue().getDeviceMac() : null;
        BleHelper ble2 = BleHelper.SingletonHolder.INSTANCE;
        ble2.getClass();
        if (BleHelper.isMacConnected(macAddress)) {
            // Same lazy double-checked creation as UpgradeCommands, here for the
            // DataCommandManager singleton.
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(DataCommandManager.instance);
            DataCommandManager.queryDeviceInfo(macAddress);
        }
        String mac = getViewModel().deviceDetails.getValue() != null ? getViewModel().deviceDetails.getValue().getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            if (UpgradeCommands.instance == null) {
                synchronized (UpgradeCommands.class) {
                    if (UpgradeCommands.instance == null) {
                        UpgradeCommands.instance = new UpgradeCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(UpgradeCommands.instance);
            // The connected device is looked up again by MAC just before the query frame is built.
            BleDevice device = BleHelper.getConnectedDevice(mac);
            // Query frame: 0xAA header, no payload, checksum last
            byte[] array = new byte[7];
            array[0] = (byte) 0xAA;
            array[1] = (byte) 0x48;
            array[2] = (byte) 0x080B;
            array[3] = 0;
            array[4] = 0;
            array[5] = 0;
            array[6] = (byte) (UpgradeCommands.checksum(array.length, array));
            // No callback is passed, so the outcome of this send is not observed here.
            ble2.send(1, device, array, null);
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        DeviceDetails deviceDetails;
        // API 33 and higher uses the typed getSerializableExtra. Older versions read the raw extra
        // and accept it only if it is a DeviceDetails, so a missing or mismatched extra gives
        // null.
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetails = (DeviceDetails) intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            if (extra instanceof DeviceDetails) {
                deviceDetails = (DeviceDetails) extra;
            } else {
                deviceDetails = null;
            }
        }

        getViewModel().getDeviceDetailsLiveData().setValue(deviceDetails);
        this.typeCMode = getIntent().getIntExtra("type_c", 0);
        // The listener runs after a layout pass, once layoutOne has a position on screen.
        getBinding().layoutOne.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removing the listener at once means later layout passes do not recompute the
                // height.
                getBinding().layoutOne.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];

                getBinding().layoutOne.getLocationOnScreen(location);
                int top = location[1];

                // Stretch the content down to the bottom of the screen
                int screenHeight = 0;
                int sdkInt = Build.VERSION.SDK_INT;
                // API 30 and higher uses the current window bounds; older versions use the
                // display's real metrics. Example: a screen height of 2400 with layoutOne at y=600
                // gives a minimum height of 1800, stretching it to the bottom.
                if (sdkInt >= 30) {
                    screenHeight = Pb51TypeCActivity.this.getWindowManager().getCurrentWindowMetrics().getBounds().bottom;
                } else {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    screenHeight = displayMetrics.heightPixels;
                }

                int availableHeight = screenHeight - top;
                getBinding().layoutOne.setMinHeight(availableHeight);
            }
        });
        // applySingleDebouncing stops a quick repeated tap on the same view from triggering the
        // action twice.
        ClickUtils.applySingleDebouncing(getBinding().layoutSix, new ClickDispatcher(this, 21));

        getBinding().seekBarOne.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public final void onStartTracking() {
            }

            // Power is sent only when the user releases the slider, not during onSeeking, so one
            // drag produces one frame. A null seek bar falls back to a power of 5.
            @Override
            public final void onStopTracking(IndicatorSeekBar indicatorSeekBar) {
                int power = indicatorSeekBar != null ? indicatorSeekBar.getProgress() : 0x05;
                Pb51TypeCActivity.sendPowerSetting(Pb51TypeCActivity.this, 0, power);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
            }
        });
        ClickUtils.applySingleDebouncing(getBinding().layoutFive, new BlockClickWrapper(20, this));

        // The second slider works the same way but sends direction 1.
        getBinding().seekBarTwo.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public final void onStartTracking() {
            }

            @Override
            public final void onStopTracking(IndicatorSeekBar indicatorSeekBar) {
                int power = indicatorSeekBar != null ? indicatorSeekBar.getProgress() : 0x05;
                Pb51TypeCActivity.sendPowerSetting(Pb51TypeCActivity.this, 1, power);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
            }
        });

        ClickUtils.applySingleDebouncing(getBinding().layoutTwo, new DispatchingClickListener(23, this));

        // The two divider taps only show adjustment tips and send nothing to the device.
        ViewExtensionsKt.setOnClickAction(getBinding().dividerThree, new InputModeTipAction());

        ViewExtensionsKt.setOnClickAction(getBinding().dividerTwo, new OutputModeTipAction());

        ClickUtils.applySingleDebouncing(getBinding().dividerOne, new DeviceClickListener(this, 12));
    }

    /**
     * Value holder for one port's mode, protocols and powers, built by toPortInfo. Equality and
     * hashing cover all five fields.
     */
    public static final class TypeCPortInfo {
        public final int portMode;
        public final int outputProtocol;
        public final int outputPower;
        public final int inputProtocol;
        public final int inputPower;

        public TypeCPortInfo(int portMode, int outputProtocol, int outputPower, int inputProtocol, int inputPower) {
            this.portMode = portMode;
            this.outputProtocol = outputProtocol;
            this.outputPower = outputPower;
            this.inputProtocol = inputProtocol;
            this.inputPower = inputPower;
        }

        /**
         * Compares the fields one by one and returns false at the first difference.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TypeCPortInfo)) {
                return false;
            }
            TypeCPortInfo typeCPortInfo = (TypeCPortInfo) obj;
            if (this.portMode != typeCPortInfo.portMode) {
                return false;
            }
            if (this.outputProtocol != typeCPortInfo.outputProtocol) {
                return false;
            }
            if (this.outputPower != typeCPortInfo.outputPower) {
                return false;
            }
            if (this.inputProtocol != typeCPortInfo.inputProtocol) {
                return false;
            }
            return this.inputPower == typeCPortInfo.inputPower;
        }

        @Override
        public final int hashCode() {
            int result = this.portMode;
            // Combines the fields with a 31 multiplier in declaration order; int overflow simply
            // wraps around.
            return (((((((result * 31) + this.outputProtocol) * 31) + this.outputPower) * 31) + this.inputProtocol) * 31) + this.inputPower;
        }

        /**
         * Produces text such as TypeCPortInfo(portMode=1, outputProtocol=0, outputPower=5,
         * inputProtocol=3, inputPower=2).
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TypeCPortInfo(portMode=");
            sb.append(this.portMode);
            sb.append(", outputProtocol=");
            sb.append(this.outputProtocol);
            sb.append(", outputPower=");
            sb.append(this.outputPower);
            sb.append(", inputProtocol=");
            sb.append(this.inputProtocol);
            sb.append(", inputPower=");
            sb.append(this.inputPower);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Function of one argument (hence super(1)) used as a click action. The Object bridge casts
     * its argument to View, so a non-View argument throws ClassCastException.
     */
    final class InputModeTipAction extends Lambda implements Function1 {
        public InputModeTipAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object view) {
            invoke((View) view);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            String string = Pb51TypeCActivity.this.getString(R.string.pb_type_c_input_mode_adjust_tip);
            TipToaster.INSTANCE.showTipText(string);
        }
    }

    /**
     * Same structure as InputModeTipAction, but it shows the output-mode adjustment tip.
     */
    final class OutputModeTipAction extends Lambda implements Function1 {
        public OutputModeTipAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object view) {
            invoke((View) view);
            return Unit.INSTANCE;
        }

        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            String string = Pb51TypeCActivity.this.getString(R.string.pb_type_c_output_mode_adjust_tip);
            TipToaster.INSTANCE.showTipText(string);
        }
    }
}
