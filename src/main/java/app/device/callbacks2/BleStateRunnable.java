/*
 * Runs one of several MM61 control-screen jobs, chosen by an action type fixed at construction.
 * Type 0 and any type other than 1 or 2 read the current DeviceDetails from the view model's
 * deviceInfo and ask the activity to check the driver version for that MAC. Type 1 puts the screen
 * into its disconnected look: panels dimmed, progress reset, the connect label shown and the
 * loading image stopped and hidden. Type 2 launches an OTA update task for the device, but only if
 * a per-device flag in SPUtils is set, and then clears that flag.
 */
package app.device.callbacks2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.ViewAlphaUtils;
import app.binding2.ActivityMm61ControlBinding;
import app.model.DeviceDetails;
import device.mm61.viewmodel.ControlViewModel;
import device.mm61.viewmodel.IgnoreValueAction;
import device.mm61.viewmodel.UpdateOtaTask;

import com.norvetix.main.device.mm.MM61ControlActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.SPUtils;

public final class BleStateRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values other than 0, 1 and 2, including negatives, take the
     * default branch.
     */
    public final int actionType;
    public final MM61ControlActivity activity;

    public BleStateRunnable(int actionType, MM61ControlActivity activity) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0: {
                int statusCheckTimeout = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DeviceDetails deviceDetails;

                ControlViewModel viewModel = ((ControlViewModel) activity.getViewModel());
                Object deviceInfoValue = viewModel.deviceInfo.getValue();
                deviceDetails = (DeviceDetails) deviceInfoValue;
                // If deviceInfo holds nothing yet, null is passed as the MAC rather than the call
                // being skipped.
                activity.checkDriverVersion(deviceDetails != null ? deviceDetails.getDeviceMac() : null);
                break;
            }
            case 1: {
                int connectionTimeout = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ActivityMm61ControlBinding) activity.getBinding()).divider1.setVisibility(View.VISIBLE);
                ((ActivityMm61ControlBinding) activity.getBinding()).divider2.setVisibility(View.VISIBLE);
                ((ControlViewModel) activity.getViewModel()).connectionIcon.set(R.mipmap.ic_ble_disconnected);
                ((ActivityMm61ControlBinding) activity.getBinding()).icon6.setImageResource(R.mipmap.ic_tb_control_off);
                ((ActivityMm61ControlBinding) activity.getBinding()).icon2.setVisibility(View.GONE);
                ((ActivityMm61ControlBinding) activity.getBinding()).label1.setVisibility(View.GONE);
                // Before this point the dividers were shown, the connection and control icons set
                // to their off images, and icon2 and label1 hidden.
                ConstraintLayout constraintLayout = ((ActivityMm61ControlBinding) activity.getBinding()).panel4;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding.layoutColor");
                // The children of panel4 are set to 0.4 alpha. The same factor is applied to
                // panel3, panel8 and panel2 below, so all four panels dim equally.
                ViewAlphaUtils.setChildrenAlpha(constraintLayout, 0.4f);
                ConstraintLayout constraintLayout2 = ((ActivityMm61ControlBinding) activity.getBinding()).panel3;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mBinding.layoutBrightness");
                ViewAlphaUtils.setChildrenAlpha(constraintLayout2, 0.4f);
                ConstraintLayout constraintLayout3 = ((ActivityMm61ControlBinding) activity.getBinding()).panel8;
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "mBinding.layoutSensor");
                ViewAlphaUtils.setChildrenAlpha(constraintLayout3, 0.4f);
                ConstraintLayout constraintLayout4 = ((ActivityMm61ControlBinding) activity.getBinding()).panel2;
                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "mBinding.layoutBottomTab");
                ViewAlphaUtils.setChildrenAlpha(constraintLayout4, 0.4f);
                ((ActivityMm61ControlBinding) activity.getBinding()).progressBar.setProgress(0);
                ((ActivityMm61ControlBinding) activity.getBinding()).panel1.setVisibility(View.VISIBLE);
                ((ActivityMm61ControlBinding) activity.getBinding()).panel7.setVisibility(View.GONE);
                ((ActivityMm61ControlBinding) activity.getBinding()).label3.setText(R.string.ble_disconnected);
                ((ActivityMm61ControlBinding) activity.getBinding()).label2.setText(R.string.ble_connect);
                View textView = ((ActivityMm61ControlBinding) activity.getBinding()).label2;
                Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvBleConnect");
                textView.setVisibility(View.VISIBLE);
                View imageView = ((ActivityMm61ControlBinding) activity.getBinding()).icon7;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.imvLoading");
                // The loading image's animation is cleared before the view is hidden, so no
                // animation is left attached to a view that is gone.
                imageView.clearAnimation();
                ((ActivityMm61ControlBinding) activity.getBinding()).icon7.setVisibility(View.GONE);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DeviceDetails deviceDetails;

                ControlViewModel viewModel = ((ControlViewModel) activity.getViewModel());

                Object deviceInfoValue = viewModel.deviceInfo.getValue();
                deviceDetails = (DeviceDetails) deviceInfoValue;

                // A null deviceId is not rejected here. String concatenation makes the key
                // "BLE_UPGRADE_FLAG-null", which is looked up like any other key.
                String deviceId = deviceDetails != null ? deviceDetails.getDeviceId() : null;

                // The default is false, so a device with no stored entry never starts an update
                // from here.
                if (SPUtils.getInstance().getBoolean("BLE_UPGRADE_FLAG-" + deviceId, false)) {
                    viewModel = ((ControlViewModel) activity.getViewModel());
                    deviceInfoValue = ((ControlViewModel) activity.getViewModel()).deviceInfo.getValue();
                    deviceDetails = (DeviceDetails) deviceInfoValue;

                    deviceId = deviceDetails != null ? deviceDetails.getDeviceId() : null;
                    // Device details are read again. This time a null id throws, so the task below
                    // is never built without an id.
                    Intrinsics.checkNotNull(deviceId);

                    String verValue = activity.currentVersion;
                    // currentVersion is read from the activity, and a null value throws before the
                    // task is created.
                    Intrinsics.checkNotNullParameter(verValue, "behindVersion");

                    UpdateOtaTask command = new UpdateOtaTask(deviceId, verValue, 0, 1, viewModel, null);

                    // The task gets the id, the version, the integers 0 and 1 and the view model.
                    // launchUI receives it together with IgnoreValueAction.INSTANCE.
                    viewModel.launchUI(IgnoreValueAction.INSTANCE, command);

                    deviceInfoValue = ((ControlViewModel) activity.getViewModel()).deviceInfo.getValue();
                    deviceDetails = (DeviceDetails) deviceInfoValue;

                    deviceId = deviceDetails != null ? deviceDetails.getDeviceId() : null;
                    Intrinsics.checkNotNull(deviceId);

                    // The flag is reset as soon as the task has been handed to launchUI. A later
                    // type-2 run therefore launches nothing unless the flag is set again. The key
                    // built with concat is the same as the one built with + above.
                    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-".concat(deviceId), false);
                }
                break;
            }
            // Same work as case 0: a driver-version check for the current MAC, which may be null.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ControlViewModel viewModel = ((ControlViewModel) activity.getViewModel());
                Object deviceInfoValue = viewModel.deviceInfo.getValue();
                DeviceDetails deviceDetails = (DeviceDetails) deviceInfoValue;
                activity.checkDriverVersion(deviceDetails != null ? deviceDetails.getDeviceMac() : null);
                break;
        }
    }
}
