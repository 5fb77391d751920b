/*
 * Steps a BrushPositionSheet's gear up by one on each image tap and refreshes the gear UI. After
 * the top gear it wraps to 0. The top gear is 3 with the ModeDataSet high-frequency switch on, and
 * 2 otherwise or when settings are null.
 */
package app.toothbrush.settings;

import android.widget.ImageView;

import kotlin.Unit;
import app.device.ModeDataSet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModeCycleIncrementListener extends Lambda implements Function1 {
    public final BrushPositionSheet owner;

    public ModeCycleIncrementListener(BrushPositionSheet brushPositionSheet) {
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
        // The >= test also wraps a gear above the top, for example gear 3 after high frequency was
        // turned off with top 2, back to 0.
        if (gear >= topGear) {
            this.owner.gear = 0;
            this.owner.refreshGearUi();
        } else {
            this.owner.gear = gear + 1;
            this.owner.refreshGearUi();
        }
        return Unit.INSTANCE;
    }
}
