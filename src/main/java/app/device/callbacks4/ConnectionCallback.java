/*
 * Handles the two answers of a confirm dialog on the HD52 controls screen. Both answers first
 * clear the dust-reminder flag cached for the current device MAC, so the reminder is turned off
 * either way. Confirm then starts Hd51DustCleanActivity through its launcher. Cancel continues
 * only while the device is still connected and reports no blocking error, and then sends a query
 * command whose result is ignored.
 */
package app.device.callbacks4;

import com.norvetix.main.device.hd.hd51.Hd51DustCleanActivity;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;

import app.badge.DeviceErrorCodes;
import app.ble.HdDataCommands;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.device.hd52.DeviceViewModel;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import kotlin.jvm.internal.Intrinsics;

/** 控制页除尘提示对话框的确认/取消回调。 */
public final class ConnectionCallback implements DialogHelper.ConfirmCallback {
    public final Hd52ControlsActivity activity;

    public ConnectionCallback(Hd52ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        DeviceDetails cached = ((DeviceViewModel)activity.getViewModel()).detailEvent.getValue();
        String cachedMac = cached != null ? cached.getDeviceMac() : null;
        // Throws if the detail event holds no device or no MAC, so cancel needs loaded device
        // details before anything is cached.
        Intrinsics.checkNotNull(cachedMac);
        DeviceCache.setShowDustRemind(cachedMac, false);
        Hd52ControlsActivity activity = this.activity;
        DeviceDetails details = ((DeviceViewModel)activity.getViewModel()).detailEvent.getValue();
        if (BleHelper.isMacConnected(details == null ? null : details.getDeviceMac())) {
            DeviceDetails current = ((DeviceViewModel)activity.getViewModel()).detailEvent.getValue();
            Intrinsics.checkNotNull(current);
            int errorCode = DeviceErrorCodes.getErrorCode(current);
            // Zero and 35 both let the query go out; any other code is shown through showErrorCode
            // and ends the handler here.
            if (errorCode != 0 && errorCode != 35) {
                activity.showErrorCode(errorCode);
                return;
            }

            // 懒加载命令单例（双重检查锁）
            if (HdDataCommands.instance == null) {
                synchronized (HdDataCommands.class) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = new HdDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(HdDataCommands.instance);

            DeviceDetails latest = ((DeviceViewModel)activity.getViewModel()).detailEvent.getValue();
            // The send result goes to IgnoreStatusLambdaA, which only null-checks the status, so a
            // failed query is not reported.
            HdDataCommands.sendQuery1(latest == null ? null : latest.getDeviceMac(),
                    IgnoreStatusLambdaA.INSTANCE);
        }
    }

    @Override
    public void onConfirm() {
        DeviceDetails details = ((DeviceViewModel)activity.getViewModel()).detailEvent.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        // Like onCancel, confirm throws when no MAC is loaded, before anything is cached or
        // launched.
        Intrinsics.checkNotNull(mac);
        DeviceCache.setShowDustRemind(mac, false);

        Hd52ControlsActivity hd52ControlsActivity = activity;
        Hd51DustCleanActivity.Hd51DustCleanLauncher.start(hd52ControlsActivity);
    }
}
