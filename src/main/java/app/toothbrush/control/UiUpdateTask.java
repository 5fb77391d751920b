/*
 * Runnable that applies one brush update to the control screen, chosen by which constructor built
 * it: (int, activity) makes a charging update and (activity, int) a gear update. The charging path
 * sets the charging view and the activity's isCharging flag, and on a full charge also fills the
 * battery display. The gear path records the gear as the mode, sets the gear's name, image and
 * description, and shows the gear's duration from the settings' time list as minutes text. It then
 * refreshes the settings sheet if one is held.
 */
package app.toothbrush.control;

import android.view.View;

import app.device.BrushSettings;
import app.device.ModeConfigs;
import app.toast.TipToaster;
import app.toothbrush.settings.BrushSettingsSheet;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.zalberex.norvetix.R;

import java.util.List;

public final class UiUpdateTask implements Runnable {

    /**
     * 1 for a charging update, 0 for a gear update; only the constructors set it.
     */
    public final int kind;
    /**
     * The charging code when kind is 1, the gear index when kind is 0.
     */
    public final int value;
    public final Tb32ControlActivity activity;

    // Charging state update
    public UiUpdateTask(int value, Tb32ControlActivity activity) {
        this.kind = 1;
        this.value = value;
        this.activity = activity;
    }

    // Gear update
    public UiUpdateTask(Tb32ControlActivity activity, int value) {
        this.kind = 0;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {

        if (this.kind == 1) {

            Tb32ControlActivity activity = this.activity;
            // Values other than 0, 1 and 2 match no branch and change nothing.
            int value = this.value;

            // 1 shows the charging hint, 2 fills the battery to 100
            if (value == 0) {
                // 0 means not charging, so the view is hidden and the flag is cleared.
                activity.getBinding().chargingView.setVisibility(View.GONE);
                activity.isCharging = false;
            } else if (value == 1) {
                TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                activity.getBinding().chargingView.setVisibility(View.VISIBLE);
                activity.isCharging = true;
            } else if (value == 2) {
                activity.getBinding().chargingView.setVisibility(View.GONE);
                activity.isCharging = false;
                // A full charge sets both the progress and the text to 100 directly.
                activity.getBinding().batteryProgress.setProgress(100);
                activity.getBinding().batteryText.setText("100");
            }
        }

        else {

            int defaultState = Tb32ControlActivity.defaultState;
            Tb32ControlActivity activity = this.activity;
            int gear = this.value;

            BrushSettings states =
                    activity.getViewModel().deviceStateLiveData.getValue();

            if (states != null) {
                // The mode is recorded before the views change, so the sheet refreshed below reads
                // the new gear.
                states.setMode(gear);
            }

            int time;

            // Gears 0 to 3 read the time list at the same position; any other gear leaves the
            // labels as they are and uses 60 seconds.
            switch (gear) {
                case 0:

                    activity.getBinding().gearNameText.setText(R.string.tb_gear_1);
                    activity.getBinding().modeImage.setImageResource(R.mipmap.ic_tb_mode_1);
                    activity.getBinding().modeDescText.setText(R.string.tb_mode_desc_1);

                    states = activity.getViewModel()
                            .deviceStateLiveData
                            .getValue();

                    List<Integer> timeList = states != null
                            ? states.getTimeList()
                            : null;

                    // If no settings exist, timeList is null and this call throws
                    // NullPointerException.
                    time = timeList.get(0);
                    break;

                case 1:

                    activity.getBinding().gearNameText.setText(R.string.tb_gear_2);
                    activity.getBinding().modeImage.setImageResource(R.mipmap.ic_tb_mode_2);
                    activity.getBinding().modeDescText.setText(R.string.tb_mode_desc_2);

                    states = activity.getViewModel()
                            .deviceStateLiveData
                            .getValue();

                    timeList = states != null
                            ? states.getTimeList()
                            : null;

                    time = timeList.get(1);
                    break;

                case 2:

                    activity.getBinding().gearNameText.setText(R.string.tb_gear_3);
                    activity.getBinding().modeImage.setImageResource(R.mipmap.ic_tb_mode_3);
                    activity.getBinding().modeDescText.setText(R.string.tb_mode_desc_3);

                    states = activity.getViewModel()
                            .deviceStateLiveData
                            .getValue();

                    timeList = states != null
                            ? states.getTimeList()
                            : null;

                    time = timeList.get(2);
                    break;

                case 3:

                    activity.getBinding().gearNameText.setText(R.string.tb_high_fre);
                    activity.getBinding().modeImage.setImageResource(R.mipmap.ic_tb_mode_4);
                    activity.getBinding().modeDescText.setText(R.string.tb_mode_desc_4);

                    states = activity.getViewModel()
                            .deviceStateLiveData
                            .getValue();

                    timeList = states != null
                            ? states.getTimeList()
                            : null;

                    time = timeList.get(3);
                    break;

                default:
                    // The 60-second fallback is shown as "1 min" further down.
                    time = 60;
                    break;
            }

            // The seconds go in as text, and " mins" is appended to the minutes text that comes
            // back.
            String duration = androidx.activity.TimerValues.secondsToMinutes(String.valueOf(time));
            duration = duration + " mins";

            // Exactly 60 seconds is replaced by the singular "1 min", whatever the conversion
            // returned.
            if (time == 60) {
                duration = "1 min";
            }

            // This is the same versionText field that DurationSelectListener sets when a duration
            // is picked, so both paths feed one label.
            activity.getViewModel().versionText.set(duration);

            // A null helper means there is no settings sheet to refresh.
            BrushSettingsSheet helper = activity.uiHelper;

            if (helper != null) {

                states = activity.getViewModel()
                        .deviceStateLiveData
                        .getValue();

                ModeConfigs statuses = activity.getViewModel()
                        .statusLiveData
                        .getValue();

                // The tabs update only when settings exist, the mode config is set on its own, and
                // updateViews runs in every case.
                if (states != null) {
                    helper.mode = states.getMode();
                    helper.brushState = states;
                    helper.updateTabLayout();
                }

                if (statuses != null) {
                    helper.modeConfig = statuses;
                }

                helper.updateViews();
            }
        }
    }
}
