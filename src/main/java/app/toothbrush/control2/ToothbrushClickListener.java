/*
 * Handles two click actions on the toothbrush control screen, chosen by mode. Mode 0 switches a
 * device setting from checkbox cbTwo. It refuses with a tip and an unchecked box when the device
 * is not connected or is charging, and otherwise sends the checkbox state through TbDataCommands.
 * Any other mode is a rapid multi-click gesture. When the recorded clicks fit within 500 ms, it
 * reloads the device's stored history into the activity's list and asks the device for its status.
 */
package app.toothbrush.control2;

import android.os.SystemClock;
import android.view.View;

import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.dialog.VibrationHelperKt;
import app.model.DeviceDetails;
import app.model.HistoryInfo;
import app.toast.TipToaster;
import app.binding2.TbControlBinding;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.zalberex.norvetix.R;
import form.ControlViewModel;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ToothbrushClickListener implements View.OnClickListener {
    public final int mode;
    public final TbControlsActivity activity;

    public ToothbrushClickListener(int mode, TbControlsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                TbControlsActivity activity = this.activity;
                int noFault = TbControlsActivity.NO_FAULT;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullExpressionValue(view, "");
                // Vibration runs before any check, so refused clicks still vibrate.
                VibrationHelperKt.performVibration(view);
                DeviceDetails details = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                String connectedMac = details != null ? details.getDeviceMac() : null;
                // Unlike the cbThree toggle, this path has no energy saving check.
                if (!BleHelper.isMacConnected(connectedMac)) {
                    ((TbControlBinding) activity.getBinding()).cbTwo.setChecked(false);
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                } else if (activity.canOperate(((TbControlBinding) activity.getBinding()).cbTwo)) {
                    // Reached only when canOperate accepts cbTwo, and a charging device still
                    // refuses the toggle here.
                    if (activity.isCharging) {
                        ((TbControlBinding) activity.getBinding()).cbTwo.setChecked(false);
                        TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    } else {
                        // TbDataCommands is created lazily once, with a recheck under the class
                        // lock.
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        boolean isChecked = ((TbControlBinding) activity.getBinding()).cbTwo.isChecked();
                        DeviceDetails currentDetails = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                        // The current checked state is sent, and ConnectStatusUiCallback receives
                        // the result.
                        TbDataCommands.setFlagCommand31(currentDetails != null ? currentDetails.getDeviceMac() : null, new ConnectStatusUiCallback(activity), isChecked);
                    }
                }
                return;
            }
            default: {
                TbControlsActivity activity = this.activity;
                int noFault = TbControlsActivity.NO_FAULT;
                Intrinsics.checkNotNullParameter(activity, "");
                // Keep the latest click times; act when they all fall within 500 ms
                long[] jArr = activity.timestamps;
                // timestamps works as a sliding window. Each click shifts the entries one place
                // toward the front, which drops the oldest, and writes the current uptime into the
                // last slot. The array length sets how many clicks are compared. With four slots,
                // for example, clicks at 1000, 1100, 1250 and 1400 ms span 400 ms and trigger.
                System.arraycopy(jArr, 1, jArr, 0, jArr.length - 1);
                long[] jArr2 = activity.timestamps;
                jArr2[jArr2.length - 1] = SystemClock.uptimeMillis();
                long[] jArr3 = activity.timestamps;
                if (jArr3[jArr3.length - 1] - jArr3[0] <= 500L) {
                    // Both lists are emptied before the reload, so stored history replaces the
                    // lists instead of being appended.
                    activity.pendingHistory.clear();
                    activity.historyItems.clear();
                    DeviceDetails deviceDetails = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                    String deviceId;
                    if (deviceDetails != null) {
                        deviceId = deviceDetails.getDeviceId();
                    } else {
                        deviceId = null;
                    }
                    // Throws a NullPointerException when no device id is loaded.
                    Intrinsics.checkNotNull(deviceId);
                    // History is stored per device as a JSON list of HistoryInfo under
                    // HISTORY_INFO- followed by the device id.
                    String string = SPUtils.getInstance().getString("HISTORY_INFO-".concat(deviceId));
                    Collection fromJson;
                    if (string != null) {
                        fromJson = (List) GsonUtils.fromJson(string, GsonUtils.getListType(HistoryInfo.class));
                    } else {
                        fromJson = null;
                    }
                    // A null or empty result leaves historyItems empty.
                    boolean isEmpty = fromJson == null || fromJson.isEmpty();
                    if (!isEmpty) {
                        activity.historyItems.addAll(fromJson);
                    }
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    DeviceDetails currentDetails = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                    // The status query is sent with no callback.
                    TbDataCommands.queryStatusWithCallback(currentDetails != null ? currentDetails.getDeviceMac() : null, null);
                }
                return;
            }
        }
    }
}
