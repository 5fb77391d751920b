/*
 * Runs one of two deferred UI updates on the HD51 control screen, chosen by the kind given at
 * construction. Kind 0 picks the warm-temperature icon from the page selected in
 * SettingsViewModel. Any other kind hides the content overlay and layoutOne and puts the remaining
 * controls back to full opacity.
 */
package app.control.ui;

import android.view.View;

import app.binding2.HdControlBinding;
import app.viewmodel3.SettingsViewModel;

import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThermalIconTask implements Runnable {
    /**
     * 0 selects the icon update, and every other value selects the reset.
     */
    public final int kind;
    public final Hd51ControlsActivity activity;

    public ThermalIconTask(Hd51ControlsActivity hd51ControlsActivity, int kind) {
        this.kind = kind;
        this.activity = hd51ControlsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Hd51ControlsActivity hd51ControlsActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(hd51ControlsActivity, "this$0");
                // selectedPage 1 shows the gear-1 warm drawable and 2 the gear-2 drawable. A null
                // page or any other value leaves the icon unchanged.
                Integer page = ((SettingsViewModel) hd51ControlsActivity.getViewModel()).selectedPage.get();
                if (page == null || page.intValue() != 1) {
                    if (page != null && page.intValue() == 2) {
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconTwo.setBackground(hd51ControlsActivity.getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_2));
                    }
                } else {
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconTwo.setBackground(hd51ControlsActivity.getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_1));
                }
                return;
            }
            default: {
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                // frameLayoutContent and layoutOne are hidden, and layoutThree, both smart-mode
                // texts, layoutSeven and layoutEight are set to alpha 1.0. They show fully opaque
                // whatever alpha was set before.
                Intrinsics.checkNotNullParameter(hd51ControlsActivity, "this$0");
                ((HdControlBinding) hd51ControlsActivity.getBinding()).frameLayoutContent.setVisibility(View.GONE);
                ((HdControlBinding) hd51ControlsActivity.getBinding()).layoutThree.setAlpha(1.0f);
                ((HdControlBinding) hd51ControlsActivity.getBinding()).tvEnterSmartMode.setAlpha(1.0f);
                ((HdControlBinding) hd51ControlsActivity.getBinding()).layoutSeven.setAlpha(1.0f);
                ((HdControlBinding) hd51ControlsActivity.getBinding()).layoutEight.setAlpha(1.0f);
                ((HdControlBinding) hd51ControlsActivity.getBinding()).tvQuitSmartMode.setAlpha(1.0f);
                ((HdControlBinding) hd51ControlsActivity.getBinding()).layoutOne.setVisibility(View.GONE);
                return;
            }
        }
    }
}
