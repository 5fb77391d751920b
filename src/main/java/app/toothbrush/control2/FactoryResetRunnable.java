/*
 * Settings-screen step whose mode picks one of two jobs. Mode 0 finishes a factory reset once:
 * when the activity's started flag is set, it clears the flag, shows the success tip and dismisses
 * loading. For firmware versions containing neither "2.0.7" nor "2.0.8", it also schedules a
 * reconnect. Any other mode shows the firmware version, derives a shortened device model from the
 * view model's device number, and asks the view model for the latest firmware.
 */
package app.toothbrush.control2;

import android.os.Handler;

import app.binding2.ActivityTbSettingBinding;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.zalberex.norvetix.R;
import form.SettingViewModel;
import app.model.DeviceDetails;
import kotlin.ranges.IntRange;
import app.toast.TipToaster;
import kotlin.text.StringsKt;

public final class FactoryResetRunnable implements Runnable {
    public final int mode;
    public final TbDeviceSettingActivity activity;

    public FactoryResetRunnable(TbDeviceSettingActivity tbDeviceSettingActivity, int mode) {
        this.mode = mode;
        this.activity = tbDeviceSettingActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Clearing started first makes a second mode-0 run a no-op until the flag is set
                // again.
                if (this.activity.started) {
                    this.activity.started = false;
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.factory_data_reset_success_new));
                    this.activity.dismissLoading();
                    String str = this.activity.deviceVersion;
                    // These are case-sensitive substring tests. For example, "1.0.3" contains
                    // neither string and reconnects, while "2.0.8" stops here.
                    if (!StringsKt.contains(str, "2.0.7", false)) {
                        String str2 = this.activity.deviceVersion;
                        // Other firmware versions need a reconnect after the reset
                        if (!StringsKt.contains(str2, "2.0.8", false)) {
                            // Handler() binds to the current thread's Looper, so this must run on
                            // a Looper thread such as the main one. DeviceSettingRunnable mode 1
                            // then runs after 1000 ms.
                            new Handler().postDelayed(new DeviceSettingRunnable(this.activity, 1), 1000L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ((ActivityTbSettingBinding) this.activity.getBinding()).tvSixth.setText(this.activity.deviceVersion);
                TbDeviceSettingActivity tbDeviceSettingActivity = this.activity;
                DeviceDetails value = ((SettingViewModel) tbDeviceSettingActivity.getViewModel()).deviceInfo.getValue();
                tbDeviceSettingActivity.deviceModel = value == null ? null : value.getDeviceNo();
                String deviceNo = this.activity.deviceModel;
                // True only for a non-null number of exactly 12 characters. Anything else leaves
                // deviceModel as it was read.
                if (!((deviceNo == null || deviceNo.length() != 12) ? false : true)) {
                    deviceNo = null;
                }
                // A 12-character device number is shortened to its head and tail parts
                if (deviceNo != null) {
                    TbDeviceSettingActivity tbDeviceSettingActivity2 = this.activity;
                    StringBuilder sb = new StringBuilder();
                    String str4 = tbDeviceSettingActivity2.deviceModel;
                    sb.append(str4 == null ? null : StringsKt.substring(str4, new IntRange(0, 5)));
                    String str5 = tbDeviceSettingActivity2.deviceModel;
                    sb.append(str5 != null ? StringsKt.substring(str5, new IntRange(8, 11)) : null);
                    // IntRange bounds are inclusive, so "ABCDEF123456" becomes "ABCDEF" plus
                    // "3456", giving the ten characters "ABCDEF3456".
                    tbDeviceSettingActivity2.deviceModel = sb.toString();
                }
                SettingViewModel settingViewModel = this.activity.getViewModel();
                String version = this.activity.deviceVersion;
                String deviceModel = this.activity.deviceModel;
                settingViewModel.getLatestFirmware(version, deviceModel, this.activity.productCode);
                return;
        }
    }
}
