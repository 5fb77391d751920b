/*
 * Runs one of two UI actions on a Hd51ControlsActivity, chosen by the type given at construction.
 * Type 0 shows a nourish-replacement reminder dialog. Any other type sets the warm-speed gear
 * animation as the background of the second icon, in the same way HdActionTask handles the hot
 * side.
 */
package app.control.ui;

import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.hd.hd51.Hd51NourishListener;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import app.viewmodel3.SettingsViewModel;

public final class HdTipTask implements Runnable {
    /**
     * Action selector: only 0 is special, and 1 or any other value takes the animation branch.
     */
    public final int type;
    public final Hd51ControlsActivity activity;

    public HdTipTask(Hd51ControlsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Unlike the dust-clean reminder, the nourish time goes into the text unscaled.
                // settingsLiveData must hold a value, because it is dereferenced directly.
                DialogHelper.INSTANCE.showBlackConfirm(this.activity, this.activity.getString(R.string.hd_nourish_remind_tip, ((SettingsViewModel) this.activity.getViewModel()).settingsLiveData.getValue().getNourishTime()), "", this.activity.getString(R.string.hd_nourish_replace_already), this.activity.getString(R.string.hd_nourish_replace_help), false, new Hd51NourishListener(this.activity));
                break;
            }
            default: {
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Gear 2 has its own animation; every other value uses gear 1
                Integer page = ((SettingsViewModel) this.activity.getViewModel()).selectedPage.get();
                // A null selectedPage fails both comparisons and falls through to gear 1 without
                // being unboxed.
                if (page != null && page == 1) {
                    this.activity.getBinding().imvIconTwo.setBackground(this.activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1));
                } else if (page != null && page == 2) {
                    this.activity.getBinding().imvIconTwo.setBackground(this.activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2));
                } else {
                    this.activity.getBinding().imvIconTwo.setBackground(this.activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1));
                }
                break;
            }
        }
    }
}
