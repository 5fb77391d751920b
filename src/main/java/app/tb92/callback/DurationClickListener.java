/*
 * Click listener for two controls, chosen by its fixed index. Index 0 opens a wheel picker of
 * durations from 60 to 300 in steps of 30. It preselects the row that matches the duration shown
 * on screen and hands the pick to a DurationSelectCallback. Any other index acts only when both
 * deviceStatus and swingStatus are loaded. It either opens a ModeSettingsSheet wired to four
 * callbacks that write changes back through the activity, or, when pendingMode is 1028 or more,
 * starts Tb92ModeActivity with the device details and the activity's deviceVersion as extras.
 */
package app.tb92.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;
import com.zalberex.norvetix.R;
import app.model.DeviceDetails;
import app.device.ExtendedBrushSettings;
import app.device.ModeDataSet;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.Intrinsics;
import app.toothbrush.settings.ModeSettingsSheet;

import java.util.ArrayList;
import kotlin.text.StringsKt;
import com.lxj.xpopup.core.PopupInfo;

/** Click handler for the duration picker and the mode settings. */
public final class DurationClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final Tb92ControlActivity controlActivity;

    public DurationClickListener(final int index, final Tb92ControlActivity tb92ControlActivity) {
        this.index = index;
        this.controlActivity = tb92ControlActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0:
                final int zero = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(this.controlActivity, "this$0");
                final ArrayList<String> list = new ArrayList<String>();
                final CharSequence text = this.controlActivity.getMBinding().textEleventh.getText();
                Intrinsics.checkNotNullExpressionValue((Object)text, "mBinding.tvUseTime.text");
                // Only the first space-separated token of the shown text, the number, is converted
                // with TimerValues.minutesToSeconds; the result must parse as an int, or parseInt
                // throws NumberFormatException.
                final String tempDuration = androidx.activity.TimerValues.minutesToSeconds((String) StringsKt.split(text, new String[] { " " }, false, 0).get(0));
                Intrinsics.checkNotNullExpressionValue((Object)tempDuration, "tempDuration");
                // The row is the converted value divided by 30, minus 2, which matches a list that
                // starts at 60 with step 30: 60 gives row 0, 150 gives row 3, and 300 gives row 8.
                // Values below 60 give a negative row.
                final int selectedIndex = Integer.parseInt(tempDuration) / 30 - 2;
                // Options from 60 to 300 minutes in steps of 30
                int minutes = 60;
                // Because 300 minus 60 is a multiple of 30, this yields 300, so the loop adds nine
                // entries: 60, 90, and so on up to 300.
                final int lastMinutes = ProgressionUtilKt.getProgressionLastElement(60, 300, 30);
                if (60 <= lastMinutes) {
                    while (true) {
                        // Each label is the converted value, a space, and the localized minute
                        // unit, so the same split on spaces can recover the number later, both
                        // above and in DurationSelectCallback.
                        list.add(androidx.activity.TimerValues.secondsToMinutes(String.valueOf(minutes)) + " " + this.controlActivity.getString(R.string.minute));
                        // The loop stops on equality with the last element, not on a greater-than
                        // test, so that element must be reachable from 60 in steps of 30.
                        if (minutes == lastMinutes) {
                            break;
                        }
                        minutes += 30;
                    }
                }
                // String.valueOf turns a null field into the text "null" instead of throwing.
                final String checkedDuration = String.valueOf(this.controlActivity.getViewModel().valueText.get());
                final DurationSelectCallback callback = new DurationSelectCallback(this.controlActivity);
                // The popup is attached to whichever activity is currently on top, which need not
                // be this control activity.
                final Activity topActivity = ActivityUtils.getTopActivity();
                Intrinsics.checkNotNullExpressionValue((Object)topActivity, "getTopActivity()");
                final PopupOptionWheelSelect popupOptionWheelSelect = new PopupOptionWheelSelect(topActivity, list, selectedIndex);
                popupOptionWheelSelect.setCheckedDuration(checkedDuration);
                popupOptionWheelSelect.setOnClickListener(callback);
                final PopupInfo popupInfo = new PopupInfo();
                popupInfo.enableDrag = Boolean.FALSE;
                popupOptionWheelSelect.popupInfo = popupInfo;
                popupOptionWheelSelect.show();
                return;
            default:
                final int zeroOnMode = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(this.controlActivity, "this$0");
                // Both LiveData values must be loaded; otherwise the click does nothing and shows
                // no message.
                if (this.controlActivity.getViewModel().deviceStatus.getValue() != null && this.controlActivity.getViewModel().swingStatus.getValue() != null) {
                    // For example, a pendingMode of 1027 opens the in-place sheet, while 1028
                    // starts the separate mode screen.
                    if (this.controlActivity.pendingMode < 1028) {
                        final ModeSettingsSheet controller = new ModeSettingsSheet();
                        // All four callbacks hold the same activity: mode changes, seek bar
                        // values, the switch, and tab selection each go back through it, and
                        // ModeParamsApplier writes into swingStatus before sending.
                        controller.onModeChanged = new ActivityIntCallback(this.controlActivity);
                        controller.onSeekValuesChanged = new ModeParamsApplier(this.controlActivity);
                        controller.onSwitchToggled = new AutoModeSwitchLambda(this.controlActivity);
                        controller.onTabSelected = new RestoreGearLambda(this.controlActivity);
                        this.controlActivity.controller = controller;
                        final ExtendedBrushSettings extendedBrushSettings = this.controlActivity.getViewModel().deviceStatus.getValue();
                        final ModeDataSet modeDataSet = this.controlActivity.getViewModel().swingStatus.getValue();
                        // Tabs are refreshed only when switch settings exist. The seek bars are
                        // always refreshed, using the sheet's existing seekSettings if modeDataSet
                        // is null.
                        if (extendedBrushSettings != null) {
                            controller.mode = extendedBrushSettings.getMode();
                            controller.switchSettings = extendedBrushSettings;
                            controller.refreshTabs();
                        }
                        if (modeDataSet != null) {
                            controller.seekSettings = modeDataSet;
                        }
                        controller.refreshSeekBars();
                        final ModeSettingsSheet controller2 = this.controlActivity.controller;
                        if (controller2 != null) {
                            final DeviceDetails deviceDetails = this.controlActivity.getViewModel().faults.getValue();
                            String lastTag;
                            if (deviceDetails != null) {
                                lastTag = deviceDetails.getDeviceMac();
                            }
                            else {
                                lastTag = null;
                            }
                            // Unlike the dialog in ControlClickListener, this sheet has no
                            // fallback: missing device details or a missing MAC throw here.
                            Intrinsics.checkNotNull((Object)lastTag);
                            controller2.lastTag = lastTag;
                        }
                        final DialogFragment controller3 = this.controlActivity.controller;
                        if (controller3 != null) {
                            controller3.show(this.controlActivity.getSupportFragmentManager(), "");
                        }
                    }
                    else {
                        final DeviceDetails deviceDetails2 = this.controlActivity.getViewModel().faults.getValue();
                        // The mode screen needs device details; if faults holds null, this throws
                        // before the intent is built.
                        Intrinsics.checkNotNull((Object)deviceDetails2);
                        final DeviceDetails details = deviceDetails2;
                        final String version = this.controlActivity.deviceVersion;
                        // deviceVersion must also be non-null, or this check throws.
                        Intrinsics.checkNotNullParameter((Object)version, "version");
                        final Intent intent = new Intent(this.controlActivity, Tb92ModeActivity.class);
                        intent.putExtra("deviceDetails", details);
                        intent.putExtra("version", version);
                        this.controlActivity.startActivity(intent);
                    }
                }
        }
    }
}
