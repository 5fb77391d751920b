/*
 * Dispatches taps on the control screen's menu items by the type fixed at construction. Some types
 * only open another screen. Others first check that the current device's MAC is connected: type 1
 * shows the brush-head reset dialog, and type 2 sends the second flag switch's state through
 * TbDataCommands.setReportMsg, with a ReportStatusCallback taking the send result. Type 4 and
 * every higher type put the current DeviceDetails into an Intent extra named deviceDetails, so
 * they need a current device.
 */
package app.toothbrush.control3;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51LowFrequencyHelpActivity;
import com.norvetix.main.device.tb.tc51.Tc51OverPressureActivity;
import com.norvetix.main.device.tb.tc51.Tc51ReportActivity;
import com.zalberex.norvetix.R;

import java.util.Objects;

import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.binding2.TcControlBinding;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel2.Tc51ControlViewModel;

public final class ControlMenuClickListener implements View.OnClickListener {
    /**
     * 0 opens low-frequency help, 1 shows the reset dialog when connected, 2 sends the report
     * switch, 3 shows the reset dialog unconditionally, 4 opens the report screen, and anything
     * else opens the over-pressure screen.
     */
    public final int type;
    public final Tc51ControlActivity  activity;

    public ControlMenuClickListener(Tc51ControlActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Tc51ControlActivity controlActivity = this.activity;
        switch (this.type) {
            case 0:
                controlActivity.startActivity(new Intent(controlActivity, Tc51LowFrequencyHelpActivity.class));
                return;
            case 1:
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails value = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                String deviceMac;
                if (value == null) {
                    deviceMac = null;
                } else {
                    deviceMac = value.getDeviceMac();
                }
                bleHelper.getClass();
                // Unlike type 3, this path shows the reset dialog only while the device is
                // connected; otherwise it only shows the disconnected tip.
                if (BleHelper.isMacConnected(deviceMac)) {
                    controlActivity.showResetBrushHeadDialog();
                    return;
                } else {
                    TipToaster.showTipInternal(TipToaster.Companion, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
            case 2:
                BleHelper bleHelper2 = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails flagDetails = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                String flagMac = flagDetails == null ? null : flagDetails.getDeviceMac();
                bleHelper2.getClass();
                if (BleHelper.isMacConnected(flagMac)) {
                    // The second switch's checked state at click time becomes the value passed to
                    // setReportMsg.
                    boolean switchTwoChecked = ((TcControlBinding) controlActivity.getMBinding()).toothbrush.flagSwitchTwo.isChecked();
                    // Lazily create the shared command instance
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            // The second check inside the lock stops two racing threads from each
                            // creating an instance.
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    Objects.requireNonNull(TbDataCommands.instance);
                    DeviceDetails sendDetails = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                    TbDataCommands.setReportMsg(sendDetails != null ? sendDetails.getDeviceMac() : null, new ReportStatusCallback(controlActivity), switchTwoChecked);
                } else {
                    ((TcControlBinding) controlActivity.getMBinding()).toothbrush.flagSwitchTwo.setChecked(!((TcControlBinding) controlActivity.getMBinding()).toothbrush.flagSwitchTwo.isChecked());
                    // Before this tip, the second switch was inverted back, so a tap made while
                    // disconnected leaves no change on screen.
                    TipToaster.showTipInternal(TipToaster.Companion, StringUtils.getString(R.string.ble_disconnect));
                }
                return;
            case 3:
                // Same dialog as type 1, but shown without any connection check.
                controlActivity.showResetBrushHeadDialog();
                return;
            case 4:
                DeviceDetails deviceDetails = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                // With no current device this throws NullPointerException, and no screen is
                // opened.
                Objects.requireNonNull(deviceDetails);
                Intent intent = new Intent(controlActivity, Tc51ReportActivity.class);
                // The report screen receives type 0 alongside the device details.
                intent.putExtra("type", 0);
                intent.putExtra("deviceDetails", deviceDetails);
                controlActivity.startActivity(intent);
                return;
            default:
                // Every type above 4 opens the over-pressure screen; like type 4, it throws
                // NullPointerException when there is no current device.
                DeviceDetails overPressureDetails = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                Objects.requireNonNull(overPressureDetails);
                Intent overPressureIntent = new Intent(controlActivity, Tc51OverPressureActivity.class);
                overPressureIntent.putExtra("deviceDetails", overPressureDetails);
                controlActivity.startActivity(overPressureIntent);
                return;
        }
    }
}
