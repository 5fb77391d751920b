/*
 * Click handler for the HS51 setting screen, with the type code picking the action. Type 0 reacts
 * to the mode check box: it needs a connected device, shows or hides the dependent layout to match
 * the box, and sends the box state to the device through the shared HdDataCommands instance. Any
 * other type opens the instructions screen with the manual's base URL. Device and manual data are
 * read from the activity's view model at click time.
 */
package app.device.callbacks;

import android.content.Intent;
import android.view.View;

import app.ble2.BleHelper;
import app.ble.HdDataCommands;
import app.model.DeviceDetails;
import app.model.UserManualBean;
import app.toast.TipToaster;
import app.viewmodel.hs51.Hs51SettingViewModel;
import app.binding2.ActivityHd52SettingBinding;
import com.norvetix.main.device.InstructionsActivity;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.blankj.utilcode.util.StringUtils;

/**
 * 类描述：HS51 设置页的点击监听器
 */
public final class SettingClickListener implements View.OnClickListener {
    public final Hs51DeviceSettingActivity activity;
    /**
     * 0 selects the check box handling; every other value opens the instructions screen.
     */
    public final int type;

    public SettingClickListener(Hs51DeviceSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String macAddress = null;
        switch (this.type) {
            case 0:
                Hs51DeviceSettingActivity hs51DeviceSettingActivity = activity;
                final int defaultCode = Hs51DeviceSettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(hs51DeviceSettingActivity, "this$0");
                BleHelper singleton = BleHelper.Holder.INSTANCE;
                Hs51SettingViewModel viewModel = hs51DeviceSettingActivity.getViewModel();
                DeviceDetails current = viewModel.deviceLiveData.getValue();
                if (current != null) {
                    macAddress = current.getDeviceMac();
                }
                singleton.getClass();
                // The check box has already toggled when the click arrives, so the offline path
                // below toggles it back and sends nothing. Example: the box is off, the user taps
                // it on while the device is offline, and it returns to off.
                if (!BleHelper.isMacConnected(macAddress)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    ((ActivityHd52SettingBinding) hs51DeviceSettingActivity.getBinding()).checkBox.setChecked(!((ActivityHd52SettingBinding) hs51DeviceSettingActivity.getBinding()).checkBox.isChecked());
                    return;
                }
                ((ActivityHd52SettingBinding) hs51DeviceSettingActivity.getBinding()).layoutLinearY.setVisibility(((ActivityHd52SettingBinding) hs51DeviceSettingActivity.getBinding()).checkBox.isChecked() ? View.VISIBLE : View.GONE);
                // By this point the dependent layout already matches the box: visible when
                // checked, gone when not.
                Hs51SettingViewModel viewModel2 = hs51DeviceSettingActivity.getViewModel();
                DeviceDetails current2 = viewModel2.deviceLiveData.getValue();
                String deviceMac = current2 != null ? current2.getDeviceMac() : null;
                // Connection is checked a second time with a freshly read MAC; if it fails now,
                // the layout change stays but no command is sent.
                if (BleHelper.isMacConnected(deviceMac)) {
                    // Creates the shared HdDataCommands instance on first use under a class lock,
                    // checking again inside the lock.
                    if (HdDataCommands.instance == null) {
                        synchronized (HdDataCommands.class) {
                            if (HdDataCommands.instance == null) {
                                HdDataCommands.instance = new HdDataCommands();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    HdDataCommands singleton3 = HdDataCommands.instance;
                    Intrinsics.checkNotNull(singleton3);
                    boolean checked = ((ActivityHd52SettingBinding) hs51DeviceSettingActivity.getBinding()).checkBox.isChecked();
                    DeviceDetails current3 = hs51DeviceSettingActivity.getViewModel().deviceLiveData.getValue();
                    // Sends the box state as read after the click, for the MAC read again from the
                    // view model.
                    HdDataCommands.sendModeOn58(current3 != null ? current3.getDeviceMac() : null, checked);
                    return;
                }
                return;
            default:
                final int defaultCode2 = Hs51DeviceSettingActivity.defaultCode;
                Hs51DeviceSettingActivity hs51DeviceSettingActivity2 = activity;
                Intrinsics.checkNotNullParameter(hs51DeviceSettingActivity2, "this$0");
                // Opens InstructionsActivity with a fixed device_type of "HD52"; base_url is the
                // manual's base URL, or null if the manual has not loaded.
                Intent intent = new Intent(hs51DeviceSettingActivity2, InstructionsActivity.class);
                UserManualBean manual = hs51DeviceSettingActivity2.getViewModel().manualLiveData.getValue();
                intent.putExtra("device_type", "HD52");
                String baseUrl;
                if (manual != null) {
                    baseUrl = manual.getBaseUrl();
                } else {
                    baseUrl = null;
                }
                intent.putExtra("base_url", baseUrl);
                hs51DeviceSettingActivity2.startActivity(intent);
                return;
        }
    }
}
