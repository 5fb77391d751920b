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
 * One listener class for two buttons; $r8$classId 0 closes the screen and any other value opens
 * the remind audio screen.
 */
public final class ThemeActivityClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Tc51BaseThemeActivity this$0;

    public ThemeActivityClickListener(Tc51BaseThemeActivity tc51BaseThemeActivity, int i) {
        this.$r8$classId = i;
        this.this$0 = tc51BaseThemeActivity;
    }

    private final void onClick$0(View view) {
        int i = Tc51BaseThemeActivity.DEFAULT_INDEX;
        Tc51BaseThemeActivity this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Opens the audio screen with remindType 1 only when a device MAC is known, that MAC is
     * connected and the top layout is selected.
     */
    private final void onClick$1(View view) {
        DeviceSlaveBean deviceSlave;
        String macAddress;
        int i = Tc51BaseThemeActivity.DEFAULT_INDEX;
        Tc51BaseThemeActivity this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DeviceDetails value = ((ChartViewModel) this$0.getViewModel()).chartLive.getValue();
        boolean z = true;
        if (value != null && (deviceSlave = value.getDeviceSlave()) != null) {
            macAddress = deviceSlave.getMacAddress();
        } else {
            macAddress = null;
        }
        // A null or empty MAC leaves z true, so the click does nothing, not even a toast.
        if (macAddress != null && macAddress.length() != 0) {
            z = false;
        }
        if (z) {
            return;
        }
        BleHelper instance = BleHelper.Holder.INSTANCE;
        instance.getClass();
        if (!BleHelper.isMacConnected(macAddress)) {
            TipToaster tipToaster = TipToaster.INSTANCE;
            TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.ble_disconnect));
        } else if (!((BaseThemeBinding) this$0.getBinding()).layoutTop.isSelected()) {
            // Connected but the top layout is not selected, so a hint toast and no navigation.
            TipToaster.showTipInternal(TipToaster.INSTANCE, "请先选中后再更改");
        } else {
            ChartViewModel chartViewModel = (ChartViewModel) this$0.getViewModel();
            // chartLive is read a second time; checkNotNull throws if it has become null since the
            // MAC check.
            Object value2 = chartViewModel.chartLive.getValue();
            Intrinsics.checkNotNull(value2);
            DeviceDetails deviceDetails = (DeviceDetails) value2;
            Intent intent = new Intent(this$0, Tc51BaseAudioActivity.class);
            intent.putExtra("deviceDetails", deviceDetails);
            intent.putExtra("remindType", 1);
            this$0.startActivity(intent);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                onClick$0(view);
                return;
            default:
                onClick$1(view);
                return;
        }
    }
}
