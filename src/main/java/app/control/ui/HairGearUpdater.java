/*
 * Runnable for the HD51 control screen whose index picks one of three actions. Index 0 sets the
 * second icon from selectedPage. Index 1 sets a gear-1 animation drawable chosen by timeHour. Any
 * other index calls requestDeviceStatus. The first two change views, so the runnable is meant to
 * run on the UI thread.
 */
package app.control.ui;

import kotlin.jvm.internal.Intrinsics;
import app.viewmodel3.SettingsViewModel;

import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.zalberex.norvetix.R;

public final class HairGearUpdater implements Runnable {
    public final Hd51ControlsActivity activity;
    public final int index;

    public HairGearUpdater(Hd51ControlsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = Hd51ControlsActivity.DEFAULT_INDEX;
        Hd51ControlsActivity activity = this.activity;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Integer value = ((SettingsViewModel) activity.getViewModel()).selectedPage.get();
                // Only the values 1 and 2 change the icon; null or any other value leaves the
                // current background in place.
                if (value != null && value.intValue() == 1) {
                    activity.getBinding().imvIconTwo.setBackground(activity.getDrawable(R.mipmap.ic_hd_hair_care_gear_1));
                    return;
                } else {
                    if (value != null && value.intValue() == 2) {
                        activity.getBinding().imvIconTwo.setBackground(activity.getDrawable(R.mipmap.ic_hd_hair_care_gear_2));
                        return;
                    }
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Starts from the cold drawable, so null or any timeHour other than 0, 1 or 2
                // still shows it. For example, 1 gives the warm drawable and 5 gives the cold one.
                int animationRes = R.drawable.anim_hd_cold_speed_change_gear_1;
                Integer value2 = ((SettingsViewModel) activity.getViewModel()).timeHour.get();
                if (value2 != null && value2.intValue() == 0) {
                    animationRes = R.drawable.anim_hd_cold_speed_change_gear_1;
                } else if (value2 != null && value2.intValue() == 1) {
                    animationRes = R.drawable.anim_hd_warm_speed_change_gear_1;
                } else if (value2 != null && value2.intValue() == 2) {
                    animationRes = R.drawable.anim_hd_hot_speed_change_gear_1;
                }
                activity.getBinding().imvIconTwo.setBackground(activity.getDrawable(animationRes));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Makes no view change; it only asks the activity to request the device status.
                activity.requestDeviceStatus();
                return;
        }
    }
}
