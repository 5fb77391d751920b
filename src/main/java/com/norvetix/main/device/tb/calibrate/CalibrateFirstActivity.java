/*
 * Runs the first calibration step. initData reads a DeviceDetails from the "deviceDetails" extra
 * into a field. A click on btnFirstCalibrate that is not a fast double click sends a start command
 * with value 1 to the connected device. It then opens CalibrateTwoActivity with the same
 * DeviceDetails and finishes. The deviceDetails field is the only state shared between initData
 * and the click handler, so initData must run before any click. CalibrateThreeActivity uses
 * Launcher to return the flow to this screen.
 */
package com.norvetix.main.device.tb.calibrate;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.base2.BindingActivity;
import app.binding2.FirstCalibrateBinding;
import app.ble.BleCommandSender;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.model.DeviceDetails;
import app.ble.status.BleStatusIgnore;
import app.ble.status.BleStatusNoOp;
import app.binding4.ViewExtensionsKt;
import com.norvetix.framework.utils.AppByteUtils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.Serializable;

public final class CalibrateFirstActivity extends BindingActivity<FirstCalibrateBinding> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null when the extra is absent, or below API 33 when it holds another class. The click path
     * then passes a null MAC and product code along rather than failing here.
     */
    public DeviceDetails deviceDetails;

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void initData(Bundle bundle) {
        DeviceDetails deviceDetails;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // API 33 added the typed getSerializableExtra overload. The older path checks the type
        // itself, so a value of another class becomes null instead of making the cast throw.
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetails = (DeviceDetails) intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("deviceDetails");
            if (!(serializableExtra instanceof DeviceDetails)) {
                serializableExtra = null;
            }
            deviceDetails = (DeviceDetails) serializableExtra;
        }
        this.deviceDetails = deviceDetails;
        ViewExtensionsKt.setOnClick(getBinding().btnFirstCalibrate, new NextClickHandler());
    }

    /**
     * One-argument callback: super(1) declares arity 1, and invoke receives the clicked
     * QMUIRoundButton and returns Unit.
     */
    public final class NextClickHandler extends Lambda implements Function1 {
        public NextClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((QMUIRoundButton) obj, "it");
            // The click advances unless it comes within 500 ms of the last one. Otherwise it does nothing, and
            // the user stays on this screen.
            if (!AppByteUtils.getInstance().isFastDoubleClick()) {
                // The command goes out before navigation. sendBleCommand returns quietly when the
                // device is not connected or its product code is not one it handles, so every
                // accepted click still moves on.
                sendBleCommand();
                int i = CalibrateTwoActivity.DEFAULT_FLAG;
                DeviceDetails deviceDetails = CalibrateFirstActivity.this.deviceDetails;
                Intent intent = new Intent(CalibrateFirstActivity.this, CalibrateTwoActivity.class);
                intent.putExtra("deviceDetails", deviceDetails);
                CalibrateFirstActivity.this.startActivity(intent);
                // Finishing keeps this screen off the back stack, so leaving step two does not
                // lead back here.
                CalibrateFirstActivity.this.finish();
            }
            return Unit.INSTANCE;
        }

        /**
         * Checks that the device's MAC is connected, then picks the command by product code. TB31,
         * TB32, TB92 and TC51 reach setByteCommand34(1, mac, BleStatusNoOp), and T91 gets
         * sendCommand(1, mac, BleStatusIgnore). Any other code, null included, sends nothing. For
         * example, "TC51" skips the else block and ends at the TbDataCommands call.
         */
        private void sendBleCommand() {
            CalibrateFirstActivity activity = CalibrateFirstActivity.this;
            if (!BleHelper.Holder.INSTANCE.isMacConnected(activity.deviceDetails == null ? null : activity.deviceDetails.getDeviceMac())) {
                return;
            }
            String productCode = CalibrateFirstActivity.this.deviceDetails == null ? null : CalibrateFirstActivity.this.deviceDetails.getProductCode();
            if (Intrinsics.areEqual(productCode, "TB31") || Intrinsics.areEqual(productCode, "TB32") || Intrinsics.areEqual(productCode, "TB92") || Intrinsics.areEqual(productCode, "TC51")) {
                // these models are handled by the TbDataCommands call below
            } else {
                if (Intrinsics.areEqual(productCode, "T91")) {
                    // Double-checked creation of the shared singleton, locked on the class so that
                    // concurrent callers create only one instance.
                    if (BleCommandSender.instance == null) {
                        synchronized (BleCommandSender.class) {
                            if (BleCommandSender.instance == null) {
                                BleCommandSender.instance = new BleCommandSender();
                            }
                        }
                    }
                    BleCommandSender instance = BleCommandSender.instance;
                    Intrinsics.checkNotNull(instance);
                    BleCommandSender.sendCommand(1, CalibrateFirstActivity.this.deviceDetails == null ? null : CalibrateFirstActivity.this.deviceDetails.getDeviceMac(), BleStatusIgnore.instance);
                    return;
                }
                return;
            }
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            TbDataCommands tbDataCommands = TbDataCommands.instance;
            Intrinsics.checkNotNull(tbDataCommands);
            // Sends value 1 here. CalibrateThreeActivity calls this method with 0 when the user
            // restarts calibration.
            tbDataCommands.setByteCommand34(1, CalibrateFirstActivity.this.deviceDetails == null ? null : CalibrateFirstActivity.this.deviceDetails.getDeviceMac(), BleStatusNoOp.instance);
        }
    }

    public static final class Launcher {
        /**
         * Starts this screen from another BindingActivity with the given DeviceDetails as the
         * extra. It leaves the caller open.
         */
        public static void start(BindingActivity<?> bindingActivity, DeviceDetails deviceDetails) {
            Intrinsics.checkNotNullParameter(bindingActivity, "context");
            Intent intent = new Intent(bindingActivity, CalibrateFirstActivity.class);
            intent.putExtra("deviceDetails", deviceDetails);
            bindingActivity.startActivity(intent);
        }
    }
}
