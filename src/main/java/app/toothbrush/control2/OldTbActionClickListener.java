/*
 * Handles clicks on the old toothbrush control screen, and the type field picks one of two paths.
 * Type 0 runs several checks in turn (device connected, checkAirplaneOff, not charging) and then
 * sends BLE command 15 for the cbTwo toggle, with a HighFreqStatusCallback reporting the result.
 * Any other type records the tap time in the activity's clickTimes window. When the window spans
 * 500 ms or less, it reloads the device's stored history into historyList and sends command 19.
 * Both paths read the MAC from the view model's device LiveData and lazily create the shared
 * BleCommandSender singleton before sending.
 */
package app.toothbrush.control2;

import android.os.SystemClock;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.zalberex.norvetix.R;

import java.util.Collection;
import java.util.List;

import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.ble.BleCommandSender;
import kotlin.Unit;
import app.binding2.TbControlBinding;
import app.dialog.VibrationHelperKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.DeviceDetails;
import app.model.HistoryInfo;
import app.toast.TipToaster;
import form.ControlViewModel;
import com.blankj.utilcode.util.SPUtils;

public final class OldTbActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the cbTwo toggle path, and every other value selects the tap-counting path.
     */
    public final int type;
    public final OldTbControlsActivity activity;


    public OldTbActionClickListener(int type, OldTbControlsActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                {
                    OldTbControlsActivity activity = this.activity;
                    int classInitMarker = OldTbControlsActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "");
                    Intrinsics.checkNotNullExpressionValue(view, "");

                    // Haptic feedback comes before any check, so the tap is felt even when the
                    // command is refused.
                    VibrationHelperKt.performVibration(view);

                    BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;

                    String mac;
                    // With no device loaded the MAC stays null and is passed to isMacConnected as
                    // is.
                    DeviceDetails device = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                    if (device != null) {
                        mac = device.getDeviceMac();
                    } else {
                        mac = null;
                    }

                    bleHelper.getClass();

                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                    } else if (activity.checkAirplaneOff(((TbControlBinding) activity.getBinding()).cbTwo)) {
                        // While charging, cbTwo is reverted to unchecked and no command is sent.
                        if (activity.isCharging) {
                            ((TbControlBinding) activity.getBinding()).cbTwo.setChecked(false);

                            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                        } else {
                            // Double-checked lazy creation: the outer test skips the lock once the
                            // instance exists, and the inner test under the class lock keeps two
                            // threads from both constructing it.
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
                            // isChecked is read after the tap has flipped the checkbox, so it is
                            // the state the user just chose.
                            boolean checked = ((TbControlBinding) activity.getBinding()).cbTwo.isChecked();

                            HighFreqStatusCallback callback = new HighFreqStatusCallback(activity);
                            BleDevice connectedDevice = BleHelper.getConnectedDevice(targetMac);
                            // With no connected device for the MAC, the callback is invoked
                            // directly with SEND_FAILURE and a null device. The failure goes
                            // through the same reporting as a failed send, and onClick returns
                            // without sending.
                            if (connectedDevice == null) {
                                callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
                                return;
                            }

                            byte[] value = {};

                            // Command 15 carries the payload chosen by the checkbox state, and the
                            // callback receives the outcome.
                            bleHelper.send(15, connectedDevice, checked ? new byte[]{} : value, callback);
                        }
                    }
                    return;
                }
            default:
                {
                    OldTbControlsActivity activity = this.activity;
                    int classInitMarker = OldTbControlsActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "");

                    // Shift the recorded tap times and react when they all fall within 500 ms.
                    long[] tapTimes = activity.clickTimes;
                    // Each tap shifts the window left by one and drops the oldest time, so the
                    // array always holds the latest clickTimes.length taps.
                    System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
                    long[] latestTaps = activity.clickTimes;
                    latestTaps[latestTaps.length - 1] = SystemClock.uptimeMillis();
                    long[] taps = activity.clickTimes;
                    // Example with a 5-entry window: taps at 1000, 1100, 1200, 1300 and 1450 ms
                    // give 1450 - 1000 = 450, which triggers. A sixth tap at 1700 gives 1700 -
                    // 1100 = 600, which does not.
                    if (taps[taps.length - 1] - taps[0] <= 500L) {
                        // Both collections are cleared first, so the reloaded history replaces
                        // what was there instead of adding to it.
                        activity.historyBuffer.clear();
                        activity.historyList.clear();

                        String deviceId;
                        DeviceDetails device = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                        if (device != null) {
                            deviceId = device.getDeviceId();
                        } else {
                            deviceId = null;
                        }

                        // A device id is required here; with no device loaded this throws before
                        // anything is read.
                        Intrinsics.checkNotNull(deviceId);

                        // History is stored per device under a prefixed key. For example, device
                        // id abc gives the key HISTORY_INFO-abc.
                        String json = SPUtils.getInstance().getString("HISTORY_INFO-".concat(deviceId));

                        Collection history;
                        if (json != null) {
                            // Gson parses the stored JSON as a list of HistoryInfo.
                            history = (List) GsonUtils.fromJson(json, GsonUtils.getListType(HistoryInfo.class));
                        } else {
                            history = null;
                        }

                        // Only a non-null, non-empty list is added to historyList.
                        if (!(history == null || history.isEmpty())) {
                            activity.historyList.addAll(history);
                        }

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
                        String mac = details != null ? details.getDeviceMac() : null;
                        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                        bleHelper.getClass();

                        // Unlike command 15, no callback is passed, so nothing here reacts to the
                        // result of command 19.
                        bleHelper.send(19, BleHelper.getConnectedDevice(mac), new byte[]{}, null);
                    }
                    return;
                }
        }

    }

}
