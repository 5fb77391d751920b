/*
 * Click listener for the HD52 settings screen whose behavior is fixed by type at construction.
 * Type 0 handles the enable switch. When the device is disconnected, it shows a disconnect tip and
 * inverts the switch back. When connected, it shows or hides the option layout to match the switch
 * and sends the new state with sendModeOn60. Any other type opens InstructionsActivity for HD52,
 * using the manual base URL held by the view model.
 */
package app.device.callbacks4;

import android.content.Intent;
import android.view.View;

import com.norvetix.main.device.InstructionsActivity;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.zalberex.norvetix.R;

import app.ble.HdDataCommands;
import app.ble2.BleHelper;
import app.binding2.ActivityHd52SettingBinding;
import app.device.hd52.ScanViewModel;
import app.model.DeviceDetails;
import app.model.UserManualBean;
import app.toast.TipToaster;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;

/**
 * 处理 Hd52DeviceSettingActivity 中的点击事件。
 * type==0：开关切换，其他：查看使用说明
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int type;

    public final Hd52DeviceSettingActivity activity;


    public SettingsClickListener(Hd52DeviceSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // 开关切换
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DeviceDetails deviceDetails = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                // Connection is judged by the MAC in stateEvent; with no details loaded, the MAC
                // passed is null.
                if (!BleHelper.isMacConnected(deviceDetails == null ? null : deviceDetails.getDeviceMac())) {
                    // After the tip, inverting isChecked undoes the toggle the switch made before
                    // this click reached the listener, so the switch does not show a state that
                    // was never sent.
                    TipToaster.showTipInternal(TipToaster.INSTANCE,
                            StringUtils.getString(R.string.ble_disconnect));
                    // 未连接时把开关恢复到原状态
                    ((ActivityHd52SettingBinding) activity.getBinding()).enableSwitch.setChecked(
                            !((ActivityHd52SettingBinding) activity.getBinding()).enableSwitch.isChecked());
                } else {
                    ((ActivityHd52SettingBinding) activity.getBinding()).optionLayout.setVisibility(
                            ((ActivityHd52SettingBinding) activity.getBinding()).enableSwitch.isChecked()
                                    ? View.VISIBLE : View.GONE);
                    // The option layout visibility was set just before this second connection
                    // check, so it follows the switch even if the link drops now; the command is
                    // only sent while still connected.
                    deviceDetails = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                    if (BleHelper.isMacConnected(deviceDetails == null ? null : deviceDetails.getDeviceMac())) {
                        // 懒加载命令单例（双重检查锁）
                        if (HdDataCommands.instance == null) {
                            synchronized (HdDataCommands.class) {
                                if (HdDataCommands.instance == null) {
                                    HdDataCommands.instance = new HdDataCommands();
                                }
                            }
                        }
                        Intrinsics.checkNotNull(HdDataCommands.instance);

                        // The checked value read here is the state after the click, and that is
                        // what sendModeOn60 receives; no result callback is passed, so the outcome
                        // is not observed.
                        boolean checked = ((ActivityHd52SettingBinding) activity.getBinding()).enableSwitch.isChecked();

                        deviceDetails = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                        HdDataCommands.sendModeOn60(deviceDetails == null ? null : deviceDetails.getDeviceMac(),
                                checked);
                    }
                }
                return;
            }
            default: {
                // 查看使用说明
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UserManualBean userManualBean = ((ScanViewModel) activity.getViewModel()).logEvent.getValue();
                // A missing manual bean gives a null base_url extra rather than blocking the
                // launch.
                String baseUrl = userManualBean == null ? null : userManualBean.getBaseUrl();

                Intent intent4 = new Intent(activity, InstructionsActivity.class);
                // device_type is fixed to HD52 for this settings screen.
                intent4.putExtra("device_type", "HD52");
                intent4.putExtra("base_url", baseUrl);
                activity.startActivity(intent4);
                return;
            }
        }
    }
}
