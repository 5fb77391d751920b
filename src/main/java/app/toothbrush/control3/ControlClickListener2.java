/*
 * Handles clicks for further toothbrush control settings, again choosing the branch by a type
 * fixed at construction. The reminder switches and auto shutdown are sent to the connected brush.
 * When the brush is not connected, the reminder switch is rolled back, or the auto shutdown
 * callback is told the send failed. The record button opens either the record screen or its help
 * screen, depending on a stored consent flag. The default branch builds a wheel of brushing
 * durations, and send results flow to callback classes that update the activity.
 */
package app.toothbrush.control3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordHelpActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.List;

import app.ble.TbDataCommands;
import app.ble.UpgradeLogHelper;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.binding2.TcControlBinding;
import app.dialog.DialogHelper;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.device.DeviceSettings;
import app.device.Tc51DeviceSettings;
import app.toast.TipToaster;
import app.viewmodel2.Tc51ControlViewModel;
import app.context.AppContextHolder;
import kotlin.internal.ProgressionUtilKt;
import com.lxj.xpopup.core.PopupInfo;

public final class ControlClickListener2 implements View.OnClickListener {
    /**
     * 0 is auto shutdown, 1 the sleep reminder, 2 the brush head reminder and 3 the record screen.
     * Any other value opens the duration picker.
     */
    public final int type;
    public final Tc51ControlActivity activity;

