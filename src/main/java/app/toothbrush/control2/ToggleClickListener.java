/*
 * Handles two click actions on the toothbrush control screen, chosen by mode. Mode 0 switches a
 * device setting from checkbox cbThree after checking connection, canOperate, charging and energy
 * saving. When one check fails, it unchecks the box and shows a tip, and otherwise it sends the
 * state through DataCommandManager. Any other mode opens a wheel popup of nine options built from
 * 60 to 300 in steps of 30. It preselects the value shown in tvTimeSelect and hands the pick to
 * GearDurationSelectListener.
 */
package app.toothbrush.control2;

import android.app.Activity;
import android.view.View;

import androidx.activity.TimerValues;

import app.ble.DataCommandManager;
import app.ble2.BleHelper;
import app.dialog.VibrationHelperKt;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.binding2.TbControlBinding;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.zalberex.norvetix.R;
import form.ControlViewModel;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.internal.ProgressionUtilKt;
import com.lxj.xpopup.core.PopupInfo;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final TbControlsActivity activity;

    public ToggleClickListener(int mode, TbControlsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int noFault;
        switch (mode) {
            case 0: {
                TbControlsActivity activity = this.activity;
                noFault = TbControlsActivity.NO_FAULT;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullExpressionValue(view, "");
                // Vibration comes first, so it happens even when the action is then refused.
                VibrationHelperKt.performVibration(view);
                DeviceDetails details = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                String connectedMac = details != null ? details.getDeviceMac() : null;
                // On each refusal, cbThree is set back to unchecked so the box does not show a
                // state that was never sent.
                if (!BleHelper.isMacConnected(connectedMac)) {
                    ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                } else if (activity.canOperate(((TbControlBinding) activity.getBinding()).cbThree)) {
                    // This branch is reached only when canOperate accepts cbThree. Charging is
                    // checked before energy saving, so a charging device gets the charging tip
                    // even with energy saving on.
                    if (activity.isCharging) {
                        ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                        TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    } else {
                        Object energySaving = ((ControlViewModel) activity.getViewModel()).energySaving.get();
                        // Throws if the energySaving field holds no value yet.
                        Intrinsics.checkNotNull(energySaving);
                        if ((Boolean) energySaving) {
                            ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getResources().getString(R.string.energenc_totals));
                        } else {
                            // The shared manager is created lazily once, with a recheck under the
                            // class lock.
                            if (DataCommandManager.instance == null) {
                                synchronized (DataCommandManager.class) {
                                    if (DataCommandManager.instance == null) {
                                        DataCommandManager.instance = new DataCommandManager();
                                    }
                                    Unit unit = Unit.INSTANCE;
                                }
                            }
                            Intrinsics.checkNotNull(DataCommandManager.instance);
                            // The checkbox's current state is what gets sent, and
                            // ConnectStatusToastCallback receives the result.
                            boolean isChecked = ((TbControlBinding) activity.getBinding()).cbThree.isChecked();
                            DeviceDetails currentDetails = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                            DataCommandManager.setFlag(currentDetails != null ? currentDetails.getDeviceMac() : null, new ConnectStatusToastCallback(activity), isChecked);
                        }
                    }
                }
                return;
            }
            default: {
                noFault = TbControlsActivity.NO_FAULT;
                TbControlsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "");
                // Nothing opens unless canOperate allows it.
                if (activity.canOperate(null)) {
                    ArrayList list = new ArrayList<>();
                    CharSequence text = ((TbControlBinding) activity.getBinding()).tvTimeSelect.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "mBinding.tvTimeSelect.text");
                    String tempDuration = TimerValues.minutesToSeconds((String) StringsKt.split(text, new String[]{" "}, false, 0).get(0));
                    Intrinsics.checkNotNullExpressionValue(tempDuration, "tempDuration");
                    // Maps the shown value onto the option index: 60 gives 0, 120 gives 2 and 300
                    // gives 8, which match the options built below. Integer division rounds a
                    // value between steps down, so 100 gives 1.
                    int selectedIndex = Integer.parseInt(tempDuration) / 30 - 2;
                    // Options from 60 to 300 in steps of 30
                    int seconds = 60;
                    // For 60, 300 and step 30 the last element is 300, so the loop adds nine
                    // options and stops when seconds reaches it.
                    int lastValue = ProgressionUtilKt.getProgressionLastElement(60, 300, 30);
                    if (60 <= lastValue) {
                        while (true) {
                            list.add(TimerValues.secondsToMinutes(String.valueOf(seconds)) + " mins");
                            if (seconds == lastValue) {
                                break;
                            }
                            seconds += 30;
                        }
                    }
                    // The first entry, built from 60, is replaced by the fixed text "1 min".
                    list.set(0, "1 min");
                    // String.valueOf turns an unset durationState into the text "null".
                    String checkedDuration = String.valueOf(((ControlViewModel) activity.getViewModel()).durationState.get());
                    GearDurationSelectListener selectListener = new GearDurationSelectListener(activity);
                    // The popup is hosted by whichever activity ActivityUtils reports on top,
                    // which is not necessarily this one.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                    PopupOptionWheelSelect select = new PopupOptionWheelSelect(topActivity, list, selectedIndex);
                    select.setCheckedDuration(checkedDuration);
                    select.setOnClickListener(selectListener);
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.enableDrag = Boolean.FALSE;
                    select.popupInfo = popupInfo;
                    select.show();
                }
                return;
            }
        }
    }
}
