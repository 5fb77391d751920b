/*
 * Runs deferred work that device screens post. The constructor stores a kind plus three untyped
 * slots, and run() casts target, data and extra back to the types that kind expects, so the poster
 * must supply them in that order and with those types or the cast throws. Kind 0 copies the HD51
 * version and identity into the activity, then asks SettingsViewModel to refresh the stored
 * version and query the latest firmware. Kind 1 reports a send result on the HD51 settings screen,
 * and kind 2 applies TC51 settings to the mode-parameter screen. Other kinds do nothing.
 */
package app.control.ui;

import android.app.Activity;


import app.ble.device.DeviceVersionData;
import app.ble2.SendStatus;
import cache.DeviceCache;
import app.device.Tc51DeviceSettings;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.ui.tasks.UiTaskRunnable;
import app.viewmodel2.ScanViewModel;
import app.viewmodel3.ClearSettingsAction;
import app.viewmodel3.ControlLatestFirmwareJob;
import app.viewmodel3.NoopPairAction;
import app.viewmodel3.SettingsViewModel;
import app.viewmodel3.VersionRefreshJob;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSyncTask implements Runnable {
    /**
     * Selects the case in run(). Any value other than 0, 1 or 2 makes run() return without effect.
     */
    public final int kind;
    public final Object data;
    public final Object extra;
    /**
     * For kinds 0 and 2 this is the owning activity. For kind 1 it holds the SendStatus, and the
     * activity comes in data.
     */
    public final Object target;

    public DeviceSyncTask(int kind, Object target, Object data, Object extra) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Hd51ControlsActivity hd51ControlsActivity = (Hd51ControlsActivity) this.target;
                DeviceVersionData deviceVersionData = (DeviceVersionData) this.data;
                BleDevice bleDevice = (BleDevice) this.extra;
                Intrinsics.checkNotNullParameter(hd51ControlsActivity, "this$0");
                Intrinsics.checkNotNullParameter(deviceVersionData, "$devicesVersionData");
                // The reported BLE version is stored on the activity, and the firmware job below
                // receives the same local string.
                String bleVersion = deviceVersionData.bleVersion;
                hd51ControlsActivity.hotTempText = bleVersion;
                // An empty version skips the refresh, so a device that reports nothing never
                // replaces the stored version with an empty string.
                if (bleVersion.length() > 0) {
                    DeviceDetails details = ((SettingsViewModel) hd51ControlsActivity.getViewModel()).resultLiveData.getValue();
                    // Refreshes only when the reported version differs from the one in
                    // resultLiveData. With no details loaded, null never equals a non-empty
                    // version, so the refresh runs. Example: stored "1.0.3" and reported "1.0.4"
                    // launch VersionRefreshJob.
                    if (!Intrinsics.areEqual(details != null ? details.getVersion() : null, hd51ControlsActivity.hotTempText)) {
                        SettingsViewModel viewModel = hd51ControlsActivity.getViewModel();
                        String deviceVersion = hd51ControlsActivity.hotTempText;
                        Intrinsics.checkNotNullParameter(deviceVersion, "deviceVersion");
                        VersionRefreshJob versionRefreshJob = new VersionRefreshJob(viewModel, deviceVersion);
                        viewModel.launchUI(NoopPairAction.INSTANCE, versionRefreshJob);
                    }
                }
                DeviceDetails details2 = ((SettingsViewModel) hd51ControlsActivity.getViewModel()).resultLiveData.getValue();
                String deviceNumber = null;
                if (details2 != null) {
                    deviceNumber = details2.getDeviceNo();
                }
                // Throws when resultLiveData has no details or no device number, so kind 0 needs
                // the details loaded before it runs.
                Intrinsics.checkNotNull(deviceNumber);
                hd51ControlsActivity.coldTempText = deviceNumber;
                hd51ControlsActivity.cycleTempText = "HD51";
                ArrayList<DeviceDetails> devices = DeviceCache.devices;
                // The BleDevice must be non-null here, or the check throws before the fault
                // lookup.
                Intrinsics.checkNotNull(bleDevice);
                String mac = bleDevice.getMac();
                Intrinsics.checkNotNullExpressionValue(mac, "device!!.mac");
                // The latest firmware is queried only while the device reports no fault (code 0)
                if (DeviceCache.getFaultCode(mac) == 0) {
                    SettingsViewModel viewModel2 = hd51ControlsActivity.getViewModel();
                    String deviceNo = hd51ControlsActivity.coldTempText;
                    String productCode = hd51ControlsActivity.cycleTempText;
                    Intrinsics.checkNotNullParameter(deviceNo, "deviceNo");
                    Intrinsics.checkNotNullParameter(productCode, "productCode");
                    // The firmware job receives the reported BLE version together with the device
                    // number and product code stored on the activity a few lines above.
                    viewModel2.launchUI(new ClearSettingsAction(viewModel2), new ControlLatestFirmwareJob(bleVersion, viewModel2, deviceNo, productCode));
                }
                return;
            case 1:
                SendStatus sendStatus = (SendStatus) this.target;
                Activity hd51DeviceSettingActivity = (Hd51DeviceSettingActivity) this.data;
                String duration = (String) this.extra;
                Intrinsics.checkNotNullParameter(sendStatus, "$status");
                Intrinsics.checkNotNullParameter(hd51DeviceSettingActivity, "this$0");
                Intrinsics.checkNotNullParameter(duration, "$duration");
                // Any status other than SUCCESS shows the generic fail tip, and the screen is not
                // updated.
                if (sendStatus == SendStatus.SUCCESS) {
                    // runOnUiThread keeps the view update (task code 5 with the duration) on the
                    // main thread, whichever thread runs this task.
                    hd51DeviceSettingActivity.runOnUiThread(new UiTaskRunnable(hd51DeviceSettingActivity, 5, duration));
                    return;
                } else {
                    TipToaster.showTipDefault(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
            case 2:
                Tc51ModeParamsActivity tc51ModeParamsActivity = (Tc51ModeParamsActivity) this.target;
                Tc51DeviceSettings deviceSettings2 = (Tc51DeviceSettings) this.data;
                String functionCode = (String) this.extra;
                Intrinsics.checkNotNullParameter(tc51ModeParamsActivity, "this$0");
                Intrinsics.checkNotNullParameter(deviceSettings2, "$tc51DeviceInfoBean");
                Intrinsics.checkNotNullParameter(functionCode, "$functionCode");
                // Firmware below 2028 has its age forced to 0 before the settings are published.
                // Example: firmwareVersion 2027 and age 5 give age 0, an empty age field, and a
                // mode command with age 0 if one is sent.
                if (tc51ModeParamsActivity.firmwareVersion < 2028) {
                    deviceSettings2.setAge(0);
                }
                ((ScanViewModel) tc51ModeParamsActivity.getViewModel()).scanLive.setValue(deviceSettings2);
                // An age of 0 shows an empty field. Otherwise the age resource is formatted with
                // the number.
                tc51ModeParamsActivity.getBinding().tvValueFirst.setText(deviceSettings2.getAge() == 0 ? "" : tc51ModeParamsActivity.getString(R.string.age, Integer.valueOf(deviceSettings2.getAge())));
                // Only function code "11" with ageMode on re-sends the mode command, using the age
                // after the firmware adjustment.
                if (Intrinsics.areEqual(functionCode, "11") && tc51ModeParamsActivity.ageMode) {
                    tc51ModeParamsActivity.sendModeCommand(deviceSettings2.getAge(), false);
                    return;
                }
                return;
        }
    }
}
