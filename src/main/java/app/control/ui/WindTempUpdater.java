/*
 * Redraws the wind-temperature controls of an HD51 or HD71 control activity to show one
 * temperature group and one level within it. For tempLevel 0, 1 or 2, run() first dismisses the
 * activity's popup if it is showing. It then sets the group title and value text, moves the
 * matching DslTabLayout to the level's index, colours that level's label R.color.black and the
 * others color_676769, and draws the indicator only on the active group's tab strip. After that it
 * posts a follow-up task 300 ms later; on HD51 this happens only when the settings' work mode is
 * 0. On the HD71 screen it finally enables or disables two layouts from the view model's current
 * device parameters.
 */
package app.control.ui;

import android.app.Dialog;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.zalberex.norvetix.R;

import app.base2.BaseMvvmActivity;
import app.binding2.Hd71ControlBinding;
import app.binding2.HdControlBinding;
import app.delay.Hd71HotSpeedRunnable;
import app.delay.Hd71SpeedBackgroundRunnable;
import app.device.ApplianceSettings;
import app.device.DeviceParams;
import app.hd71.work.HomeViewModel;
import app.toast.TipColorBinder;
import app.viewmodel3.SettingsViewModel;

/**
 * All fields are final, so one instance applies the same tempLevel, level and screen type every
 * time run() executes. A different target state needs a new instance.
 */
public final class WindTempUpdater implements Runnable {
    /**
     * Cast in run() to Hd51ControlsActivity when type is 0 and to Hd71ControlsActivity otherwise.
     * Pairing a type with the other activity class throws ClassCastException when run() executes.
     */
    public final BaseMvvmActivity target;
    /**
     * Selects the temperature group: 0 gives the hd_temp_1 state with no tab indicator, 1 the
     * hd_temp_2 group and 2 the hd_temp_3 group. Any other value leaves the texts, tabs and
     * colours untouched.
     */
    public final int tempLevel;
    /**
     * Position 0 to 2 inside the chosen group. It becomes the tab index and picks which label is
     * coloured black, and on the HD71 screen it also indexes the group's option list for the value
     * text. It is not read when tempLevel is 0.
     */
    public final int level;
    // 0 updates an HD51 screen, anything else an HD71 screen
    public final int type;

    /**
     * Stores the arguments without checks, so out-of-range values only show their effect when
     * run() executes.
     */
    public WindTempUpdater(BaseMvvmActivity target, int tempLevel, int level, int type) {
        this.type = type;
        this.target = target;
        this.tempLevel = tempLevel;
        this.level = level;
    }

