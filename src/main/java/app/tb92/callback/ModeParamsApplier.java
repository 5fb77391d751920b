/*
 * Six-argument callback from the mode settings sheet. It writes three values into one entry of the
 * mode data held in the view model's swingStatus, then starts a send for that entry. The mode
 * picks a group, 0 to 3. For groups 0 to 2, the boolean chooses between the group's global entry
 * and a variant, where variant 1 is the side entry and variant 0 the occlusal entry. The values go
 * to speed, amplit and angle, in that order, and sendModeSettings receives a slot number that
 * identifies the entry.
 */
package app.tb92.callback;

import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import app.device.ModeDataSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

/** Stores the three values for the chosen mode and variant, then sends that mode's settings to the device. */
public final class ModeParamsApplier extends Lambda<Unit> implements Function6<Integer, Integer, Boolean, Integer, Integer, Integer, Unit> {
    public final Tb92ControlActivity controlActivity;

    public ModeParamsApplier(final Tb92ControlActivity tb92ControlActivity) {
        super(6);
        this.controlActivity = tb92ControlActivity;
    }

    @Override
    public final Unit invoke(final Integer modeArg, final Integer variantArg, final Boolean useVariantArg, final Integer firstArg, Integer secondArg, Integer thirdArg) {
        final int mode = (int)modeArg;
        final int variant = (int)variantArg;
        final boolean useVariant = (boolean)useVariantArg;
        final int firstValue = (int)firstArg;
        final int secondValue = (int)secondArg;
        final int thirdValue = (int)thirdArg;
        // Slots by case: mode 0 uses 0 for global, 4 for occlusal and 5 for side; mode 1 uses 1, 6
        // and 7; mode 2 uses 2, 8 and 9; mode 3 always uses 3. For example, arguments (1, 0, true,
        // 40, 20, 10) set speed 40, amplit 20 and angle 10 on the gum care occlusal data and send
        // slot 6.
        switch (mode) {
            case 0:
                // With useVariant true, a variant other than 0 or 1 leaves the inner switch,
                // breaks, and returns Unit without storing or sending anything.
                if (useVariant) {
                    switch (variant) {
                        // Every setter re-reads and casts swingStatus, so if it is null the first
                        // setter throws and nothing is sent.
                        case 1:
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getSoftSideData().setSpeed(firstValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getSoftSideData().setAmplit(secondValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getSoftSideData().setAngle(thirdValue);
                            Tb92ControlActivity.sendModeSettings(this.controlActivity, 5);
                            return Unit.INSTANCE;
                        // Variant 0 selects the occlusal entry, which is sent as slot 4.
                        case 0:
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getSoftOcclusalData().setSpeed(firstValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getSoftOcclusalData().setAmplit(secondValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getSoftOcclusalData().setAngle(thirdValue);
                            Tb92ControlActivity.sendModeSettings(this.controlActivity, 4);
                            return Unit.INSTANCE;
                    }
                }
                else {
                    ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getSoftGlobalData().setSpeed(firstValue);
                    ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getSoftGlobalData().setAmplit(secondValue);
                    ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getSoftGlobalData().setAngle(thirdValue);
                    // With useVariant false, the variant argument is ignored and the global entry
                    // is written and sent as slot 0.
                    Tb92ControlActivity.sendModeSettings(this.controlActivity, 0);
                    return Unit.INSTANCE;
                }
                break;
            // Mode 1 repeats the same pattern on the gum care entries, with slots 1, 6 and 7.
            case 1:
                if (useVariant) {
                    switch (variant) {
                        case 1:
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getGumCareSideData().setSpeed(firstValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getGumCareSideData().setAmplit(secondValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getGumCareSideData().setAngle(thirdValue);
                            Tb92ControlActivity.sendModeSettings(this.controlActivity, 7);
                            return Unit.INSTANCE;
                        case 0:
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getGumCareOcclusalData().setSpeed(firstValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getGumCareOcclusalData().setAmplit(secondValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getGumCareOcclusalData().setAngle(thirdValue);
                            Tb92ControlActivity.sendModeSettings(this.controlActivity, 6);
                            return Unit.INSTANCE;
                    }
                }
                else {
                    ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getGumCareGlobalData().setSpeed(firstValue);
                    ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getGumCareGlobalData().setAmplit(secondValue);
                    ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getGumCareGlobalData().setAngle(thirdValue);
                    Tb92ControlActivity.sendModeSettings(this.controlActivity, 1);
                    return Unit.INSTANCE;
                }
                break;
            // Mode 2 does the same for the powerful entries, with slots 2, 8 and 9.
            case 2:
                if (useVariant) {
                    switch (variant) {
                        case 1:
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getPowerfulSideData().setSpeed(firstValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getPowerfulSideData().setAmplit(secondValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getPowerfulSideData().setAngle(thirdValue);
                            Tb92ControlActivity.sendModeSettings(this.controlActivity, 9);
                            return Unit.INSTANCE;
                        case 0:
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getPowerfulOcclusalData().setSpeed(firstValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getPowerfulOcclusalData().setAmplit(secondValue);
                            ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getPowerfulOcclusalData().setAngle(thirdValue);
                            Tb92ControlActivity.sendModeSettings(this.controlActivity, 8);
                            return Unit.INSTANCE;
                    }
                }
                else {
                    ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getPowerfulGlobalData().setSpeed(firstValue);
                    ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getPowerfulGlobalData().setAmplit(secondValue);
                    ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getPowerfulGlobalData().setAngle(thirdValue);
                    Tb92ControlActivity.sendModeSettings(this.controlActivity, 2);
                    return Unit.INSTANCE;
                }
                break;
            // Mode 3 has a single entry: variant and useVariant are ignored, and the HighFreData
            // entry is always written and sent as slot 3.
            case 3:
                ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getHighFreData().setSpeed(firstValue);
                ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getHighFreData().setAmplit(secondValue);
                ((ModeDataSet) this.controlActivity.getViewModel().swingStatus.getValue()).getHighFreData().setAngle(thirdValue);
                Tb92ControlActivity.sendModeSettings(this.controlActivity, 3);
                return Unit.INSTANCE;
            // Any other mode, such as 4 or -1, stores and sends nothing.
            default:
                return Unit.INSTANCE;
        }
        // Reached only after a break from an unmatched variant.
        return Unit.INSTANCE;
    }
}
