package androidx.appcompat.app;

import android.view.View;

import app.ble.viewmodel.ClearSelectionAction;
import app.ble.viewmodel.DeviceSettingsViewModel;
import app.ble.viewmodel.SettingFirmwareContinuation;
import app.ble.device.DeviceVersionData;
import app.ble2.SendStatus;
import app.device.BrushSettings;
import app.device.DeviceParams;
import app.device.DryerStatus;
import app.device.ExtendedBrushSettings;
import app.device.StylerState;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.toothbrush.control.TbMeasureActivity;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.connect.ConnectingActivity;
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.zalberex.norvetix.R;

/**
 * A Runnable that hands one device report or send result to a screen on the UI thread. kind
 * picks the screen and what first and second are: 3 connect screen (device, screen), 4 FL71
 * settings (screen, version), 7 HD52 settings (screen, dryer status), 8 HD71 settings (screen,
 * params), 9 HS51 control (screen, styler state), 15 TB32 settings (screen, brush settings),
 * 17 pressure measure (screen, settings), 18 TB91/TB31 control (send status, screen), 20 T91/TB31
 * settings (send status, screen). A kind without a branch does nothing.
 */
public final class DeviceReportTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public DeviceReportTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // A connected device whose name is not an LFTB01-P: the model query starts.
                ((ConnectingActivity) second).scheduleConnect((BleDevice) first);
                return;
            case 4: {
                // The version is shown, kept as the version the update screen gets, and the
                // latest firmware for it is looked up (statusEvent).
                Fl71DeviceSettingActivity activity = (Fl71DeviceSettingActivity) first;
                String version = ((DeviceVersionData) second).bleVersion;
                activity.getBinding().tvFourth.setText(version); // tv_setting_version
                activity.type = version;
                DeviceSettingsViewModel viewModel = activity.getViewModel();
                DeviceDetails details = viewModel.detailEvent.getValue();
                String deviceNo = details != null ? details.getDeviceNo() : null;
                if (version != null && deviceNo != null) {
                    viewModel.launchUI(new ClearSelectionAction(viewModel), new SettingFirmwareContinuation(version, viewModel, deviceNo, activity.productCode, null));
                }
                return;
            }
            case 7: {
                Hd52DeviceSettingActivity activity = (Hd52DeviceSettingActivity) first;
                DryerStatus status = (DryerStatus) second;
                activity.getViewModel().resultEvent.setValue(status);
                activity.getBinding().switchFirst.setChecked(status.isDustCleanSwitch()); // switch_dust_clean
                activity.getBinding().switchSecond.setChecked(status.isNourishSwitch()); // switch_nourish
                activity.getBinding().switchThird.setChecked(status.isCloseTimer()); // switch_protect
                return;
            }
            case 8: {
                Hd71DeviceSettingActivity activity = (Hd71DeviceSettingActivity) first;
                DeviceParams params = (DeviceParams) second;
                activity.getBinding().checkBoxSecond.setChecked(params.isHallSwitch()); // cb_hall
                activity.getBinding().checkBoxFirst.setChecked(params.isDustClean()); // cb_dust_clean
                activity.getBinding().layoutFifth.setVisibility(params.isDustClean() ? View.VISIBLE : View.GONE);
                // Integer division by 60, so 150 shows as "2h".
                activity.getBinding().textFirst.setText((params.getDustCleanTime() / 60) + "h");
                return;
            }
            case 9: {
                Hs51ControlsActivity activity = (Hs51ControlsActivity) first;
                activity.getViewModel().stylerState.setValue((StylerState) second);
                return;
            }
            case 15: {
                Tb32DeviceSettingActivity activity = (Tb32DeviceSettingActivity) first;
                BrushSettings settings = (BrushSettings) second;
                activity.getViewModel().infoLiveData.setValue(settings);
                activity.batteryLevel = settings.getLevel(); // the upgrade row refuses 20 % or less
                activity.getBinding().checkBoxFirst.setChecked(settings.getAirPlane()); // cb_flight_mode
                activity.getBinding().checkBoxSecond.setChecked(settings.getHighFre()); // cb_high_freq
                activity.getBinding().checkBoxThird.setChecked(settings.getKnapsackSwitch()); // cb_knapsack
                activity.getBinding().checkBoxFourth.setChecked(settings.getPressureReminder()); // cb_stress_reminder
                activity.getBinding().checkBoxFifth.setChecked(settings.getShake()); // cb_vibration_warning
                return;
            }
            case 17: {
                TbMeasureActivity activity = (TbMeasureActivity) first;
                activity.getViewModel().deviceData.setValue((ExtendedBrushSettings) second);
                return;
            }
            case 18: {
                // Success needs nothing more; any other status shows the failure tip.
                if (first != SendStatus.SUCCESS) {
                    TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
                }
                return;
            }
            case 20: {
                // On failure the switch goes back to the state before the tap.
                TbDeviceSettingActivity activity = (TbDeviceSettingActivity) second;
                if (first != SendStatus.SUCCESS) {
                    TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
                    activity.getBinding().checkBox.setChecked(!activity.getBinding().checkBox.isChecked());
                }
                return;
            }
            default:
                return;
        }
    }
}
