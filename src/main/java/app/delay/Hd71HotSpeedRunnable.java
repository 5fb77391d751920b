/*
 * Three UI updates for Hd71ControlsActivity, chosen by kind. Kind 0 sets a hot-speed animation as
 * the background of ivIcon2 based on the contrast value in HomeViewModel. Kind 1 sets the matching
 * static warm-temperature icon. Any other kind hides the overlay frame and the first section and
 * sets five views back to full opacity.
 */
package app.delay;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.zalberex.norvetix.R;

import app.binding2.Hd71ControlBinding;
import app.hd71.work.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class Hd71HotSpeedRunnable implements Runnable {
    private final int kind;
    private final Hd71ControlsActivity activity;

    public Hd71HotSpeedRunnable(Hd71ControlsActivity activity, int kind) {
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
                // Contrast 2 picks the gear-2 animation; 1, null or any other value falls back to
                // gear 1, so for example 3 gives gear 1.
                Drawable drawable = level != null && level.intValue() == 1 ? activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1_71) : (level != null && level.intValue() == 2 ? activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2_71) : activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1_71));
                binding.ivIcon2.setBackground(drawable);
                return;
            case 1:
                int defaultZero2 = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Integer level2 = ((HomeViewModel)activity.getViewModel()).contrast.get();
                // Unlike kind 0 there is no fallback: when contrast is null or neither 1 nor 2,
                // the existing background stays.
                if (level2 == null || level2.intValue() != 1) {
                    if (level2 != null && level2.intValue() == 2) {
                        ((Hd71ControlBinding)activity.getBinding()).ivIcon2.setBackground(activity.getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_2_71));
                    }
                } else {
                    ((Hd71ControlBinding)activity.getBinding()).ivIcon2.setBackground(activity.getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_1_71));
                }
                return;
            default:
                int defaultZero3 = Hd71ControlsActivity.DEFAULT_ZERO;
                // Alpha 1.0 makes each of the five views below fully opaque, whatever value it had
                // before.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((Hd71ControlBinding)activity.getBinding()).frameContainer.setVisibility(View.GONE);
                ((Hd71ControlBinding)activity.getBinding()).layoutSection3.setAlpha(1.0F);
                ((Hd71ControlBinding)activity.getBinding()).tvLabel8.setAlpha(1.0F);
                ((Hd71ControlBinding)activity.getBinding()).layoutSection7.setAlpha(1.0F);
                ((Hd71ControlBinding)activity.getBinding()).layoutSection8.setAlpha(1.0F);
                ((Hd71ControlBinding)activity.getBinding()).tvLabel15.setAlpha(1.0F);
                ((Hd71ControlBinding)activity.getBinding()).layoutSection1.setVisibility(View.GONE);
                return;
        }
    }
}
