/*
 * Applies one control state to one of several control screens when run. The screen code picks the
 * concrete activity type the host is cast to, and with it which binding or view model is updated;
 * the mode value picks the branch inside that screen. Screens 0 and 1 first dismiss an open popup,
 * then swap a fixed group of layouts, build a gear and speed summary line, and for some states
 * post a follow-up task 310 ms later. Screens 2 to 4 set a status label, or show a tip and clear a
 * switch. Screen 5 moves a selection among three layouts, and every other screen writes the mode
 * index into two live-data values.
 */
package app.control.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.BaseThemeBinding;
import app.binding2.HdControlBinding;
import app.binding2.Hd71ControlBinding;
import app.binding2.PressureMonitorBinding;
import app.binding2.TbControlBinding;
import app.delay.Hd71HotSpeedRunnable;
import app.delay.Hd71TipRunnable;
import app.device.ModeSettings;
import app.device.UserModeData;
import app.viewmodel3.SettingsViewModel;
import app.hd71.work.HomeViewModel;
import app.toast.TipToaster;
import app.toothbrush.control.TbMeasureActivity;
import app.viewmodel2.ScanViewModel;

import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable shared by several control screens: {@code screen} selects the screen,
 * {@code mode} is the value applied to it.
 */
public final class ControlStateRunnable implements Runnable {
    /**
     * Activity the runnable acts on. run() casts it to the concrete type that matches screen, so a
     * host of another type makes the cast throw ClassCastException when the runnable executes, not
     * when it is built.
     */
    public final BaseMvvmActivity host;
    /**
     * Value dispatched on inside the chosen screen branch. It is a layout state 0 to 3 for screens
     * 0 and 1, a label index for screen 2, a tip code for screens 3 and 4, and a selected item for
     * screen 5. For any other screen it is stored unchanged as a mode index.
     */
    public final int mode;
    /**
     * Selects the case of run(). Values 0 to 5 each expect a fixed host type, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int screen;

    /**
     * Takes mode first and host second, while the other constructor takes host first. Both fill
     * the same three final fields, so the result is the same as long as each argument lands in the
     * right place.
     */
    public ControlStateRunnable(int mode, BaseMvvmActivity host, int screen) {
        this.screen = screen;
        this.mode = mode;
        this.host = host;
    }

    /**
     * Same effect as the other constructor with host and mode swapped in the parameter list; code
     * is stored as screen.
     */
    public ControlStateRunnable(BaseMvvmActivity activity, int mode, int code) {
        this.screen = code;
        this.host = activity;
        this.mode = mode;
    }

