/*
 * Runnable for the HD51 control screen that sets the second icon's background to a speed-change
 * animation drawable. Index 0 picks gear 1 or gear 2 from selectedPage. Any other index picks the
 * cold, warm or hot gear-2 drawable from timeHour.
 */
package app.control.ui;

import kotlin.jvm.internal.Intrinsics;
import app.viewmodel3.SettingsViewModel;

import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.zalberex.norvetix.R;

public final class SpeedIconUpdater implements Runnable {
    public final Hd51ControlsActivity activity;
    public final int index;

    public SpeedIconUpdater(Hd51ControlsActivity activity, int index) {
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
                // Unlike HairGearUpdater's index 0, a background is always set here. Null or any
                // value other than 2 gives the cold gear-1 drawable, and 2 gives cold gear 2.
                int animationRes = R.drawable.anim_hd_cold_speed_change_gear_1;
                Integer value = ((SettingsViewModel) activity.getViewModel()).selectedPage.get();
                if (value != null && value.intValue() == 1) {
                    animationRes = R.drawable.anim_hd_cold_speed_change_gear_1;
                } else if (value != null && value.intValue() == 2) {
                    animationRes = R.drawable.anim_hd_cold_speed_change_gear_2;
                }
                activity.getBinding().imvIconTwo.setBackground(activity.getDrawable(animationRes));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Null or any timeHour outside 0 to 2 falls back to cold gear 2. For example, 2
                // gives the hot drawable.
                int gear2AnimationRes = R.drawable.anim_hd_cold_speed_change_gear_2;
                Integer value2 = ((SettingsViewModel) activity.getViewModel()).timeHour.get();
                if (value2 != null && value2.intValue() == 0) {
                    gear2AnimationRes = R.drawable.anim_hd_cold_speed_change_gear_2;
                } else if (value2 != null && value2.intValue() == 1) {
                    gear2AnimationRes = R.drawable.anim_hd_warm_speed_change_gear_2;
                } else if (value2 != null && value2.intValue() == 2) {
                    gear2AnimationRes = R.drawable.anim_hd_hot_speed_change_gear_2;
                }
                activity.getBinding().imvIconTwo.setBackground(activity.getDrawable(gear2AnimationRes));
                return;
        }
    }
}
