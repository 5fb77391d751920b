/*
 * Runs one follow-up action chosen by kind against a target object, which each branch casts to
 * that branch's screen type, so a kind paired with a target of another type throws
 * ClassCastException when run. The query branches read the device details from the screen's view
 * model LiveData, take the MAC through macOf and pass it with a null callback to a static BLE
 * command helper. Other branches call a method on the screen, update its views, or hand the same
 * target to PostedAction kind 14. Neither field changes after construction.
 */
package androidx.activity;

import android.view.View;

import app.ble.BleCommandSender;
import app.ble.DataCommandManager;
import app.model.DeviceDetails;
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity;
import com.norvetix.main.device.fl.Fl71TimerActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.norvetix.main.device.tb.calibrate.CalibrateThreeActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.zalberex.norvetix.R;

/**
 * The screens' follow-up steps, posted (most of them delayed) once a device is connected or a
 * send went through; kind picks the screen. The version queries are the firmware-version frame
 * (0x0104, DataCommandManager.queryPublicDataWithCallback), or for the T91 its read-version
 * request (BleCommandSender.sendStatusRequest). A kind without a branch does nothing.
 */
public final class DeviceFollowUpStep implements Runnable {
    /**
     * Selects the branch in run() and fixes which type target must have, for example 9 needs an
     * Hs51ControlsActivity.
     */
    public final int kind;
    public final Object target;

    public DeviceFollowUpStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Null details give a null MAC rather than a NullPointerException, so the command call still
     * happens before the LiveData holds a value.
     */
    private static String macOf(DeviceDetails details) {
        return details != null ? details.getDeviceMac() : null;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                Fl71DeviceSettingActivity activity = (Fl71DeviceSettingActivity) this.target;
                // getValue() is null until the LiveData has been set, and in that case the query
                // goes out with a null MAC.
                DataCommandManager.queryPublicDataWithCallback(macOf(activity.getViewModel().detailEvent.getValue()), null);
                return;
            }
            case 7: {
                // After a timer was saved the list is read from the lamp again.
                ((Fl71TimerActivity) this.target).sendSyncCommand();
                return;
            }
            case 8: {
                // The static helper takes the screen itself rather than a MAC.
                Hd71DeviceSettingActivity.syncWithDevice((Hd71DeviceSettingActivity) this.target);
                return;
            }
            case 9: {
                Hs51ControlsActivity activity = (Hs51ControlsActivity) this.target;
                // Status is queried before info, and both are sent in this order within one run.
                activity.queryDeviceStatus();
                activity.queryDeviceInfo();
                return;
            }
            case 17: {
                // Reconnected during calibration: the calibration command is sent again.
                new PostedAction(14, this.target).run();
                return;
            }
            case 18: {
                Tb32ControlActivity activity = (Tb32ControlActivity) this.target;
                DataCommandManager.queryPublicDataWithCallback(macOf(activity.getViewModel().latestDataLiveData.getValue()), null);
                return;
            }
            case 20: {
                OldTbControlsActivity activity = (OldTbControlsActivity) this.target;
                // This is the same status request as the T91 branch of kind 22, with deviceDetails
                // as the MAC source.
                BleCommandSender.sendStatusRequest(macOf(activity.getViewModel().deviceDetails.getValue()), null);
                return;
            }
            case 21: {
                // The disconnected look: the masks cover the controls, which dim to 0.4, and the
                // loading spinner replaces the battery.
                TbControlsActivity activity = (TbControlsActivity) this.target;
                // Views and observable fields are changed here, so Android requires this kind to
                // run on the screen's UI thread.
                activity.getViewModel().iconData.set(R.mipmap.icon_ble_unconnected);
                activity.getBinding().maskDisconnected.setVisibility(View.VISIBLE);
                activity.getBinding().tvDisconnected.setVisibility(View.VISIBLE);
                activity.getBinding().switchPowerOn.setAlpha(0.4f);
                activity.getBinding().tvPowerOnTitle.setAlpha(0.4f);
                activity.getBinding().switchAirplane.setAlpha(0.4f);
                activity.getBinding().tvAirplaneTitle.setAlpha(0.4f);
                activity.getBinding().switchShake.setAlpha(0.4f);
                activity.getBinding().tvShakeTitle.setAlpha(0.4f);
                activity.getBinding().switchHighFreq.setAlpha(0.4f);
                activity.getBinding().tvHighFreqTitle.setAlpha(0.4f);
                activity.getBinding().layoutTimer.setAlpha(0.4f);
                activity.getBinding().tvModel.setAlpha(0.4f);
                activity.getBinding().layoutMode.setAlpha(0.4f);
                activity.getBinding().tvTimerTitle.setAlpha(0.4f);
                activity.getBinding().tvTimerValue.setAlpha(0.4f);
                activity.getBinding().dslTabLayout.setAlpha(0.4f);
                activity.getBinding().imvLoading.setVisibility(View.VISIBLE);
                activity.getBinding().tvBattery.setVisibility(View.GONE);
                return;
            }
            case 22: {
                TbDeviceSettingActivity activity = (TbDeviceSettingActivity) this.target;
                String mac = macOf(activity.getViewModel().deviceInfo.getValue());
                // Comparing from the literal keeps a null productCode off the T91 path, so null
                // falls to queryPublicDataWithCallback.
                if ("T91".equals(activity.productCode)) {
                    BleCommandSender.sendStatusRequest(mac, null);
                } else {
                    DataCommandManager.queryPublicDataWithCallback(mac, null);
                }
                return;
            }
            case 27: {
                ((Tc51ModeParamsActivity) this.target).requestModeData();
                return;
            }
            default:
                return;
        }
    }
}
