/*
 * Turns a time picked in the night-light popup into a full four-value command. The picked hour and
 * minute replace either the start (mode 0) or the end (mode 1) of the window. The other half of
 * the window and the night-light flag come from the LightConfig held in the activity's toastEvent,
 * and sendTimeSettings then sends all of them.
 */
package com.norvetix.main.device.fl;

import com.norvetix.framework.popup.PopupDoubleTimeSelect;

import app.base2.BaseMvvmActivity;
import kotlin.jvm.internal.Intrinsics;
import app.device.LightConfig;
import model.TimeLabel;
import app.ble.viewmodel.ConnectViewModel;

public final class TimeSelectListener implements PopupDoubleTimeSelect.OnTimeSelectListener {
    public final int mode;
    public final Fl71NightLightActivity activity;

    public TimeSelectListener(int mode, Fl71NightLightActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTimeSelected(TimeLabel timeSelectBean1, TimeLabel timeSelectBean2) {
        Intrinsics.checkNotNullParameter(timeSelectBean1, "timeSelectBean1");
        Intrinsics.checkNotNullParameter(timeSelectBean2, "timeSelectBean2");
        BaseMvvmActivity baseActivity = this.activity;
        int selectedMode = this.mode;
        if (selectedMode == 0) {
            Fl71NightLightActivity nightLightActivity = this.activity;
            Object config = ((ConnectViewModel) nightLightActivity.getViewModel()).toastEvent.getValue();
            // Throws if no LightConfig has been received yet. toastEvent is read again before each
            // later field, so all three reads use its value at that moment.
            Intrinsics.checkNotNull(config);
            boolean enable = ((LightConfig) config).isNightLight();
            int startHour = timeSelectBean1.timeValue;
            int startMinute = timeSelectBean2.timeValue;
            Object config1 = ((ConnectViewModel) baseActivity.getViewModel()).toastEvent.getValue();
            Intrinsics.checkNotNull(config1);
            int endHour = ((LightConfig) config1).getEndHour();
            Object config2 = ((ConnectViewModel) baseActivity.getViewModel()).toastEvent.getValue();
            Intrinsics.checkNotNull(config2);
            Fl71NightLightActivity.sendTimeSettings(nightLightActivity, enable, startHour, startMinute, endHour, ((LightConfig) config2).getEndMinute());
        } else if (selectedMode == 1) {
            Fl71NightLightActivity nightLightActivity = this.activity;
            Object config = ((ConnectViewModel) nightLightActivity.getViewModel()).toastEvent.getValue();
            Intrinsics.checkNotNull(config);
            boolean enable = ((LightConfig) config).isNightLight();
            Object config1 = ((ConnectViewModel) baseActivity.getViewModel()).toastEvent.getValue();
            Intrinsics.checkNotNull(config1);
            int startHour = ((LightConfig) config1).getStartHour();
            Object config2 = ((ConnectViewModel) baseActivity.getViewModel()).toastEvent.getValue();
            Intrinsics.checkNotNull(config2);
            Fl71NightLightActivity.sendTimeSettings(nightLightActivity, enable, startHour, ((LightConfig) config2).getStartMinute(), timeSelectBean1.timeValue, timeSelectBean2.timeValue);
        }
    }
}
