package androidx.appcompat.app;

import android.os.Handler;

import app.ble.BleCommandSender;
import app.ble.DataCommandManager;
import app.ble2.BleHelper;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.zalberex.norvetix.R;
import form.ControlViewModel;

/**
 * A Runnable the toothbrush screens post for one delayed step, chosen by kind: 13 TB32 settings
 * lost the brush (after a confirmed factory reset: success tip, then reconnect 1 s later),
 * 15 TB31 control screen opened while connected (firmware version query), 17 T91 add screen
 * (version read of the new brush), 18 TB92 settings and 20 TC51 settings after a factory reset
 * (reconnect by MAC). A kind without a branch does nothing.
 */
public final class TbDelayedStep implements Runnable {
    public final int kind;
    public final Object target;

    public TbDelayedStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                Tb32DeviceSettingActivity activity = (Tb32DeviceSettingActivity) target;
                // Only the disconnect that follows a confirmed reset is handled, and only once.
                if (activity.isResetting) {
                    activity.isResetting = false;
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.factory_data_reset_success_new));
                    activity.dismissLoading();
                    DeviceDetails details = activity.getViewModel().statusLiveData.getValue();
                    String mac = details != null ? details.getMac() : null;
                    new Handler().postDelayed(() -> {
                        activity.showLoadingRes(R.string.connecting);
                        BleHelper.Provider.getInstance().connectByMac(mac, null);
                    }, 1000L);
                }
                return;
            }
            case 15: {
                TbControlsActivity activity = (TbControlsActivity) target;
                DeviceDetails details = ((ControlViewModel) activity.getViewModel()).deviceDetails.getValue();
                String mac = details != null ? details.getMac() : null;
                if (BleHelper.isMacConnected(mac)) {
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    DataCommandManager.queryPublicDataWithCallback(mac, null);
                }
                return;
            }
            case 17: {
                TbInformationAddActivity activity = (TbInformationAddActivity) target;
                BleDevice device = activity.bleDevice;
                if (BleCommandSender.instance == null) {
                    synchronized (BleCommandSender.class) {
                        if (BleCommandSender.instance == null) {
                            BleCommandSender.instance = new BleCommandSender();
                        }
                    }
                }
                BleCommandSender.sendQuery(device != null ? device.getMac() : null);
                return;
            }
            case 18: {
                Tb92DeviceSettingActivity activity = (Tb92DeviceSettingActivity) target;
                activity.showLoadingRes(R.string.connecting);
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                BleHelper.Provider.getInstance().connectByMac(details != null ? details.getDeviceMac() : null, null);
                return;
            }
            case 20: {
                // The connecting indicator is already showing (ActionRunnable kind 18).
                Tc51DeviceSettingActivity activity = (Tc51DeviceSettingActivity) target;
                DeviceDetails details = activity.getViewModel().detailLive.getValue();
                BleHelper.Provider.getInstance().connectByMac(details != null ? details.getDeviceMac() : null, null);
                return;
            }
            default:
                return;
        }
    }
}
