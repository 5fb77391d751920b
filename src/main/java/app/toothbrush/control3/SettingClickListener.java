/*
 * Click handler whose int type picks one of four screen actions. Type 2 sends the useful-option
 * switch state to the device. Type 0 guards the device-setting switch against charging or a lost
 * link. Type 1 leaves the information-add screen. Any other type passes 0 to the HD settings
 * sheet's hot-wind callback. Branches that need the device first check that its MAC is connected
 * and otherwise adjust the switch and show the disconnected tip.
 */
package app.toothbrush.control3;

import android.view.View;

import app.binding2.ActivityTc51SettingBinding;
import app.binding2.UsefulOptionBinding;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.toothbrush.settings.HdSettingsSheet;
import app.viewmodel2.DetailViewModel;
import app.viewmodel2.ResultViewModel;
import kotlin.Unit;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51InformationAddActivity;
import com.norvetix.main.device.tb.tc51.Tc51UsefulOptionActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;

/**
 * One click handler for several screens. type decides what target is cast to, so a type paired
 * with the wrong owner fails with ClassCastException.
 */
public final class SettingClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2 all go to the HD settings sheet branch.
     */
    public final int type;
    public final Object target;

    public SettingClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 2:
                Tc51UsefulOptionActivity tc51UsefulOptionActivity = (Tc51UsefulOptionActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51UsefulOptionActivity, "this$0");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails optionDetails = ((ResultViewModel) tc51UsefulOptionActivity.getViewModel()).messageLive.getValue();
                // A missing device leaves the MAC null, and isMacConnected is then asked about
                // null.
                String optionMac = null;
                if (optionDetails != null) {
                    optionMac = optionDetails.getDeviceMac();
                }
                // When the MAC is not connected, control falls past this block: option3 is flipped
                // back to undo the click, and the disconnected tip is shown.
                if (BleHelper.isMacConnected(optionMac)) {
                    // Because the disconnected path flips option3 back, its checked state here is
                    // the user's new choice, and that value is what gets sent.
                    boolean isChecked = ((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option3.isChecked();
                    // TbDataCommands is created lazily under the class lock with a second null
                    // test; checkNotNull then fails fast if it is still missing.
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    // The MAC is read again from messageLive rather than reusing optionMac; the
                    // device's reply is handled by a UsefulOptionToggleCallback.
                    DeviceDetails details = ((ResultViewModel) tc51UsefulOptionActivity.getViewModel()).messageLive.getValue();
                    TbDataCommands.setFlagCommand36e(details != null ? details.getDeviceMac() : null, new UsefulOptionToggleCallback(tc51UsefulOptionActivity), isChecked);
                    return;
                }
                ((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option3.setChecked(!((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option3.isChecked());
                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                return;
            case 0:
                Tc51DeviceSettingActivity tc51DeviceSettingActivity = (Tc51DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51DeviceSettingActivity, "this$0");
                BleHelper bleHelper2 = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails settingDetails = ((DetailViewModel) tc51DeviceSettingActivity.getViewModel()).detailLive.getValue();
                String settingMac = null;
                if (settingDetails != null) {
                    settingMac = settingDetails.getDeviceMac();
                }
                if (BleHelper.isMacConnected(settingMac)) {
                    // isScanning is true when the last posted settings had charging state 1 (see
                    // MainUiRunnable case 0), and then the tertiary box is forced off with the
                    // charging tip. If it is false and deviceName is null, the tertiary box is set
                    // to the opposite of the primary box; if a name is set, nothing happens.
                    if (tc51DeviceSettingActivity.isScanning) {
                        ((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxTertiary.setChecked(false);
                        TipToaster.showTipInternal(TipToaster.INSTANCE, tc51DeviceSettingActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                        return;
                    } else if (tc51DeviceSettingActivity.deviceName == null) {
                        ((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxTertiary.setChecked(!((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxPrimary.isChecked());
                        return;
                    } else {
                        return;
                    }
                }
                // Without a connection the tip is shown and the tertiary box is set to the inverse
                // of the primary box.
                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                ((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxTertiary.setChecked(!((ActivityTc51SettingBinding) tc51DeviceSettingActivity.getBinding()).checkBoxPrimary.isChecked());
                return;
            case 1:
                Tc51InformationAddActivity tc51InformationAddActivity = (Tc51InformationAddActivity) this.target;
                Intrinsics.checkNotNullParameter(tc51InformationAddActivity, "this$0");
                // The cached device name is cleared and the link dropped only when type is 1 and
                // bleDevice is known; the screen closes in every case.
                if (tc51InformationAddActivity.type == 1 && tc51InformationAddActivity.bleDevice != null) {
                    DeviceCache.deviceName = null;
                    BleHelper.SingletonHolder.INSTANCE.disconnectDevice(tc51InformationAddActivity.bleDevice);
                }
                tc51InformationAddActivity.finish();
                return;
            default:
                HdSettingsSheet hdSettingsSheet = (HdSettingsSheet) this.target;
                Intrinsics.checkNotNullParameter(hdSettingsSheet, "this$0");
                // A null callback means nothing is registered for the choice, and the click is
                // ignored.
                Function1 function1 = hdSettingsSheet.onHotWindSelected;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(0));
                    return;
                }
                return;
        }
    }
}