    /**
     * Sets texts, colours and selection directly on bound views, so it has to execute on the
     * thread that owns those views.
     */
    @Override
    public final void run() {
        // Only type 0 has its own case; every other value, negative ones included, falls to the
        // HD71 branch.
        switch (this.type) {
            case 0: {
                // This branch reads views through getBinding() cast to HdControlBinding and
                // settings through getViewModel() cast to SettingsViewModel, so the activity must
                // supply exactly those types.
                Hd51ControlsActivity hd51ControlsActivity = (Hd51ControlsActivity) this.target;
                Dialog dialog = hd51ControlsActivity.getPopupWindow();
                // Any showing popup is closed before the controls are redrawn, so a dialog does
                // not stay open over the new selection.
                if (dialog != null && dialog.isShowing()) {
                    Dialog popup = hd51ControlsActivity.getPopupWindow();
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
                // The nested tests try 0 first, then 1, then 2. tempLevel 0 lands in the final
                // else, 1 in the middle else and 2 in the innermost branch. Any other value skips
                // every branch, so on HD51 only the popup dismissal takes effect.
                if (this.tempLevel != 0) {
                    if (this.tempLevel != 1) {
                        // hd_temp_3 group: the tab and labels here are windTempHotTab and the
                        // windTempHot* views.
                        if (this.tempLevel == 2) {
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvTempTitle.setText(R.string.hd_temp_3);
                            // The level picks both the tab index and the one label paired with
                            // R.color.black. Read each tint chain from the innermost argument
                            // outward: the views passed in are windTempHotLow, windTempHotMiddle,
                            // windTempHotHigh, windTempWarmLow, windTempWarmMiddle and
                            // windTempWarmHigh, and the chain ends with setTextColor on
                            // windTempCold.
                            if (this.level != 0) {
                                if (this.level != 1) {
                                    // A level other than 0, 1 or 2 matches nothing here. The
                                    // indicator switch, the windTempCold reset and the delayed
                                    // post below still run.
                                    if (this.level == 2) {
                                        ((HdControlBinding) hd51ControlsActivity.getBinding()).tvTempValue.setText(R.string.hd_hot_high);
                                        DslTabLayout dslTabLayout = ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotTab;
                                        // Worked case, level 2: the tab moves to index 2. The
                                        // fourth colour from the outside, R.color.black, is the
                                        // one in the call that receives windTempHotHigh. The other
                                        // five views and windTempCold get color_676769.
                                        dslTabLayout.setCurrentItem(2, true, false);
                                        // each tint call colours one label and returns the binding for the next one
                                        ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.black, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotLow)).windTempHotMiddle)).windTempHotHigh)).windTempWarmLow)).windTempWarmMiddle)).windTempWarmHigh)).windTempCold.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                                    }
                                } else {
                                    ((HdControlBinding) hd51ControlsActivity.getBinding()).tvTempValue.setText(R.string.hd_hot_middle);
                                    DslTabLayout dslTabLayout = ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotTab;
                                    // Level 1 moves the tab to index 1; black sits fifth from the
                                    // outside, in the call that receives windTempHotMiddle.
                                    dslTabLayout.setCurrentItem(1, true, false);
                                    ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.black, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotLow)).windTempHotMiddle)).windTempHotHigh)).windTempWarmLow)).windTempWarmMiddle)).windTempWarmHigh)).windTempCold.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                                }
                            } else {
                                ((HdControlBinding) hd51ControlsActivity.getBinding()).tvTempValue.setText(R.string.hd_hot_low);
                                DslTabLayout dslTabLayout = ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotTab;
                                // Level 0 selects index 0 and passes black in the innermost call,
                                // together with windTempHotLow.
                                dslTabLayout.setCurrentItem(0, true, false);
                                ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.black, ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotLow)).windTempHotMiddle)).windTempHotHigh)).windTempWarmLow)).windTempWarmMiddle)).windTempWarmHigh)).windTempCold.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                            }
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempWarmTab.setDrawIndicator(false);
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempWarmTab.invalidate();
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotTab.setDrawIndicator(true);
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotTab.invalidate();
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempCold.setSelected(false);
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempCold.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                            // Read after the views are updated. LiveData.getValue() returns null
                            // until a value has been set, and in that case no follow-up task is
                            // posted.
                            ApplianceSettings applianceSettings = (ApplianceSettings) ((SettingsViewModel) hd51ControlsActivity.getViewModel()).settingsLiveData.getValue();
                            if (applianceSettings != null && applianceSettings.getWorkMode() == 0) {
                                // new Handler() binds to the looper of the thread running run(),
                                // so HdActionTask runs on that same thread 300 ms later, and only
                                // in work mode 0.
                                new Handler().postDelayed((Runnable) new HdActionTask(hd51ControlsActivity, 1), 300);
                            }
                        }
                    } else {
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).tvTempTitle.setText(R.string.hd_temp_2);
                        // hd_temp_2 group: the same level logic as above, applied to
                        // windTempWarmTab, with the black label chosen among the windTempWarm*
                        // views.
                        if (this.level != 0) {
                            if (this.level != 1) {
                                if (this.level == 2) {
                                    ((HdControlBinding) hd51ControlsActivity.getBinding()).tvTempValue.setText(R.string.hd_warm_high);
                                    DslTabLayout dslTabLayout = ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempWarmTab;
                                    // Level 2 here puts black in the outermost call, the one
                                    // receiving windTempWarmHigh. Level 1 uses the second call
                                    // (windTempWarmMiddle) and level 0 the third
                                    // (windTempWarmLow).
                                    dslTabLayout.setCurrentItem(2, true, false);
                                    ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.black, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotLow)).windTempHotMiddle)).windTempHotHigh)).windTempWarmLow)).windTempWarmMiddle)).windTempWarmHigh)).windTempCold.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                                }
                            } else {
                                ((HdControlBinding) hd51ControlsActivity.getBinding()).tvTempValue.setText(R.string.hd_warm_middle);
                                DslTabLayout dslTabLayout = ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempWarmTab;
                                dslTabLayout.setCurrentItem(1, true, false);
                                ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.black, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotLow)).windTempHotMiddle)).windTempHotHigh)).windTempWarmLow)).windTempWarmMiddle)).windTempWarmHigh)).windTempCold.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                            }
                        } else {
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvTempValue.setText(R.string.hd_warm_low);
                            DslTabLayout dslTabLayout = ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempWarmTab;
                            dslTabLayout.setCurrentItem(0, true, false);
                            ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.black, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotLow)).windTempHotMiddle)).windTempHotHigh)).windTempWarmLow)).windTempWarmMiddle)).windTempWarmHigh)).windTempCold.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                        }
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempWarmTab.setDrawIndicator(true);
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempWarmTab.invalidate();
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotTab.setDrawIndicator(false);
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotTab.invalidate();
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempCold.setSelected(false);
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempCold.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                        // Same null and work-mode guard as the hd_temp_3 branch, but the delayed
                        // task here is HdTipTask with argument 1.
                        ApplianceSettings applianceSettings = (ApplianceSettings) ((SettingsViewModel) hd51ControlsActivity.getViewModel()).settingsLiveData.getValue();
                        if (applianceSettings != null && applianceSettings.getWorkMode() == 0) {
                            new Handler().postDelayed((Runnable) new HdTipTask(hd51ControlsActivity, 1), 300);
                        }
                    }
                } else {
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).tvTempTitle.setText(R.string.hd_temp_1);
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).tvTempValue.setText((CharSequence) "--");
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempWarmTab.setDrawIndicator(false);
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempWarmTab.invalidate();
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotTab.setDrawIndicator(false);
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotTab.invalidate();
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempCold.setSelected(true);
                    ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) ColorTintHelper.applyTextColor(hd51ControlsActivity, R.color.color_676769, ((HdControlBinding) hd51ControlsActivity.getBinding()).windTempHotLow)).windTempHotMiddle)).windTempHotHigh)).windTempWarmLow)).windTempWarmMiddle)).windTempWarmHigh)).windTempCold.setTextColor(hd51ControlsActivity.getColor(R.color.black));
                    // By this point windTempCold alone is selected and black, all six windTemp*
                    // labels have color_676769, and neither tab strip draws an indicator. The
                    // value text is the literal "--".
                    ApplianceSettings applianceSettings = (ApplianceSettings) ((SettingsViewModel) hd51ControlsActivity.getViewModel()).settingsLiveData.getValue();
                    if (applianceSettings != null && applianceSettings.getWorkMode() == 0) {
                        // Uses the same guard and delay as the other groups, but posts
                        // ThermalIconTask with argument 0, where the two groups above pass 1.
                        new Handler().postDelayed((Runnable) new ThermalIconTask(hd51ControlsActivity, 0), 300);
                    }
                }
                // Returning here keeps the HD51 path out of the layout enable logic at the end of
                // the default branch.
                return;
            }
            default: {
                // This branch uses Hd71ControlBinding and HomeViewModel, and reads the popup from
                // the settingsPopup field instead of a getter.
                Hd71ControlsActivity hd71ControlsActivity = (Hd71ControlsActivity) this.target;
                Dialog dialog = hd71ControlsActivity.settingsPopup;
                if (dialog != null && dialog.isShowing()) {
                    Dialog popup = hd71ControlsActivity.settingsPopup;
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
                // Same order of tests as the HD51 branch. Here, though, an unmatched tempLevel
                // still reaches the layout enable step at the end.
                if (this.tempLevel != 0) {
                    if (this.tempLevel != 1) {
                        // hd_temp_3 group on this screen: tabLayout3 carries the indicator, and
                        // tvLabel14 shows the hotTempOptions entry at level.
                        if (this.tempLevel == 2) {
                            ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel13.setText(R.string.hd_temp_3);
                            ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel14.setText((CharSequence) hd71ControlsActivity.hotTempOptions.get(this.level));
                            // level is already used as an index into hotTempOptions above this
                            // check. Whatever that lookup does with an unexpected level happens
                            // even when the tab and colour updates below are skipped.
                            if (this.level != 0) {
                                if (this.level != 1) {
                                    if (this.level == 2) {
                                        DslTabLayout dslTabLayout = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout3;
                                        // Chains here run innermost-out over tvLabel26, tvLabel27,
                                        // tvLabel25, tvLabel29, tvLabel30 and tvLabel28, and end
                                        // on tvLabel24. For level 2, black is the fourth colour
                                        // from the outside, paired with tvLabel25. Level 1 pairs
                                        // it with tvLabel27 and level 0 with tvLabel26.
                                        dslTabLayout.setCurrentItem(2, true, false);
                                        ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.black, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel26)).tvLabel27)).tvLabel25)).tvLabel29)).tvLabel30)).tvLabel28)).tvLabel24.setTextColor(hd71ControlsActivity.getColor(R.color.color_676769));
                                    }
                                } else {
                                    DslTabLayout dslTabLayout = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout3;
                                    dslTabLayout.setCurrentItem(1, true, false);
                                    ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.black, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel26)).tvLabel27)).tvLabel25)).tvLabel29)).tvLabel30)).tvLabel28)).tvLabel24.setTextColor(hd71ControlsActivity.getColor(R.color.color_676769));
                                }
                            } else {
                                DslTabLayout dslTabLayout = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout3;
                                dslTabLayout.setCurrentItem(0, true, false);
                                ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.black, ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel26)).tvLabel27)).tvLabel25)).tvLabel29)).tvLabel30)).tvLabel28)).tvLabel24.setTextColor(hd71ControlsActivity.getColor(R.color.color_676769));
                            }
                            ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout4.setDrawIndicator(false);
                            ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout4.invalidate();
                            ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout3.setDrawIndicator(true);
                            ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout3.invalidate();
                            ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel24.setSelected(false);
                            ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel24.setTextColor(hd71ControlsActivity.getColor(R.color.color_676769));
                            // This post has no work-mode check, unlike the HD51 branch, and passes
                            // 0 to Hd71HotSpeedRunnable.
                            new Handler().postDelayed((Runnable) new Hd71HotSpeedRunnable(hd71ControlsActivity, 0), 300);
                        }
                    } else {
                        ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel13.setText(R.string.hd_temp_2);
                        ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel14.setText((CharSequence) hd71ControlsActivity.coldTempOptions.get(this.level));
                        // The hd_temp_2 group on this screen uses tabLayout4 and coldTempOptions,
                        // with the same level-to-index mapping.
                        if (this.level != 0) {
                            if (this.level != 1) {
                                if (this.level == 2) {
                                    DslTabLayout dslTabLayout = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout4;
                                    // Level 2 pairs black with tvLabel28 in the outermost call;
                                    // level 1 pairs it with tvLabel30 and level 0 with tvLabel29.
                                    dslTabLayout.setCurrentItem(2, true, false);
                                    ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.black, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel26)).tvLabel27)).tvLabel25)).tvLabel29)).tvLabel30)).tvLabel28)).tvLabel24.setTextColor(hd71ControlsActivity.getColor(R.color.color_676769));
                                }
                            } else {
                                DslTabLayout dslTabLayout = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout4;
                                dslTabLayout.setCurrentItem(1, true, false);
                                ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.black, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel26)).tvLabel27)).tvLabel25)).tvLabel29)).tvLabel30)).tvLabel28)).tvLabel24.setTextColor(hd71ControlsActivity.getColor(R.color.color_676769));
                            }
                        } else {
                            DslTabLayout dslTabLayout = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout4;
                            dslTabLayout.setCurrentItem(0, true, false);
                            ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.black, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel26)).tvLabel27)).tvLabel25)).tvLabel29)).tvLabel30)).tvLabel28)).tvLabel24.setTextColor(hd71ControlsActivity.getColor(R.color.color_676769));
                        }
                        ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout4.setDrawIndicator(true);
                        ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout4.invalidate();
                        ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout3.setDrawIndicator(false);
                        ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout3.invalidate();
                        ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel24.setSelected(false);
                        ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel24.setTextColor(hd71ControlsActivity.getColor(R.color.color_676769));
                        // Posted 300 ms later, with arguments 10 and the activity, on the thread
                        // that runs run(); no work-mode check applies.
                        new Handler().postDelayed(new androidx.activity.PostedAction(10, hd71ControlsActivity), 300);
                    }
                } else {
                    ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel13.setText(R.string.hd_temp_1);
                    ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel14.setText((CharSequence) hd71ControlsActivity.getString(R.string.hd_71_room_temperature));
                    ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout4.setDrawIndicator(false);
                    ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout4.invalidate();
                    ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout3.setDrawIndicator(false);
                    ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tabLayout3.invalidate();
                    ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel24.setSelected(true);
                    ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) TipColorBinder.tintAndGetBinding(hd71ControlsActivity, R.color.color_676769, ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).tvLabel26)).tvLabel27)).tvLabel25)).tvLabel29)).tvLabel30)).tvLabel28)).tvLabel24.setTextColor(hd71ControlsActivity.getColor(R.color.black));
                    // The tempLevel 0 state shows the hd_71_room_temperature string, selects
                    // tvLabel24 and colours it black, and clears both indicators. It then posts
                    // Hd71SpeedBackgroundRunnable with 0, again without a work-mode check.
                    new Handler().postDelayed((Runnable) new Hd71SpeedBackgroundRunnable(hd71ControlsActivity, 0), 300);
                }
                // hot-high temperature and gear-2-high speed are not enabled together while one of them is active
                DeviceParams deviceParams = (DeviceParams) ((HomeViewModel) hd71ControlsActivity.getViewModel()).alertLiveData.getValue();
                // Runs after every HD71 update, whatever tempLevel was. The temperature rule is
                // tested first, so when windTempMode, windTemp, windSpeedGear and windSpeed all
                // equal 2, layoutRelative4 stays enabled and layoutRelative3 is disabled.
                if (deviceParams != null && deviceParams.getWindTempMode() == 2) {
                    // The LiveData is read again for each field and every read is null-checked. A
                    // null value fails each test and leads to both layouts being enabled.
                    DeviceParams deviceParams2 = (DeviceParams) ((HomeViewModel) hd71ControlsActivity.getViewModel()).alertLiveData.getValue();
                    if (deviceParams2 != null && deviceParams2.getWindTemp() == 2) {
                        RelativeLayout relativeLayout = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).layoutRelative4;
                        Hd71ControlsActivity.setLayoutEnabled(relativeLayout, true);
                        RelativeLayout relativeLayout2 = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).layoutRelative3;
                        Hd71ControlsActivity.setLayoutEnabled(relativeLayout2, false);
                        // Returning here stops the speed rule and the enable-both default from
                        // overriding this choice.
                        return;
                    }
                }
                DeviceParams deviceParams3 = (DeviceParams) ((HomeViewModel) hd71ControlsActivity.getViewModel()).alertLiveData.getValue();
                // Example: windTempMode 2 with windTemp 1 fails the first rule. If windSpeedGear
                // and windSpeed are then both 2, this rule disables layoutRelative4 and enables
                // layoutRelative3.
                if (deviceParams3 != null && deviceParams3.getWindSpeedGear() == 2) {
                    DeviceParams deviceParams4 = (DeviceParams) ((HomeViewModel) hd71ControlsActivity.getViewModel()).alertLiveData.getValue();
                    if (deviceParams4 != null && deviceParams4.getWindSpeed() == 2) {
                        RelativeLayout relativeLayout = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).layoutRelative4;
                        Hd71ControlsActivity.setLayoutEnabled(relativeLayout, false);
                        RelativeLayout relativeLayout3 = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).layoutRelative3;
                        Hd71ControlsActivity.setLayoutEnabled(relativeLayout3, true);
                        // Returning here keeps the enable-both default below from undoing this
                        // disable.
                        return;
                    }
                }
                // Default when neither rule matched, including a null device value: both layouts
                // are enabled, which also clears a disable left by an earlier run.
                RelativeLayout relativeLayout = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).layoutRelative4;
                Hd71ControlsActivity.setLayoutEnabled(relativeLayout, true);
                RelativeLayout relativeLayout4 = ((Hd71ControlBinding) hd71ControlsActivity.getBinding()).layoutRelative3;
                Hd71ControlsActivity.setLayoutEnabled(relativeLayout4, true);
                return;
            }
        }
    }
}
