/*
 * Sets an animated background on ivIcon2 of Hd71ControlsActivity from a HomeViewModel value, with
 * kind choosing the value. Kind 0 reads contrast and picks a cold-speed gear animation. Any other
 * kind reads volume and picks a gear-2 animation among cold, warm and hot.
 */
package app.delay;

import android.graphics.drawable.Drawable;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.zalberex.norvetix.R;

import app.binding2.Hd71ControlBinding;
import app.hd71.work.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class Hd71SpeedBackgroundRunnable implements Runnable {
    private final int kind;
    private final Hd71ControlsActivity activity;

    public Hd71SpeedBackgroundRunnable(Hd71ControlsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.kind;
        Hd71ControlsActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultZero = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Hd71ControlBinding binding = (Hd71ControlBinding)activity.getBinding();
                Integer level = ((HomeViewModel)activity.getViewModel()).contrast.get();
                // Contrast 2 gives the gear-2 cold animation; 1, null or any other value gives
                // gear 1.
                Drawable drawable = level != null && level.intValue() == 1 ? activity.getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71) : (level != null && level.intValue() == 2 ? activity.getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2_71) : activity.getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71));
                binding.ivIcon2.setBackground(drawable);
                return;
            default:
                int defaultZero2 = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Hd71ControlBinding binding2 = (Hd71ControlBinding)activity.getBinding();
                Integer level2 = ((HomeViewModel)activity.getViewModel()).volume.get();
                // Volume 0 maps to cold, 1 to warm and 2 to hot, all at gear 2. Null or any other
                // value, for example 5, falls back to cold.
                Drawable drawable2 = level2 != null && level2.intValue() == 0 ? activity.getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2_71) : (level2 != null && level2.intValue() == 1 ? activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2_71) : (level2 != null && level2.intValue() == 2 ? activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2_71) : activity.getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2_71)));
                binding2.ivIcon2.setBackground(drawable2);
                return;
        }
    }
}