    public ControlClickListener2(Tc51ControlActivity tc51ControlActivity, int n10) {
        this.type = n10;
        this.activity = tc51ControlActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        String noMac = null;
        switch (type) {
            case 0: {
                Tc51ControlActivity activity = this.activity;
                int code = Tc51ControlActivity.defaultRequestCode;
                // Auto shutdown cannot be enabled while the conflicting option is on. In that case
                // the switch is turned back off with a toast and no command is sent. Turning auto
                // shutdown off always passes this check.
                if (((TcControlBinding) activity.getBinding()).toothbrush.switchConflicting.isChecked()
                        && ((TcControlBinding) activity.getBinding()).toothbrush.switchAutoShutdown.isChecked()) {
                    TipToaster.show(TipToaster.INSTANCE, activity.getString(R.string.tb_conflict_2));
                    ((TcControlBinding) activity.getBinding()).toothbrush.switchAutoShutdown.setChecked(false);
                } else {
                    // 1 when the switch is now checked and 0 otherwise. This becomes the payload
                    // byte of the frame.
                    int checked = ((TcControlBinding) activity.getBinding()).toothbrush.switchAutoShutdown.isChecked() ? 1 : 0;
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    DeviceDetails deviceDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                    String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                    ControlStatusUpdater callback = new ControlStatusUpdater(activity);
                    // Connection is checked by looking up the connected BleDevice for the MAC,
                    // because the device object is needed for the direct send below.
                    BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                    BleDevice bleDevice = BleHelper.getConnectedDevice(mac);
                    // With no connected device, the callback gets SEND_FAILURE with a null device
                    // and the switch is left as it is.
                    if (bleDevice == null) {
                        callback.invoke(bleDevice, SendStatus.SEND_FAILURE);
                        return;
                    }
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    // Auto shutdown command frame, last byte is the checksum
                    byte[] arrby = new byte[8];
                    arrby[0] = (byte)-86;
                    arrby[1] = (byte)2;
                    arrby[2] = (byte)34;
                    arrby[3] = 0;
                    arrby[4] = 0;
                    arrby[5] = 1;
                    // The switch state is placed before the checksum is computed, so the checksum
                    // covers it.
                    arrby[6] = (byte) checked;
                    // Must run after every other byte is set, because it is computed from the
                    // array. Byte 7 is still 0 when the array is passed in.
                    arrby[7] = (byte) TbDataCommands.xor(8, arrby);
                    // Logs the outgoing frame before it is sent.
                    UpgradeLogHelper.appendLog(arrby, new StringBuilder("TbDataCommandManager + tbData---"), LogUtil.INSTANCE, null, null, 14);
                    // ControlStatusUpdater receives the send result.
                    bleHelper.send(1, bleDevice, arrby, callback);
                }
                return;
            }
            case 1: {
                Tc51ControlActivity activity = this.activity;
                int code = Tc51ControlActivity.defaultRequestCode;
                DeviceDetails deviceDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                // When disconnected, the sleep reminder switch is inverted back and the disconnect
                // toast is shown instead of sending.
                if (!BleHelper.isMacConnected(mac)) {
                    ((TcControlBinding) activity.getBinding()).toothbrush.switchSleepReminder.setChecked(!((TcControlBinding) activity.getBinding()).toothbrush.switchSleepReminder.isChecked());
                    TipToaster.show(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    boolean checked = ((TcControlBinding) activity.getBinding()).toothbrush.switchSleepReminder.isChecked();
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    DeviceDetails currentDevice = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                    // ConnectStatusCallback turns the send status into a toast on the UI thread.
                    TbDataCommands.sendSleepReminder(currentDevice != null ? currentDevice.getDeviceMac() : noMac, new ConnectStatusCallback(activity), checked);
                }
                return;
            }
            case 2: {
                Tc51ControlActivity activity = this.activity;
                int code = Tc51ControlActivity.defaultRequestCode;
                DeviceDetails deviceDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    ((TcControlBinding) activity.getBinding()).toothbrush.switchBrushHeadReminder.setChecked(!((TcControlBinding) activity.getBinding()).toothbrush.switchBrushHeadReminder.isChecked());
                    TipToaster.show(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    // Only turning the reminder on shows the animated tip dialog. Its buttons do
                    // nothing, and the command below is sent without waiting for the dialog.
                    if (((TcControlBinding) activity.getBinding()).toothbrush.switchBrushHeadReminder.isChecked()) {
                        String title = activity.getString(R.string.tb_brush_head_reminder);
                        String tip1 = activity.getString(R.string.tb_brush_head_tip_1);
                        String tip2 = activity.getString(R.string.tb_brush_head_tip_2);
                        String confirm = activity.getString(R.string.i_know);
                        DialogHelper.showGifTipDialog(activity, title, tip1, tip2, confirm, "gif_brush_head_1.gif",
                                "gif_brush_head_2.gif", new EmptyDialogCallback2());
                    }
                    boolean checked = ((TcControlBinding) activity.getBinding()).toothbrush.switchBrushHeadReminder.isChecked();
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    DeviceDetails currentDevice = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                    // ControlStatusDisplay receives the send result.
                    TbDataCommands.sendBrushHeadReminder(currentDevice != null ? currentDevice.getDeviceMac() : noMac, new ControlStatusDisplay(activity), checked);
                }
                return;
            }
            case 3: {
                int code = Tc51ControlActivity.defaultRequestCode;
                Tc51ControlActivity activity = this.activity;
                // Both the device and the brush settings must be loaded, since both are passed on
                // to the next screen.
                if (((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue() != null
                        && ((Tc51ControlViewModel) activity.getViewModel()).brushSettings.getValue() != null) {
                    // The flag stored under the activity's agreeRecordKey defaults to false. Until
                    // it is saved as true, the help screen opens instead of the record screen.
                    if (SPUtils.getInstance().getBoolean(activity.agreeRecordKey, false)) {
                        DeviceDetails deviceDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                        DeviceSettings brushSettings = ((Tc51ControlViewModel) activity.getViewModel()).brushSettings.getValue();
                        int wakeupType = brushSettings.getWakeupType();
                        Intent intent = new Intent(activity, Tc51BaseRecordActivity.class);
                        intent.putExtra("deviceDetails", deviceDetails);
                        intent.putExtra("wakeupType", wakeupType);
                        activity.startActivity(intent);
                    } else {
                        DeviceDetails deviceDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                        DeviceSettings brushSettings = ((Tc51ControlViewModel) activity.getViewModel()).brushSettings.getValue();
                        int wakeupType = brushSettings.getWakeupType();
                        Intent intent = new Intent(activity, Tc51BaseRecordHelpActivity.class);
                        // Besides the device and wakeup type that the record screen also gets, the
                        // help screen receives type KEY_TYPE_1.
                        intent.putExtra("type", "KEY_TYPE_1");
                        intent.putExtra("deviceDetails", deviceDetails);
                        intent.putExtra("wakeupType", wakeupType);
                        activity.startActivity(intent);
                    }
                }
                return;
            }
            default: {
                int code = Tc51ControlActivity.defaultRequestCode;
                Tc51ControlActivity activity = this.activity;
                if (((Tc51ControlViewModel) activity.getViewModel()).controlState.getValue() != null) {
                    ArrayList<String> list = new ArrayList<>();
                    Tc51DeviceSettings controlState = ((Tc51ControlViewModel) activity.getViewModel()).controlState.getValue();
                    // Expects at least one entry. Only the first entry is used, to preselect the
                    // wheel.
                    List<Integer> durationList = controlState.getTimeList();
                    // Durations run from 120 to 300 seconds in steps of 30
                    int defaultPosition = durationList.get(0).intValue() / 30 - 4;
                    int seconds = 120;
                    // 300 is reachable from 120 in steps of 30, so last is 300 and the loop below
                    // yields seven labels.
                    int last = ProgressionUtilKt.getProgressionLastElement(120, 300, 30);
                    if (120 <= last) {
                        while (true) {
                            // Each label is the seconds converted to minutes, followed by the
                            // localized minute word.
                            list.add(androidx.activity.TimerValues.secondsToMinutes(String.valueOf(seconds)) + " "
                                    + activity.getString(R.string.minute));
                            // The test comes after the add so that the last value is included.
                            if (seconds == last) {
                                break;
                            }
                            seconds += 30;
                        }
                    }
                    // String.valueOf turns a null status text into the string "null".
                    String checkedDuration = String.valueOf(((Tc51ControlViewModel) activity.getViewModel()).statusText.get());
                    // DurationSelectListener handles the chosen label.
                    DurationSelectListener listener = new DurationSelectListener(activity);
                    Activity topActivity = ActivityUtils.getTopActivity();
                    // The wheel opens at the derived default position, while setCheckedDuration
                    // marks the status text as the checked value.
                    PopupOptionWheelSelect select = new PopupOptionWheelSelect(topActivity, list, defaultPosition);
                    select.setCheckedDuration(checkedDuration);
                    select.setOnClickListener(listener);
                    // The popup has no shadow background, as in the timbre picker.
                    PopupInfo popupSettings = new PopupInfo();
                    popupSettings.hasShadowBg = Boolean.FALSE;
                    select.popupInfo = popupSettings;
                    select.show();
                }
                return;
            }
        }
    }
}