    /**
     * Dispatches once on screen and returns from inside the matching case, so no case falls
     * through into the next. It changes views and creates Handlers with the no-argument
     * constructor, so it must run on a thread that has a Looper, in practice the host's UI thread;
     * the Handler constructor throws on a thread without one.
     */
    @Override
    public final void run() {
        // Assigned only in the status 1 to 3 branches of screens 0 and 1, where gearText and
        // summaryText are joined into the smart-mode state line.
        String gearText;
        String summaryText;
        int screen = this.screen;
        int status = this.mode;
        // The fields are final, so these locals hold the same values for the whole call.
        BaseMvvmActivity thisContext = this.host;
        switch (screen) {
            case 0: {
                // Screen 0 needs an Hd51ControlsActivity host; its binding is cast to
                // HdControlBinding and its view model to SettingsViewModel below.
                Hd51ControlsActivity activity = (Hd51ControlsActivity) thisContext;
                int i = Hd51ControlsActivity.DEFAULT_INDEX;
                // Throws before any view is touched if host is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any open popup is closed before the layout changes. This happens for every
                // status, including values outside 0 to 3, which then change nothing else on the
                // screen.
                Dialog dialog = activity.getPopupWindow();
                if (dialog != null && dialog.isShowing()) {
                    AppCompatDialog shownDialog = activity.getPopupWindow();
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                // All four status branches set the visibility of the same group of layouts, so the
                // screen ends in one defined state whatever was shown before. Status 0 is the
                // non-smart view: the smart-mode state row, layoutFive, layoutSix and the icon are
                // hidden, and the entry label is reset to the enter text.
                if (status == 0) {
                    ((HdControlBinding) activity.getBinding()).layoutSeven.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutEight.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutFour.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutTwo.setVisibility(View.GONE);
                    // The selection state of tvManual is set elsewhere and is only read here. If
                    // it is selected, layoutNine is shown and layoutTen hidden; otherwise the
                    // reverse, so exactly one of the two is visible.
                    if (((HdControlBinding) activity.getBinding()).tvManual.isSelected()) {
                        ((HdControlBinding) activity.getBinding()).layoutNine.setVisibility(View.VISIBLE);
                        ((HdControlBinding) activity.getBinding()).layoutTen.setVisibility(View.GONE);
                    } else {
                        ((HdControlBinding) activity.getBinding()).layoutNine.setVisibility(View.GONE);
                        ((HdControlBinding) activity.getBinding()).layoutTen.setVisibility(View.VISIBLE);
                    }
                    ((HdControlBinding) activity.getBinding()).tvEnterSmartMode.setText(R.string.enter_smart_mode);
                    ((HdControlBinding) activity.getBinding()).layoutFive.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutThree.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutSmartModeState.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutSix.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).imvIconThree.setVisibility(View.GONE);
                } else if (status == 1) {
                    ((HdControlBinding) activity.getBinding()).tvHdSmartMode.setText(R.string.hd_smart_mode_child);
                    ((HdControlBinding) activity.getBinding()).layoutSeven.setVisibility(View.INVISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutEight.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutFour.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutTwo.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutNine.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutTen.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).tvEnterSmartMode.setText(R.string.hd_smart_mode_switch);
                    ((HdControlBinding) activity.getBinding()).layoutFive.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutSmartModeState.setVisibility(View.VISIBLE);
                    // The gear text comes from selectedPage. Value 1 gives the first gear string
                    // and 2 the second; null or any other value gives an empty string rather than
                    // failing.
                    Integer gear = ((SettingsViewModel) activity.getViewModel()).selectedPage.get();
                    if (gear != null && gear.intValue() == 1) {
                        gearText = activity.getString(R.string.hd_gear_1);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_1)");
                    } else if (gear != null && gear.intValue() == 2) {
                        gearText = activity.getString(R.string.hd_gear_2);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_2)");
                    } else {
                        gearText = "";
                    }
                    // The speed text comes from windSpeed: 0 gives the low string and 1 the high
                    // string, anything else or null gives empty. With page 2 and speed 0 the state
                    // line reads the second gear string, then 「, the low string and 」. With both
                    // unset the line is just 「」.
                    Integer windSpeed = ((SettingsViewModel) activity.getViewModel()).windSpeed.get();
                    if (windSpeed != null && windSpeed.intValue() == 0) {
                        summaryText = activity.getString(R.string.hd_wind_speed_low);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_low)");
                    } else if (windSpeed != null && windSpeed.intValue() == 1) {
                        summaryText = activity.getString(R.string.hd_wind_speed_high);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_high)");
                    } else {
                        summaryText = "";
                    }
                    ((HdControlBinding) activity.getBinding()).tvHdSmartModeState.setText(gearText + "「" + summaryText + "」");
                    ((HdControlBinding) activity.getBinding()).layoutThree.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutSix.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).imvIconThree.setVisibility(View.GONE);
                    // Status 1 alone posts ThermalIconTask, with argument 0, to run 310 ms later
                    // on the current thread's looper. The layout above has already been applied
                    // when it fires.
                    new Handler().postDelayed(new ThermalIconTask(activity, 0), 310L);
                } else if (status == 2) {
                    ((HdControlBinding) activity.getBinding()).tvHdSmartMode.setText(R.string.hd_smart_mode_hair_care);
                    ((HdControlBinding) activity.getBinding()).layoutSeven.setVisibility(View.INVISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutEight.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutFour.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutTwo.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutNine.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutTen.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).tvEnterSmartMode.setText(R.string.hd_smart_mode_switch);
                    ((HdControlBinding) activity.getBinding()).layoutFive.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutSmartModeState.setVisibility(View.VISIBLE);
                    // Same gear lookup as in status 1. Status 2 differs in hiding both layoutTwo
                    // and layoutThree, and in the task it posts.
                    Integer gear = ((SettingsViewModel) activity.getViewModel()).selectedPage.get();
                    if (gear != null && gear.intValue() == 1) {
                        gearText = activity.getString(R.string.hd_gear_1);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_1)");
                    } else if (gear != null && gear.intValue() == 2) {
                        gearText = activity.getString(R.string.hd_gear_2);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_2)");
                    } else {
                        gearText = "";
                    }
                    // Same speed mapping: 0 is low, 1 is high, anything else or null is empty.
                    Integer windSpeed = ((SettingsViewModel) activity.getViewModel()).windSpeed.get();
                    if (windSpeed != null && windSpeed.intValue() == 0) {
                        summaryText = activity.getString(R.string.hd_wind_speed_low);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_low)");
                    } else if (windSpeed != null && windSpeed.intValue() == 1) {
                        summaryText = activity.getString(R.string.hd_wind_speed_high);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_high)");
                    } else {
                        summaryText = "";
                    }
                    ((HdControlBinding) activity.getBinding()).tvHdSmartModeState.setText(gearText + "「" + summaryText + "」");
                    ((HdControlBinding) activity.getBinding()).layoutThree.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutSix.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).imvIconThree.setVisibility(View.GONE);
                    // Posted with the same 310 ms delay and argument 0 as the status 1 task, but a
                    // different task type.
                    new Handler().postDelayed(new HairGearUpdater(activity, 0), 310L);
                } else if (status == 3) {
                    ((HdControlBinding) activity.getBinding()).tvHdSmartMode.setText(R.string.hd_smart_mode_cycle);
                    ((HdControlBinding) activity.getBinding()).layoutSeven.setVisibility(View.INVISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutEight.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutFour.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutTwo.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutNine.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).layoutTen.setVisibility(View.GONE);
                    ((HdControlBinding) activity.getBinding()).tvEnterSmartMode.setText(R.string.hd_smart_mode_switch);
                    ((HdControlBinding) activity.getBinding()).layoutFive.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutSmartModeState.setVisibility(View.VISIBLE);
                    // Status 3 is the only status on this screen that shows layoutFive, layoutSix
                    // and imvIconThree, and it posts no delayed task.
                    Integer gear = ((SettingsViewModel) activity.getViewModel()).selectedPage.get();
                    if (gear != null && gear.intValue() == 1) {
                        gearText = activity.getString(R.string.hd_gear_1);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_1)");
                    } else if (gear != null && gear.intValue() == 2) {
                        gearText = activity.getString(R.string.hd_gear_2);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_2)");
                    } else {
                        gearText = "";
                    }
                    // Same speed mapping as the other smart-mode branches, feeding the same
                    // combined state line.
                    Integer windSpeed = ((SettingsViewModel) activity.getViewModel()).windSpeed.get();
                    if (windSpeed != null && windSpeed.intValue() == 0) {
                        summaryText = activity.getString(R.string.hd_wind_speed_low);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_low)");
                    } else if (windSpeed != null && windSpeed.intValue() == 1) {
                        summaryText = activity.getString(R.string.hd_wind_speed_high);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_high)");
                    } else {
                        summaryText = "";
                    }
                    ((HdControlBinding) activity.getBinding()).tvHdSmartModeState.setText(gearText + "「" + summaryText + "」");
                    ((HdControlBinding) activity.getBinding()).layoutThree.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).layoutSix.setVisibility(View.VISIBLE);
                    ((HdControlBinding) activity.getBinding()).imvIconThree.setVisibility(View.VISIBLE);
                }
                // Leaves run() so control never reaches the other cases.
                return;
            }
            case 1: {
                // Screen 1 repeats screen 0 on an Hd71ControlsActivity with its own binding names.
                // settingsPopup takes the place of the popup getter, tvLabel16 the place of
                // tvManual, tvLabel15 the state row, and the gear is read from
                // HomeViewModel.contrast instead of selectedPage.
                Hd71ControlsActivity activity = (Hd71ControlsActivity) thisContext;
                int i = Hd71ControlsActivity.DEFAULT_ZERO;
                // Throws if host is null, before the popup or any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The popup field is read directly; the dismiss happens only when it is non-null
                // and showing, and any status, valid or not, closes it.
                Dialog dialog = activity.settingsPopup;
                if (dialog != null && dialog.isShowing()) {
                    AppCompatDialog shownDialog = activity.settingsPopup;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                // Status 0 gives the same non-smart layout as on screen 0. Of layoutSection9 and
                // layoutSection10, exactly one is shown, chosen by whether tvLabel16 is selected.
                if (status == 0) {
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection7.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection8.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection4.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection2.setVisibility(View.GONE);
                    if (((Hd71ControlBinding) activity.getBinding()).tvLabel16.isSelected()) {
                        ((Hd71ControlBinding) activity.getBinding()).layoutSection9.setVisibility(View.VISIBLE);
                        ((Hd71ControlBinding) activity.getBinding()).layoutSection10.setVisibility(View.GONE);
                    } else {
                        ((Hd71ControlBinding) activity.getBinding()).layoutSection9.setVisibility(View.GONE);
                        ((Hd71ControlBinding) activity.getBinding()).layoutSection10.setVisibility(View.VISIBLE);
                    }
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel8.setText(R.string.enter_smart_mode);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection5.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection3.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel15.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection6.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).ivIcon3.setVisibility(View.GONE);
                } else if (status == 1) {
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel9.setText(R.string.hd_smart_mode_child);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection7.setVisibility(View.INVISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection8.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection4.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection2.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection9.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection10.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel8.setText(R.string.hd_smart_mode_switch);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection5.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel15.setVisibility(View.VISIBLE);
                    // Here contrast plays the gear role: 1 and 2 map to the two gear strings,
                    // other values and null to an empty string.
                    Integer gear = ((HomeViewModel) activity.getViewModel()).contrast.get();
                    if (gear != null && gear.intValue() == 1) {
                        gearText = activity.getString(R.string.hd_gear_1);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_1)");
                    } else if (gear != null && gear.intValue() == 2) {
                        gearText = activity.getString(R.string.hd_gear_2);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_2)");
                    } else {
                        gearText = "";
                    }
                    // Speed text follows the same rule as on screen 0: 0 low, 1 high, otherwise
                    // empty.
                    Integer windSpeed = ((HomeViewModel) activity.getViewModel()).windSpeed.get();
                    if (windSpeed != null && windSpeed.intValue() == 0) {
                        summaryText = activity.getString(R.string.hd_wind_speed_low);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_low)");
                    } else if (windSpeed != null && windSpeed.intValue() == 1) {
                        summaryText = activity.getString(R.string.hd_wind_speed_high);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_high)");
                    } else {
                        summaryText = "";
                    }
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel10.setText(gearText + "「" + summaryText + "」");
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection3.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection6.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).ivIcon3.setVisibility(View.GONE);
                    // Both follow-up tasks on this screen take argument 1, unlike the tasks on
                    // screen 0, which take 0. Each fires 310 ms after posting.
                    new Handler().postDelayed(new Hd71HotSpeedRunnable(activity, 1), 310L);
                } else if (status == 2) {
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel9.setText(R.string.hd_smart_mode_hair_care);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection7.setVisibility(View.INVISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection8.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection4.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection2.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection9.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection10.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel8.setText(R.string.hd_smart_mode_switch);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection5.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel15.setVisibility(View.VISIBLE);
                    // Status 2 reuses the same gear and speed lookup but hides layoutSection2 and
                    // layoutSection3 and posts Hd71TipRunnable.
                    Integer gear = ((HomeViewModel) activity.getViewModel()).contrast.get();
                    if (gear != null && gear.intValue() == 1) {
                        gearText = activity.getString(R.string.hd_gear_1);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_1)");
                    } else if (gear != null && gear.intValue() == 2) {
                        gearText = activity.getString(R.string.hd_gear_2);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_2)");
                    } else {
                        gearText = "";
                    }
                    Integer windSpeed = ((HomeViewModel) activity.getViewModel()).windSpeed.get();
                    if (windSpeed != null && windSpeed.intValue() == 0) {
                        summaryText = activity.getString(R.string.hd_wind_speed_low);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_low)");
                    } else if (windSpeed != null && windSpeed.intValue() == 1) {
                        summaryText = activity.getString(R.string.hd_wind_speed_high);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_high)");
                    } else {
                        summaryText = "";
                    }
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel10.setText(gearText + "「" + summaryText + "」");
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection3.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection6.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).ivIcon3.setVisibility(View.GONE);
                    // Posted only for status 2; status 3 below posts nothing.
                    new Handler().postDelayed(new Hd71TipRunnable(activity, 1), 310L);
                } else if (status == 3) {
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel9.setText(R.string.hd_smart_mode_cycle);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection7.setVisibility(View.INVISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection8.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection4.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection2.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection9.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection10.setVisibility(View.GONE);
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel8.setText(R.string.hd_smart_mode_switch);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection5.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel15.setVisibility(View.VISIBLE);
                    // Status 3 is the only branch that shows layoutSection5, layoutSection6 and
                    // ivIcon3.
                    Integer gear = ((HomeViewModel) activity.getViewModel()).contrast.get();
                    if (gear != null && gear.intValue() == 1) {
                        gearText = activity.getString(R.string.hd_gear_1);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_1)");
                    } else if (gear != null && gear.intValue() == 2) {
                        gearText = activity.getString(R.string.hd_gear_2);
                        Intrinsics.checkNotNullExpressionValue(gearText, "getString(R.string.hd_gear_2)");
                    } else {
                        gearText = "";
                    }
                    Integer windSpeed = ((HomeViewModel) activity.getViewModel()).windSpeed.get();
                    if (windSpeed != null && windSpeed.intValue() == 0) {
                        summaryText = activity.getString(R.string.hd_wind_speed_low);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_low)");
                    } else if (windSpeed != null && windSpeed.intValue() == 1) {
                        summaryText = activity.getString(R.string.hd_wind_speed_high);
                        Intrinsics.checkNotNullExpressionValue(summaryText, "getString(R.string.hd_wind_speed_high)");
                    } else {
                        summaryText = "";
                    }
                    ((Hd71ControlBinding) activity.getBinding()).tvLabel10.setText(gearText + "「" + summaryText + "」");
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection3.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).layoutSection6.setVisibility(View.VISIBLE);
                    ((Hd71ControlBinding) activity.getBinding()).ivIcon3.setVisibility(View.VISIBLE);
                }
                // Leaves run() so control never reaches the following cases.
                return;
            }
            case 2: {
                // Screen 2 needs a TbMeasureActivity host and only updates one text view in its
                // PressureMonitorBinding.
                BindingActivity activity = (TbMeasureActivity) thisContext;
                int i = TbMeasureActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Statuses 0 to 3 pick one of four strings for statusText, for example 2 picks the
                // third gear string. Any other value leaves the previous text in place.
                if (status == 0) {
                    ((PressureMonitorBinding) activity.getBinding()).statusText.setText(R.string.tb_gear_1);
                } else if (status == 1) {
                    ((PressureMonitorBinding) activity.getBinding()).statusText.setText(R.string.tb_gear_2);
                } else if (status == 2) {
                    ((PressureMonitorBinding) activity.getBinding()).statusText.setText(R.string.tb_gear_3);
                } else if (status == 3) {
                    ((PressureMonitorBinding) activity.getBinding()).statusText.setText(R.string.high_fre);
                }
                return;
            }
            case 3: {
                // Screen 3 needs an OldTbControlsActivity host whose binding is a
                // TbControlBinding.
                OldTbControlsActivity activity = (OldTbControlsActivity) thisContext;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Statuses 1, 2 and 3 each show one tip through TipToaster and then uncheck
                // cbThree. Status 0 and any other value do nothing, leaving the switch as it was.
                if (status == 1) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                } else if (status == 2) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.toothbrush_failure));
                    ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                } else if (status == 3) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.low_charge));
                    ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                }
                return;
            }
            case 4: {
                // Screen 4 applies exactly the same status-to-tip mapping as screen 3, on a
                // TbControlsActivity that also uses TbControlBinding.
                TbControlsActivity activity = (TbControlsActivity) thisContext;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same rule as screen 3: a tip and an unchecked cbThree for statuses 1 to 3,
                // nothing otherwise.
                if (status == 1) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                } else if (status == 2) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.toothbrush_failure));
                    ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                } else if (status == 3) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.low_charge));
                    ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                }
                return;
            }
            case 5: {
                // Screen 5 moves a single selection among three layouts and shows only the
                // matching item text. Status 0 selects layoutBottom with tvItem5, 1 selects
                // layoutTop with tvItem1, and 2 selects layoutMiddle with tvItem3. Any other value
                // clears all three selections and hides all three texts.
                BindingActivity activity = (Tc51BaseThemeActivity) thisContext;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((BaseThemeBinding) activity.getBinding()).layoutBottom.setSelected(status == 0);
                ((BaseThemeBinding) activity.getBinding()).layoutTop.setSelected(status == 1);
                ((BaseThemeBinding) activity.getBinding()).layoutMiddle.setSelected(status == 2);
                ((BaseThemeBinding) activity.getBinding()).tvItem5.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                ((BaseThemeBinding) activity.getBinding()).tvItem1.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
                ((BaseThemeBinding) activity.getBinding()).tvItem3.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                // Every screen value other than 0 to 5 lands here and expects a
                // Tc51ModeParamsActivity host with a ScanViewModel.
                BaseMvvmActivity activity = (Tc51ModeParamsActivity) thisContext;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Writes status as the mode index into the object currently held by codeLive. When
                // codeLive has no value yet, the write is skipped. The object is changed in place,
                // and codeLive.setValue is not called here.
                ModeSettings modeSettings = ((ScanViewModel) activity.getViewModel()).codeLive.getValue();
                if (modeSettings != null) {
                    modeSettings.setModeIndex(status);
                }
                // errorLive is updated the same way and independently, so one of the two may be
                // written while the other is skipped because it holds no value.
                UserModeData errors = ((ScanViewModel) activity.getViewModel()).errorLive.getValue();
                if (errors != null) {
                    errors.setModeIndex(status);
                }
                return;
            }
        }
    }
}
