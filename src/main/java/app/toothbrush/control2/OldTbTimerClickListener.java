/*
 * Handles two clicks on the old toothbrush control screen, chosen by type. Type 0 toggles the
 * cbThree feature: it checks connection, checkAirplaneOff, charging and the view model's
 * settingState, and only when all pass calls BleCommandSender.sendFlagged with the checkbox state
 * and a StatusToastCallback. Any other type opens a wheel popup of durations from 60 to 300
 * seconds in 30-second steps, preselecting the duration currently shown in tvTimeSelect.
 * DurationSelectListener receives the choice.
 */
package app.toothbrush.control2;

import kotlin.internal.ProgressionUtilKt;

import android.app.Activity;
import android.view.View;

import androidx.activity.TimerValues;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.List;

import app.ble2.BleHelper;
import app.ble.BleCommandSender;
import kotlin.Unit;
import app.binding2.TbControlBinding;
import app.dialog.VibrationHelperKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.DeviceDetails;
import com.lxj.xpopup.core.PopupInfo;
import app.toast.TipToaster;
import form.ControlViewModel;
import kotlin.text.StringsKt;

public final class OldTbTimerClickListener implements View.OnClickListener {

    public final int type;
    public final OldTbControlsActivity activity;

    public OldTbTimerClickListener(int type, OldTbControlsActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;

        switch (type) {
            case 0:
                {
                    OldTbControlsActivity activity = this.activity;
                    int classInitMarker = OldTbControlsActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "");
                    Intrinsics.checkNotNullExpressionValue(view, "");
                    VibrationHelperKt.performVibration(view);

                    BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                    DeviceDetails device = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                    String mac = device != null ? device.getDeviceMac() : null;
                    bleHelper.getClass();
                    // Unlike the cbTwo path, a disconnected device here also unchecks cbThree.
                    if (!BleHelper.isMacConnected(mac)) {
                        ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                    } else if (activity.checkAirplaneOff(((TbControlBinding) activity.getBinding()).cbThree)) {
                        // While charging, cbThree is reverted and nothing is sent.
                        if (activity.isCharging) {
                            ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                        } else {
                            // settingState must hold a Boolean; checkNotNull throws if it is
                            // unset.
                            Object settingValue = ((ControlViewModel) activity.getViewModel()).settingState.get();
                            Intrinsics.checkNotNull(settingValue);
                            // A true settingState blocks the toggle, unchecks cbThree and shows
                            // the energenc_totals tip.
                            if ((Boolean) settingValue) {
                                ((TbControlBinding) activity.getBinding()).cbThree.setChecked(false);
                                TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getResources().getString(R.string.energenc_totals));
                            } else {
                                // Same double-checked lazy creation of the shared BleCommandSender
                                // as on the other control paths.
                                if (BleCommandSender.instance == null) {
                                    synchronized (BleCommandSender.class) {
                                        if (BleCommandSender.instance == null) {
                                            BleCommandSender.instance = new BleCommandSender();
                                        }
                                        Unit unit = Unit.INSTANCE;
                                    }
                                }

                                Intrinsics.checkNotNull(BleCommandSender.instance);
                                DeviceDetails details = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                                String targetMac = details != null ? details.getDeviceMac() : null;
                                boolean checked = ((TbControlBinding) activity.getBinding()).cbThree.isChecked();
                                // The flag is cbThree's post-tap state, and StatusToastCallback
                                // receives the send result.
                                BleCommandSender.sendFlagged(targetMac, new StatusToastCallback(activity), checked);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    int classInitMarker = OldTbControlsActivity.DEFAULT_INDEX;
                    OldTbControlsActivity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "");

                    // The popup opens only when checkAirplaneOff(null) returns true.
                    if (activity.checkAirplaneOff(null)) {
                        ArrayList<String> tempDurations = new ArrayList<String>();

                        CharSequence text = ((TbControlBinding) activity.getBinding()).tvTimeSelect.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "mBinding.tvTimeSelect.text");
                        // The label is split on spaces and only the first token, the number, goes
                        // to minutesToSeconds.
                        List dur = StringsKt.split(text, new String[]{" "}, false, 0);
                        String tempDuration = TimerValues.minutesToSeconds((String) dur.get(0));
                        Intrinsics.checkNotNullExpressionValue(tempDuration, "tempDuration");

                        // Wheel index of the current duration; entries start at 60 and step by 30.
                        int idx = Integer.parseInt(tempDuration) / 30 - 2;

                        // getProgressionLastElement(60, 300, 30) is 300 because 240 divides evenly
                        // by 30, so the loop adds nine entries (60, 90, …, 300) and stops after
                        // the last one.
                        for (int min = 60, last = ProgressionUtilKt.getProgressionLastElement(60, 300, 30); min <= last; min += 30) {
                            tempDurations.add(TimerValues.secondsToMinutes(String.valueOf(min)) + " mins");

                            if (min == last) {
                                break;
                            }
                        }

                        // The first entry is replaced with the singular "1 min", which matches the
                        // setCheckedDuration call below.
                        tempDurations.set(0, "1 min");
                        DurationSelectListener selectListener = new DurationSelectListener(activity);
                        // The popup is attached to whichever activity ActivityUtils reports as
                        // topmost, and a null result throws.
                        Activity topActivity = ActivityUtils.getTopActivity();
                        Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");

                        PopupOptionWheelSelect dialog = new PopupOptionWheelSelect(topActivity, tempDurations, idx);
                        dialog.setCheckedDuration("1 min");
                        dialog.setOnClickListener(selectListener);
                        // enableDrag is set to false so the popup cannot be dragged.
                        PopupInfo settings = new PopupInfo();
                        settings.enableDrag = Boolean.FALSE;
                        dialog.popupInfo = settings;
                        dialog.show();
                    }
                    return;
                }
        }

    }

}
