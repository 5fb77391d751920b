/*
 * Steps a BrushPositionSheet's gear down by one on each image tap and refreshes the gear UI. Going
 * down from 0 wraps to the top gear. The top gear is 3 when the sheet's ModeDataSet has the
 * high-frequency switch on, and 2 otherwise, including when settings are null.
 */
package app.toothbrush.settings;

import android.widget.ImageView;

import kotlin.Unit;
import app.device.ModeDataSet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModeCycleClickListener extends Lambda implements Function1 {
    public final BrushPositionSheet owner;

    public ModeCycleClickListener(BrushPositionSheet brushPositionSheet) {
        super(1);
        this.owner = brushPositionSheet;
    }

    @Override
    public Object invoke(Object obj) {
        ModeDataSet modeDataSet;
        boolean highFreOn;
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        modeDataSet = this.owner.settings;
        if (modeDataSet == null || !modeDataSet.getHighFreSwitch()) {
            highFreOn = false;
        } else {
            highFreOn = true;
        }
        int topGear = highFreOn ? 3 : 2;
        int gear = this.owner.gear;
        // Example: with top gear 2, taps starting at 1 give 0, then 2, then 1.
        if (gear == 0) {
            this.owner.gear = topGear;
            this.owner.refreshGearUi();
        } else {
            this.owner.gear = gear - 1;
            this.owner.refreshGearUi();
        }
        return Unit.INSTANCE;
    }
}
