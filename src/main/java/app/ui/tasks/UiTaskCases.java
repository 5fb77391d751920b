package app.ui.tasks;

import android.view.View;

import java.util.Calendar;

import app.ble.DataCommandManager;
import app.ble.TbDataCommands;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.device.DeviceParams;
import app.device.StylerState;
import app.model.DeviceDetails;
import app.tasks.UiCallbackTask;
import app.tb32.firmware.LatestFirmwareLoaderKt;
import app.toast.TipToaster;
import cache.DeviceCache;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.norvetix.main.device.pb.Pb51SettingActivity;
import com.norvetix.main.device.sc.Sc51WaterIntakeSetActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.zalberex.norvetix.R;
import ui.attrs.UiUpdateTask;

/**
 * The device-screen kinds of UiTaskRunnable (a, kind, b), run on the UI thread: 3/4 FL71 control
 * (light config, connect), 4/5 HD51 settings (params, auto-off duration), 6 HD52 control
 * (disconnected), 7/8 HS51 settings (dryer status, reset result), 10 MM61 control (send result),
 * 11 PB51 settings (reset result), 12 SC51 intake target (connected), 13 TB32 control (switch
 * result), 14 TB32 settings (version), 15 TB91/TB31 control (high-frequency result). Kinds that
 * stand in another dispatcher with the same objects are handed to it. Returns false for a kind it
 * does not know.
 */
public final class UiTaskCases {
    private UiTaskCases() {
    }

    private static String macOf(DeviceDetails details) {
        return details != null ? details.getDeviceMac() : null;
    }

    public static boolean run(Object a, int kind, Object b) {
        switch (kind) {
            case 3:
                new UiCallbackTask(a, 3, b).run();
                return true;
            case 4:
                if (a instanceof Fl71ControlActivity) {
                    new UiCallbackTask(a, 4, b).run();
                } else {
                    // The HD51 settings screen: the params are kept and the hall switch follows.
                    Hd51DeviceSettingActivity activity = (Hd51DeviceSettingActivity) a;
                    DeviceParams params = (DeviceParams) b;
                    activity.getViewModel().configLiveData.setValue(params);
                    activity.getBinding().checkBoxSecond.setChecked(params.isHallSwitch()); // cb_hall
                }
                return true;
            case 5:
                new UiUpdateTask(a, 5, b).run();
                return true;
            case 6: {
                // The disconnected look of the HD52 control screen; a known device is marked
                // disconnected and off in the home list first.
                Hd52ControlsActivity activity = (Hd52ControlsActivity) a;
                BleDevice device = (BleDevice) b;
                if (device != null) {
                    DeviceCache.updateConnectState(device.getMac(), false);
                    DeviceCache.updateOpenState(device.getMac(), false);
                }
                activity.getBinding().layoutArea.setVisibility(View.VISIBLE); // layout_ble_connect
                activity.getBinding().layoutPressure.setVisibility(View.GONE); // layout_device_params
                activity.getBinding().layoutMode.setVisibility(View.VISIBLE); // layout_control_mask
                activity.getBinding().imvBack.setImageResource(R.mipmap.ic_ble_disconnected); // imv_ble_state
                activity.getBinding().tvPressure.setText(R.string.ble_disconnected); // tv_ble_connect_state
                activity.getBinding().tvMode.setText(R.string.ble_connect); // tv_ble_connect
                return true;
            }
            case 7: {
                Hs51DeviceSettingActivity activity = (Hs51DeviceSettingActivity) a;
                StylerState status = (StylerState) b;
                activity.getBinding().switchFirst.setChecked(status.isDustCleanSwitch()); // switch_dust_clean
                return true;
            }
            case 8:
                new UiUpdateTask(a, 11, b).run();
                return true;
            case 10:
                new UiUpdateTask(a, 13, b).run();
                return true;
            case 11: {
                // The factory reset result: the loading closes; on success the info is read
                // again, otherwise the failure tip shows.
                Pb51SettingActivity activity = (Pb51SettingActivity) b;
                if (a == SendStatus.SUCCESS) {
                    TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.factory_data_reset_success_new));
                    activity.dismissLoading();
                    activity.requestDeviceInfo();
                } else {
                    activity.dismissLoading();
                    TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
                }
                return true;
            }
            case 12: {
                // Connected from the intake-target screen: connect, read the status while the
                // screen's device is connected, then send the phone's clock.
                Sc51WaterIntakeSetActivity activity = (Sc51WaterIntakeSetActivity) a;
                BleDevice device = (BleDevice) b;
                activity.connectDevice(device.getMac());
                String mac = macOf(activity.getViewModel().deviceLiveData.getValue());
                if (BleHelper.isMacConnected(mac)) {
                    DataCommandManager.queryPublicData(mac);
                }
                Calendar now = Calendar.getInstance();
                TbDataCommands.sendWordAndFiveBytesCommand22(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                        now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                        now.get(Calendar.SECOND), device.getMac());
                return true;
            }
            case 13:
                if (a != SendStatus.SUCCESS) {
                    TipToaster.INSTANCE.showTipText(StringUtils.getString(R.string.fail));
                }
                return true;
            case 14: {
                // The version is shown and the latest firmware for it is looked up.
                Tb32DeviceSettingActivity activity = (Tb32DeviceSettingActivity) a;
                String version = ((DeviceVersionData) b).bleVersion;
                activity.getBinding().textFourth.setText(version); // tv_setting_version
                activity.deviceId = version; // the upgrade row hands it to the update screen as its version
                DeviceDetails details = activity.getViewModel().statusLiveData.getValue();
                String deviceNo = details != null ? details.getDeviceNo() : null;
                if (version != null && deviceNo != null) {
                    LatestFirmwareLoaderKt.getLatestFirmware(activity.getViewModel(), version, deviceNo, activity.productCode);
                }
                return true;
            }
            case 15:
                new UiCallbackTask(a, 26, b).run();
                return true;
            default:
                return false;
        }
    }
}
