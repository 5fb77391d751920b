/*
 * Applies a wind gear and speed to a control screen. Kind 0 casts the activity to the HD51 screen
 * and closes any open popup. For gear 1 or 2 it then sets the titles and a summary of the form
 * gear「speed」, highlights one of four speed labels, moves the matching tab indicator and picks
 * icons from the work mode in settingsLiveData. Any other kind casts to the HD71 screen, shows a
 * tip dialog when the gear changes and passes gear and speed to applyCycleValues. The caller must
 * pass an activity of the type the kind expects, or the cast throws.
 */
package app.control.ui;

import android.app.Dialog;
import android.os.Handler;

import app.base2.BaseMvvmActivity;
import app.binding2.HdControlBinding;
import app.delay.DialogConfirmCallback;
import app.device.ApplianceSettings;
import app.dialog.DialogHelper;
import app.hd71.work.HomeViewModel;
import app.viewmodel3.SettingsViewModel;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class WindSpeedTask implements Runnable {
    /**
     * 0 selects the HD51 path. Every other value selects the HD71 path.
     */
    public final int kind;
    public final BaseMvvmActivity activity;
    /**
     * Expected to be 1 or 2. In kind 0 any other value changes nothing after the popup is closed.
     * In the other kind only 1 picks the gear-1 text, so any other value is named as gear 2.
     */
    public final int gear;
    /**
     * Treated as 0 for low and 1 for high. It is also the tab index given to setCurrentItem.
     */
    public final int speed;

    public WindSpeedTask(BaseMvvmActivity baseMvvmActivity, int gear, int speed, int kind) {
        this.kind = kind;
        this.activity = baseMvvmActivity;
        this.gear = gear;
        this.speed = speed;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int gear = this.gear;
        int speed = this.speed;
        switch (this.kind) {
            case 0:
                Hd51ControlsActivity hd51ControlsActivity = (Hd51ControlsActivity) this.activity;
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(hd51ControlsActivity, "this$0");
                Dialog dialog = hd51ControlsActivity.getPopupWindow();
                // The popup is dismissed only when it exists and is showing, so the gear views are
                // visible when the update lands.
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = hd51ControlsActivity.getPopupWindow();
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                // Gear 1 is handled in the else branch and gear 2 in the inner if. Any other gear
                // skips all view updates.
                if (gear != 1) {
                    if (gear == 2) {
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).tvGearTitle.setText(R.string.hd_gear_2);
                        // Under gear 2, speed 0 shows tvSpeedThree in black and speed 1 shows
                        // tvSpeedFour in black, with the other labels in color_676769. Any other
                        // speed leaves the titles and colors unchanged, but the tab still moves to
                        // that index.
                        if (speed != 0) {
                            if (speed == 1) {
                                ((HdControlBinding) hd51ControlsActivity.getBinding()).tvWindSpeedTitle.setText(R.string.hd_wind_speed_high);
                                ((HdControlBinding) hd51ControlsActivity.getBinding()).tvGearSummary.setText(hd51ControlsActivity.getString(R.string.hd_gear_2) + "「" + hd51ControlsActivity.getString(R.string.hd_wind_speed_high) + "」");
                                ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedOne.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                                ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedTwo.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                                ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedThree.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                                ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedFour.setTextColor(hd51ControlsActivity.getColor(R.color.black));
                            }
                        } else {
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvWindSpeedTitle.setText(R.string.hd_wind_speed_low);
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvGearSummary.setText(hd51ControlsActivity.getString(R.string.hd_gear_2) + "「" + hd51ControlsActivity.getString(R.string.hd_wind_speed_low) + "」");
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedOne.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedTwo.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedThree.setTextColor(hd51ControlsActivity.getColor(R.color.black));
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedFour.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                        }
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).windSpeedGear1Tab.setDrawIndicator(false);
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).windSpeedGear1Tab.invalidate();
                        // The gear-1 indicator is hidden first, so only the gear-2 tab shows a
                        // selection. Example: gear 2 and speed 1 select item 1 of
                        // windSpeedGear2Tab, draw its indicator and set the gear-2 animation
                        // image.
                        DslTabLayout windSpeedGear2Tab = ((HdControlBinding) hd51ControlsActivity.getBinding()).windSpeedGear2Tab;
                        Intrinsics.checkNotNullExpressionValue(windSpeedGear2Tab, "mBinding.windSpeedGear2Tab");
                        windSpeedGear2Tab.setCurrentItem(speed, true, false);
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).windSpeedGear2Tab.setDrawIndicator(true);
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).windSpeedGear2Tab.invalidate();
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconThree.setImageResource(R.mipmap.ic_hd_anime_gear_2);
                        // The second icon follows the work mode. Mode 0 posts SpeedIconUpdater
                        // after 300 ms, mode 1 sets the warm gear-2 drawable, and mode 2 sets the
                        // hair-care gear-2 drawable. Null settings or any other mode leave
                        // imvIconTwo unchanged.
                        ApplianceSettings settings = ((SettingsViewModel) hd51ControlsActivity.getViewModel()).settingsLiveData.getValue();
                        if (settings != null && settings.getWorkMode() == 0) {
                            // The no-argument Handler binds to the current thread's Looper, so
                            // run() must execute on a looper thread such as the main thread, or
                            // construction throws.
                            new Handler().postDelayed(new SpeedIconUpdater(hd51ControlsActivity, 1), 300L);
                        } else {
                            ApplianceSettings settings2 = ((SettingsViewModel) hd51ControlsActivity.getViewModel()).settingsLiveData.getValue();
                            if (settings2 != null && settings2.getWorkMode() == 1) {
                                ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconTwo.setBackground(hd51ControlsActivity.getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_2));
                            } else {
                                ApplianceSettings settings3 = ((SettingsViewModel) hd51ControlsActivity.getViewModel()).settingsLiveData.getValue();
                                if (settings3 != null && settings3.getWorkMode() == 2) {
                                    ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconTwo.setBackground(hd51ControlsActivity.getDrawable(R.mipmap.ic_hd_hair_care_gear_2));
                                }
                            }
                        }
                    }
                } else {
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).tvGearTitle.setText(R.string.hd_gear_1);
                    // Under gear 1, speed 0 shows tvSpeedOne in black and speed 1 shows tvSpeedTwo
                    // in black. The four labels therefore pair as one and two under gear 1, and as
                    // three and four under gear 2.
                    if (speed != 0) {
                        if (speed == 1) {
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvWindSpeedTitle.setText(R.string.hd_wind_speed_high);
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvGearSummary.setText(hd51ControlsActivity.getString(R.string.hd_gear_1) + "「" + hd51ControlsActivity.getString(R.string.hd_wind_speed_high) + "」");
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedOne.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedTwo.setTextColor(hd51ControlsActivity.getColor(R.color.black));
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedThree.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedFour.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                        }
                    } else {
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).tvWindSpeedTitle.setText(R.string.hd_wind_speed_low);
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).tvGearSummary.setText(hd51ControlsActivity.getString(R.string.hd_gear_1) + "「" + hd51ControlsActivity.getString(R.string.hd_wind_speed_low) + "」");
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedOne.setTextColor(hd51ControlsActivity.getColor(R.color.black));
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedTwo.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedThree.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                        ((HdControlBinding) hd51ControlsActivity.getBinding()).tvSpeedFour.setTextColor(hd51ControlsActivity.getColor(R.color.color_676769));
                    }
                    // Mirrors the gear-2 path with the tabs swapped. The gear-1 tab is selected
                    // and its indicator drawn, the gear-2 indicator is hidden, and the gear-1
                    // animation image is set.
                    DslTabLayout windSpeedGear1Tab = ((HdControlBinding) hd51ControlsActivity.getBinding()).windSpeedGear1Tab;
                    Intrinsics.checkNotNullExpressionValue(windSpeedGear1Tab, "mBinding.windSpeedGear1Tab");
                    windSpeedGear1Tab.setCurrentItem(speed, true, false);
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).windSpeedGear1Tab.setDrawIndicator(true);
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).windSpeedGear1Tab.invalidate();
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).windSpeedGear2Tab.setDrawIndicator(false);
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).windSpeedGear2Tab.invalidate();
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconThree.setImageResource(R.mipmap.ic_hd_anime_gear_1);
                    // Same work-mode choice as under gear 2, but with gear-1 drawables, and mode 0
                    // posts HairGearUpdater after 300 ms instead of SpeedIconUpdater.
                    ApplianceSettings settings = ((SettingsViewModel) hd51ControlsActivity.getViewModel()).settingsLiveData.getValue();
                    if (settings != null && settings.getWorkMode() == 0) {
                        new Handler().postDelayed(new HairGearUpdater(hd51ControlsActivity, 1), 300L);
                    } else {
                        ApplianceSettings settings2 = ((SettingsViewModel) hd51ControlsActivity.getViewModel()).settingsLiveData.getValue();
                        if (settings2 != null && settings2.getWorkMode() == 1) {
                            ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconTwo.setBackground(hd51ControlsActivity.getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_1));
                        } else {
                            ApplianceSettings settings3 = ((SettingsViewModel) hd51ControlsActivity.getViewModel()).settingsLiveData.getValue();
                            if (settings3 != null && settings3.getWorkMode() == 2) {
                                ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconTwo.setBackground(hd51ControlsActivity.getDrawable(R.mipmap.ic_hd_hair_care_gear_1));
                            }
                        }
                    }
                }
                return;
            default:
                Hd71ControlsActivity hd71ControlsActivity = (Hd71ControlsActivity) this.activity;
                Intrinsics.checkNotNullParameter(hd71ControlsActivity, "this$0");
                // The requested gear is compared with HomeViewModel's contrast value. The tip
                // appears when that value is null or differs. Example: contrast 1 and gear 2 show
                // the tip naming gear 2, while contrast 2 and gear 2 show nothing.
                Integer value = ((HomeViewModel) hd71ControlsActivity.getViewModel()).contrast.get();
                // Only warn when the requested gear differs from the current one
                if (value == null || value.intValue() != gear) {
                    DialogHelper dialogHelper = DialogHelper.INSTANCE;
                    // Gear 1 fills the wind_speed_tip text with hd_gear_1. Any other gear fills it
                    // with hd_gear_2.
                    String string = hd71ControlsActivity.getString(R.string.wind_speed_tip, hd71ControlsActivity.getString(gear == 1 ? R.string.hd_gear_1 : R.string.hd_gear_2));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026                        )");
                    String string2 = hd71ControlsActivity.getString(R.string.xpop_emergency_know);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(com.norvetix.fra\u2026ring.xpop_emergency_know)");
                    // The dialog receives the tip, two empty strings, the xpop_emergency_know text
                    // and true, with DialogConfirmCallback bound to this activity as its callback.
                    dialogHelper.showBlackConfirm(hd71ControlsActivity, string, "", "", string2, true, new DialogConfirmCallback(hd71ControlsActivity));
                }
                // Runs whether or not the tip was shown, so an unchanged gear still reapplies both
                // gear and speed.
                Hd71ControlsActivity.applyCycleValues(hd71ControlsActivity, gear, speed);
                return;
        }
    }
}
