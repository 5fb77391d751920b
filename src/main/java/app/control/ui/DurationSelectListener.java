/*
 * Handles an option picked from a wheel selector on the HD51 settings screen. If the device is
 * connected, the option text is parsed as a number of minutes and converted to seconds. The
 * seconds are sent with HdDataCommands.sendWordPayload61 to the MAC in the view model's current
 * DeviceDetails. The send result comes back through DurationCallback, which posts a DeviceSyncTask
 * to the UI thread carrying the original option text. Cancelling the picker does nothing.
 */
package app.control.ui;

import app.ble.HdDataCommands;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel3.DeviceListViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.text.StringsKt;


public final class DurationSelectListener implements PopupOptionWheelSelect.OnOptionSelectListener {
    public final Hd51DeviceSettingActivity activity;

    public DurationSelectListener(Hd51DeviceSettingActivity hd51DeviceSettingActivity) {
        this.activity = hd51DeviceSettingActivity;
    }

    @Override // com.norvetix.framework.popup.PopupOptionWheelSelect.OnOptionSelectListener
    public final void onCancel() {
    }

    @Override // com.norvetix.framework.popup.PopupOptionWheelSelect.OnOptionSelectListener
    public final void onOptionSelected(String duration) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails value = ((DeviceListViewModel) this.activity.getViewModel()).stateLiveData.getValue();
        String mac = null;
        // Connection is checked first, so a disconnected device gets a toast and no parsing or
        // command. A missing DeviceDetails gives a null MAC to isMacConnected.
        if (!BleHelper.isMacConnected(value != null ? value.getDeviceMac() : null)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        // The last character is dropped and the rest is trimmed; for example "10m" becomes "10"
        // and then 10. An empty string throws StringIndexOutOfBoundsException, and text that is
        // still not a number throws NumberFormatException.
        String substring = duration.substring(0, duration.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        int parseInt = Integer.parseInt(StringsKt.trim(substring).toString());
        LogUtil.info(LogUtil.INSTANCE, "dustCleanTime:" + parseInt, null, 14);
        // The instance is created lazily with double-checked locking on the class, so concurrent
        // callers create it at most once.
        if (HdDataCommands.instance == null) {
            synchronized (HdDataCommands.class) {
                if (HdDataCommands.instance == null) {
                    HdDataCommands.instance = new HdDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        HdDataCommands hdDataCommands = HdDataCommands.instance;
        Intrinsics.checkNotNull(hdDataCommands);
        // Minutes become seconds; for example 10 becomes 600.
        int seconds = parseInt * 60;
        // The details are read again here, so a null value gives a null MAC for the command.
        DeviceDetails value2 = ((DeviceListViewModel) this.activity.getViewModel()).stateLiveData.getValue();
        if (value2 != null) {
            mac = value2.getDeviceMac();
        }
        HdDataCommands.sendWordPayload61(seconds, mac, new DurationCallback(this.activity, duration));
    }

    /**
     * Send callback that receives the device and a SendStatus and forwards the status and the
     * chosen text to the UI thread.
     */
    public static final class DurationCallback extends Lambda implements Function2 {
        public final Hd51DeviceSettingActivity activity;
        public final String duration;

        public DurationCallback(Hd51DeviceSettingActivity activity, String duration) {
            super(2);
            this.activity = activity;
            this.duration = duration;
        }

        @Override // app.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            BleDevice bleDevice = (BleDevice) obj;
            SendStatus status = (SendStatus) obj2;
            // The status must be non-null. The device is not checked and is not used.
            Intrinsics.checkNotNullParameter(status, "status");
            // The 1 is passed to DeviceSyncTask together with the status, the activity and the
            // original option text.
            this.activity.runOnUiThread(new DeviceSyncTask(1, status, this.activity, this.duration));
            return Unit.INSTANCE;
        }
    }
}
