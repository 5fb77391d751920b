/*
 * Click handler for the base theme screen. Both actions pass the same gate first: a non-empty
 * slave MAC from the chart LiveData and a live BLE connection, with the ble_disconnect toast when
 * the device is not connected. Type 0 stops at once if the bottom layout is already selected;
 * otherwise, once past the gate, it asks the activity to send command 0. Any other type opens
 * Tc51BaseAudioActivity with remindType 2, but only when the middle layout is selected; otherwise
 * the click ends silently after the checks.
 */
package app.toothbrush.control3;

import android.content.Intent;
import android.view.View;

import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity;
import com.zalberex.norvetix.R;

import app.binding2.BaseThemeBinding;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.viewmodel2.ChartViewModel;
import app.ble2.BleHelper;
import app.toast.TipToaster;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;

/**
 * One listener for two buttons; type 0 sends a command, any other value opens the remind
 * audio screen with remindType 2.
 */
public final class ThemeRemindClickListener implements View.OnClickListener {
    public final int type;
    public final Tc51BaseThemeActivity activity;

    public ThemeRemindClickListener(Tc51BaseThemeActivity tc51BaseThemeActivity, int type) {
        this.type = type;
        this.activity = tc51BaseThemeActivity;
    }

    private final void onSendCommandClick(View view) {
        DeviceSlaveBean deviceSlave;
        String macAddress;
        Tc51BaseThemeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // finishCallback starts at 1 and becomes 0 only for a non-empty MAC; a non-zero value ends
        // the click with no toast.
        int finishCallback = 1;
        // The base's reported remind type (0x108, ControlStateRunnable case 5) selects one layout;
        // type 0 (this bottom layout already selected) blocks the command.
        if (((BaseThemeBinding) activity.getBinding()).layoutBottom.isSelected()) {
            return;
        }
        DeviceDetails deviceDetails = ((ChartViewModel) activity.getViewModel()).chartLive.getValue();
        if (deviceDetails != null && (deviceSlave = deviceDetails.getDeviceSlave()) != null) {
            macAddress = deviceSlave.getMacAddress();
        } else {
            macAddress = null;
        }
        if (macAddress != null && macAddress.length() != 0) {
            finishCallback = 0;
        }
        if (finishCallback != 0) {
            return;
        }
        BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
        instance.getClass();
        // A disconnected MAC gets the ble_disconnect toast and no command is sent.
        if (!BleHelper.isMacConnected(macAddress)) {
            TipToaster tipToaster = TipToaster.INSTANCE;
            TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // The argument 0 is passed to sendTbCommand as given; the command bytes and their callback
        // are built by the activity.
        activity.sendTbCommand(0);
    }

    private final void onRemindAudioClick(View view) {
        DeviceSlaveBean deviceSlave;
        String macAddress;
        Tc51BaseThemeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // This is the same MAC gate as the send action: the flag stays 1 until a non-empty MAC is
        // found.
        int finishCallback = 1;
        DeviceDetails deviceDetails = ((ChartViewModel) activity.getViewModel()).chartLive.getValue();
        if (deviceDetails != null && (deviceSlave = deviceDetails.getDeviceSlave()) != null) {
            macAddress = deviceSlave.getMacAddress();
        } else {
            macAddress = null;
        }
        if (macAddress != null && macAddress.length() != 0) {
            finishCallback = 0;
        }
        if (finishCallback != 0) {
            return;
        }
        BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
        instance.getClass();
        if (!BleHelper.isMacConnected(macAddress)) {
            TipToaster tipToaster = TipToaster.INSTANCE;
            TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        // An unselected middle layout ends the click with no toast, unlike the disconnect case
        // above.
        if (((BaseThemeBinding) activity.getBinding()).layoutMiddle.isSelected()) {
            ChartViewModel chartViewModel = (ChartViewModel) activity.getViewModel();
            DeviceDetails deviceDetails2 = chartViewModel.chartLive.getValue();
            // Throws if the LiveData was cleared after the MAC check.
            Intrinsics.checkNotNull(deviceDetails2);
            Intent intent = new Intent(activity, Tc51BaseAudioActivity.class);
            intent.putExtra("deviceDetails", deviceDetails2);
            // This entry point puts remindType 2, while ThemeActivityClickListener puts 1.
            intent.putExtra("remindType", 2);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0, not only 1, takes the remind audio path.
        switch (this.type) {
            case 0:
                onSendCommandClick(view);
                return;
            default:
                onRemindAudioClick(view);
                return;
        }
    }
}
