/*
 * Click listener for the TB92 settings screen, with kind choosing one of two behaviours. Kind 0
 * handles checkBox5: it sends the box's checked state to the device through
 * TbDataCommands.setFlagWithCallback. Before sending, it refuses when the connected MAC is not
 * linked, the brush is charging, airplane mode is on or the activity has no deviceMac. Every other
 * kind opens InstructionsActivity for device type TB92, passing the manual's base URL from the
 * view model.
 */
package app.tb92.callback;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.InstructionsActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.zalberex.norvetix.R;

import app.binding2.ToothbrushSettingBinding;
import app.ble2.BleHelper;
import app.ble.TbDataCommands;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.model.DeviceDetails;
import app.model.UserManualBean;
import app.toast.TipToaster;
import app.tb92.viewmodel.HomeViewModel;

public final class Tb92DeviceSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final Tb92DeviceSettingActivity activity;

@Override
public final void onClick(View view) {
        // str stays null and serves as the null fallback for the MAC and the base URL below.
        String str = null;
        switch (this.kind) {
            case 0: {
                Tb92DeviceSettingActivity owner = this.activity;
                int i = Tb92DeviceSettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The guards are checked in order: disconnected, charging, airplane mode, missing
                // deviceMac. Only the first match applies, and the missing-MAC case reverts the
                // box with no tip.
                DeviceDetails details = ((HomeViewModel) owner.getViewModel()).connectStatus.getValue();
                // The connection check uses the MAC from connectStatus, not owner.deviceMac. A
                // missing connectStatus value passes null to isMacConnected.
                if (!BleHelper.SingletonHolder.INSTANCE.isMacConnected(details != null ? details.getDeviceMac() : null)) {
                    // Inverting isChecked flips the box back, since nothing is sent in this case.
                    TipToaster tipToaster = TipToaster.INSTANCE;
                    TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.ble_disconnect));
                    ((ToothbrushSettingBinding) owner.getBinding()).checkBox5.setChecked(!((ToothbrushSettingBinding) owner.getBinding()).checkBox5.isChecked());
                } else if (owner.isCharging) {
                    ((ToothbrushSettingBinding) owner.getBinding()).checkBox5.setChecked(false);
                    // Charging forces the box unchecked instead of inverting it, so the box ends
                    // off whichever way it was tapped.
                    TipToaster tipToaster2 = TipToaster.INSTANCE;
                    TipToaster.showTipInternal(tipToaster2, owner.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                } else if (owner.airplaneModeOn) {
                    // Airplane mode shows its own tip and flips the box back like the disconnected
                    // case.
                    TipToaster tipToaster3 = TipToaster.INSTANCE;
                    TipToaster.showTipInternal(tipToaster3, owner.getString(R.string.please_turn_off_airplane_mode_first));
                    ((ToothbrushSettingBinding) owner.getBinding()).checkBox5.setChecked(!((ToothbrushSettingBinding) owner.getBinding()).checkBox5.isChecked());
                } else if (owner.deviceMac == null) {
                    ((ToothbrushSettingBinding) owner.getBinding()).checkBox5.setChecked(!((ToothbrushSettingBinding) owner.getBinding()).checkBox5.isChecked());
                } else {
                    // Lazily create the shared command sender
                    if (TbDataCommands.instance == null) {
                        // The second null check under the class lock means only the first thread
                        // inside creates the instance.
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    // isChecked is read only after every guard passes, so the value sent is the
                    // box's current state.
                    boolean isChecked = ((ToothbrushSettingBinding) owner.getBinding()).checkBox5.isChecked();
                    DeviceDetails current = ((HomeViewModel) owner.getViewModel()).connectStatus.getValue();
                    // The result goes to Tb92DeviceSettingResultCallback, which posts
                    // StatusToastRunnable kind 10 on the UI thread.
                    TbDataCommands.setFlagWithCallback(current != null ? current.getDeviceMac() : str, new Tb92DeviceSettingResultCallback(owner), isChecked);
                }
                return;
            }
            default: {
                int i2 = Tb92DeviceSettingActivity.DEFAULT_FLAG;
                Tb92DeviceSettingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intent intent = new Intent(owner, InstructionsActivity.class);
                intent.putExtra("device_type", "TB92");
                UserManualBean value = ((HomeViewModel) owner.getViewModel()).versionInfo.getValue();
                // base_url is null when versionInfo has no value yet.
                intent.putExtra("base_url", value != null ? value.getBaseUrl() : str);
                owner.startActivity(intent);
                return;
            }
        }
    }

/**
 * kind 0 wires the checkBox5 handler; every other value wires the manual launcher.
 */
public Tb92DeviceSettingClickListener(int kind, Tb92DeviceSettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

}
