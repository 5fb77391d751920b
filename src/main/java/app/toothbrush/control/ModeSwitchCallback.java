/*
 * Applies a user's brushing settings for one mode and sub-area to the stored status object, then
 * asks the activity to send that mode's parameters. The view model's statusLiveData must already
 * hold a ModeConfigs before invoke runs. Each branch reads that object afresh, writes intensity,
 * brush and duration into one of ten per-mode data objects, and calls sendModeParams with an index
 * from 0 to 9. Combinations that match no branch change nothing and send nothing.
 */
package app.toothbrush.control;

import app.device.ModeConfigs;
import app.tb32.firmware.Tb32ControlViewModel;

import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin six-argument function object; the arguments arrive in the order mode, sub-mode, flag,
 * intensity, brush, duration, and the result is always Unit.
 */
public final class ModeSwitchCallback extends Lambda<Unit> implements Function6<Integer, Integer, Boolean, Integer, Integer, Integer, Unit> {
    /**
     * Activity whose view model holds the configs and whose static sendModeParams performs the
     * send; set once in the constructor.
     */
    public final Tb32ControlActivity activity;

    public ModeSwitchCallback(Tb32ControlActivity activity) {
        super(6);
        this.activity = activity;
    }

    /**
     * For modes 0 to 2 the index sent follows one rule: with flag false it equals mode; with flag
     * true it is 4 + 2 × mode for subMode 0 and 5 + 2 × mode for subMode 1. Example: mode 1, flag
     * true, subMode 1 gives 5 + 2 = 7, the GumCareOcclusal branch. Mode 3 ignores flag and subMode
     * and always sends 3.
     */
    @Override // kotlin.jvm.functions.Function6
    public final Unit invoke(Integer obj, Integer num, Boolean obj2, Integer num2, Integer num3, Integer num4) {
        // Unboxing throws NullPointerException if any argument is null, so a null argument fails
        // here before any config field changes.
        int mode = ((Number) obj).intValue();
        int subMode = num.intValue();
        boolean flag = ((Boolean) obj2).booleanValue();
        int intensity = num2.intValue();
        int brush = num3.intValue();
        int duration = num4.intValue();
        Tb32ControlActivity activity = this.activity;
        // Nested tests dispatch on mode 0, 1, 2 or 3; any other mode, such as 4 or -1, falls
        // through to the return with no write and no send.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    // Mode 3 has a single HighFre config, so flag and subMode are not consulted
                    // here.
                    if (mode == 3) {
                        // checkNotNull throws if statusLiveData.getValue() yields null. On the first read
                        // nothing is written yet; on a later read the earlier fields are already
                        // set.
                        ModeConfigs modeConfigs = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                        Intrinsics.checkNotNull(modeConfigs);
                        // Intensity, brush and duration are stored as given; no range is checked
                        // here, so any int, negative included, is written.
                        modeConfigs.getHighFreData().setIntensity(intensity);
                        ModeConfigs modeConfigs2 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                        Intrinsics.checkNotNull(modeConfigs2);
                        modeConfigs2.getHighFreData().setBrush(brush);
                        ModeConfigs modeConfigs3 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                        Intrinsics.checkNotNull(modeConfigs3);
                        modeConfigs3.getHighFreData().setDuration(duration);
                        // The setters change the object held by the live data in place and no
                        // setValue is called, so observers of statusLiveData are not notified by
                        // this path.
                        Tb32ControlActivity.sendModeParams(activity, 3);
                    }
                } else if (flag) {
                    // With flag true, subMode 0 selects the side config and 1 the occlusal config;
                    // any other subMode, for example 2, writes and sends nothing, whereas the
                    // flag-false path does not look at subMode at all.
                    if (subMode != 0) {
                        if (subMode == 1) {
                            ModeConfigs modeConfigs4 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                            Intrinsics.checkNotNull(modeConfigs4);
                            modeConfigs4.getPowerfulOcclusalData().setIntensity(intensity);
                            ModeConfigs modeConfigs5 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                            Intrinsics.checkNotNull(modeConfigs5);
                            modeConfigs5.getPowerfulOcclusalData().setBrush(brush);
                            ModeConfigs modeConfigs6 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                            Intrinsics.checkNotNull(modeConfigs6);
                            modeConfigs6.getPowerfulOcclusalData().setDuration(duration);
                            // Index 9 = 5 + 2 × 2, the occlusal config of mode 2.
                            Tb32ControlActivity.sendModeParams(activity, 9);
                        }
                    } else {
                        ModeConfigs modeConfigs7 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                        Intrinsics.checkNotNull(modeConfigs7);
                        modeConfigs7.getPowerfulSideData().setIntensity(intensity);
                        ModeConfigs modeConfigs8 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                        Intrinsics.checkNotNull(modeConfigs8);
                        modeConfigs8.getPowerfulSideData().setBrush(brush);
                        ModeConfigs modeConfigs9 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                        Intrinsics.checkNotNull(modeConfigs9);
                        modeConfigs9.getPowerfulSideData().setDuration(duration);
                        // Index 8 = 4 + 2 × 2, the side config of mode 2.
                        Tb32ControlActivity.sendModeParams(activity, 8);
                    }
                } else {
                    // With flag false the global config is used whatever subMode holds; for mode 2
                    // the index is 2.
                    ModeConfigs modeConfigs10 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                    Intrinsics.checkNotNull(modeConfigs10);
                    modeConfigs10.getPowerfulGlobalData().setIntensity(intensity);
                    ModeConfigs modeConfigs11 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                    Intrinsics.checkNotNull(modeConfigs11);
                    modeConfigs11.getPowerfulGlobalData().setBrush(brush);
                    ModeConfigs modeConfigs12 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                    Intrinsics.checkNotNull(modeConfigs12);
                    modeConfigs12.getPowerfulGlobalData().setDuration(duration);
                    Tb32ControlActivity.sendModeParams(activity, 2);
                }
            } else if (flag) {
                // Same sub-mode split as in mode 2, giving indexes 6 and 7 for mode 1.
                if (subMode != 0) {
                    if (subMode == 1) {
                        ModeConfigs modeConfigs13 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                        Intrinsics.checkNotNull(modeConfigs13);
                        modeConfigs13.getGumCareOcclusalData().setIntensity(intensity);
                        ModeConfigs modeConfigs14 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                        Intrinsics.checkNotNull(modeConfigs14);
                        modeConfigs14.getGumCareOcclusalData().setBrush(brush);
                        ModeConfigs modeConfigs15 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                        Intrinsics.checkNotNull(modeConfigs15);
                        modeConfigs15.getGumCareOcclusalData().setDuration(duration);
                        Tb32ControlActivity.sendModeParams(activity, 7);
                    }
                } else {
                    // Side config of mode 1, index 6 = 4 + 2 × 1.
                    ModeConfigs modeConfigs16 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                    Intrinsics.checkNotNull(modeConfigs16);
                    modeConfigs16.getGumCareSideData().setIntensity(intensity);
                    ModeConfigs modeConfigs17 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                    Intrinsics.checkNotNull(modeConfigs17);
                    modeConfigs17.getGumCareSideData().setBrush(brush);
                    ModeConfigs modeConfigs18 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                    Intrinsics.checkNotNull(modeConfigs18);
                    modeConfigs18.getGumCareSideData().setDuration(duration);
                    Tb32ControlActivity.sendModeParams(activity, 6);
                }
            } else {
                // Mode 1 with flag false sends index 1, equal to mode.
                ModeConfigs modeConfigs19 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                Intrinsics.checkNotNull(modeConfigs19);
                modeConfigs19.getGumCareGlobalData().setIntensity(intensity);
                ModeConfigs modeConfigs20 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                Intrinsics.checkNotNull(modeConfigs20);
                modeConfigs20.getGumCareGlobalData().setBrush(brush);
                ModeConfigs modeConfigs21 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                Intrinsics.checkNotNull(modeConfigs21);
                modeConfigs21.getGumCareGlobalData().setDuration(duration);
                Tb32ControlActivity.sendModeParams(activity, 1);
            }
        } else if (flag) {
            // Mode 0 with flag true: subMode 0 sends 4 and subMode 1 sends 5, the smallest side
            // and occlusal indexes.
            if (subMode != 0) {
                if (subMode == 1) {
                    ModeConfigs modeConfigs22 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                    Intrinsics.checkNotNull(modeConfigs22);
                    modeConfigs22.getSoftOcclusalData().setIntensity(intensity);
                    ModeConfigs modeConfigs23 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                    Intrinsics.checkNotNull(modeConfigs23);
                    modeConfigs23.getSoftOcclusalData().setBrush(brush);
                    ModeConfigs modeConfigs24 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                    Intrinsics.checkNotNull(modeConfigs24);
                    modeConfigs24.getSoftOcclusalData().setDuration(duration);
                    Tb32ControlActivity.sendModeParams(activity, 5);
                }
            } else {
                ModeConfigs modeConfigs25 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                Intrinsics.checkNotNull(modeConfigs25);
                modeConfigs25.getSoftSideData().setIntensity(intensity);
                ModeConfigs modeConfigs26 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                Intrinsics.checkNotNull(modeConfigs26);
                modeConfigs26.getSoftSideData().setBrush(brush);
                ModeConfigs modeConfigs27 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
                Intrinsics.checkNotNull(modeConfigs27);
                modeConfigs27.getSoftSideData().setDuration(duration);
                Tb32ControlActivity.sendModeParams(activity, 4);
            }
        } else {
            // Mode 0 with flag false is the only path that sends index 0.
            ModeConfigs modeConfigs28 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
            Intrinsics.checkNotNull(modeConfigs28);
            modeConfigs28.getSoftGlobalData().setIntensity(intensity);
            ModeConfigs modeConfigs29 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
            Intrinsics.checkNotNull(modeConfigs29);
            modeConfigs29.getSoftGlobalData().setBrush(brush);
            ModeConfigs modeConfigs30 = ((Tb32ControlViewModel) activity.getViewModel()).statusLiveData.getValue();
            Intrinsics.checkNotNull(modeConfigs30);
            modeConfigs30.getSoftGlobalData().setDuration(duration);
            Tb32ControlActivity.sendModeParams(activity, 0);
        }
        // Unit is returned whether or not a branch matched, so the caller cannot tell a skipped
        // combination from a sent one.
        return Unit.INSTANCE;
    }
}
