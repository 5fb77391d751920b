/*
 * Click handler for the base theme screen that either finishes the activity or opens
 * Tc51BaseAudioActivity. The audio path runs three checks in order: a non-empty slave MAC from the
 * chart LiveData, a live BLE connection for that MAC, and a selected top layout. The first check
 * that fails ends the click, and the last two show a toast when they fail. The DeviceDetails
 * handed to the next screen is read again from the LiveData after the checks pass.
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
 * One listener class for two buttons; type 0 closes the screen and any other value opens
 * the remind audio screen.
 */
public final class ThemeActivityClickListener implements View.OnClickListener {
    public final int type;
    public final Tc51BaseThemeActivity activity;

    public ThemeActivityClickListener(Tc51BaseThemeActivity tc51BaseThemeActivity, int type) {
        this.type = type;
        this.activity = tc51BaseThemeActivity;
    }

    private final void onBackClick(View view) {
        Tc51BaseThemeActivity activity = this.activity;
        // Throws if the activity field is null, before finish is reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private final void onRemindAudioClick(View view) {
        DeviceSlaveBean deviceSlave;
        String macAddress;
        Tc51BaseThemeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DeviceDetails value = ((ChartViewModel) activity.getViewModel()).chartLive.getValue();
        boolean noMac = true;
        if (value != null && (deviceSlave = value.getDeviceSlave()) != null) {
            macAddress = deviceSlave.getMacAddress();
        } else {
            macAddress = null;
        }
        // A null or empty MAC leaves noMac true, so the click does nothing, not even a toast.
        if (macAddress != null && macAddress.length() != 0) {
            noMac = false;
        }
        if (noMac) {
            return;
        }
        BleHelper instance = BleHelper.Holder.INSTANCE;
        instance.getClass();
        // A disconnected MAC gets the ble_disconnect toast and stops before the selection check.
        if (!BleHelper.isMacConnected(macAddress)) {
            TipToaster tipToaster = TipToaster.INSTANCE;
            TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.ble_disconnect));
        } else if (!((BaseThemeBinding) activity.getBinding()).layoutTop.isSelected()) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, "请先选中后再更改");
        } else {
            ChartViewModel chartViewModel = (ChartViewModel) activity.getViewModel();
            DeviceDetails deviceDetails = chartViewModel.chartLive.getValue();
            // Throws if the LiveData was cleared between the MAC check and this read.
            Intrinsics.checkNotNull(deviceDetails);
            Intent intent = new Intent(activity, Tc51BaseAudioActivity.class);
            intent.putExtra("deviceDetails", deviceDetails);
            // This entry point puts remindType 1, while ThemeRemindClickListener puts 2, so the
            // audio screen receives different extras from the two.
            intent.putExtra("remindType", 1);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0, not only 1, takes the remind audio path.
        switch (this.type) {
            case 0:
                onBackClick(view);
                return;
            default:
                onRemindAudioClick(view);
                return;
        }
    }
}
