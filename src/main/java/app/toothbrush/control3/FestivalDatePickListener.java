/*
 * Date-picker listener for the festival screen. When the slave device's MAC, read from the view
 * model's resultLive, is connected, it sends the picked month and day as a festival setting for
 * the current or the next year; otherwise it shows the disconnected tip. The picked year label is
 * only null-checked and never used, because the year always comes from getCurrentYear.
 */
package app.toothbrush.control3;

import app.ble2.BleHelper;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.toast.TipToaster;
import app.viewmodel2.ProfileViewModel;
import com.norvetix.framework.popup.PopupTripleTimeSelect;
import com.norvetix.main.device.tb.tc51.Tc51BaseFestivalActivity;
import com.zalberex.norvetix.R;
import model.TimeLabel;
import kotlin.jvm.internal.Intrinsics;

public final class FestivalDatePickListener implements PopupTripleTimeSelect.OnTripleTimeSelectedListener {
    public final Tc51BaseFestivalActivity activity;

    public FestivalDatePickListener(Tc51BaseFestivalActivity tc51BaseFestivalActivity) {
        this.activity = tc51BaseFestivalActivity;
    }

    @Override
    public final void onSelected(TimeLabel year, TimeLabel month, TimeLabel day) {
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(day, "day");
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d = ((ProfileViewModel) this.activity.getViewModel()).resultLive.getValue();
        String str = null;
        // Either a missing result or a missing slave leaves str null, and the connection check
        // then receives null.
        DeviceSlaveBean deviceSlave = d != null ? d.getDeviceSlave() : null;
        if (deviceSlave != null) {
            str = deviceSlave.getMacAddress();
        }
        if (BleHelper.isMacConnected(str)) {
            int currentYear;
            // A date already passed this year is scheduled for next year
            if (Tc51BaseFestivalActivity.isDateBeforeToday(Tc51BaseFestivalActivity.getCurrentYear(), month.timeValue, day.timeValue)) {
                // Example: with a current year Y, a month and day that isDateBeforeToday reports
                // as earlier than today are sent with year Y + 1; any other pick is sent with Y.
                currentYear = Tc51BaseFestivalActivity.getCurrentYear() + 1;
                // Both branches pass 0, true and true unchanged; only the year argument differs
                // between them.
                this.activity.sendFestivalSetting(0, currentYear, month.timeValue, day.timeValue, true, true);
                return;
            }
            currentYear = Tc51BaseFestivalActivity.getCurrentYear();
            this.activity.sendFestivalSetting(0, currentYear, month.timeValue, day.timeValue, true, true);
            return;
        }
        TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
    }
}
