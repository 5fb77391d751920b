/*
 * Scan listener for the controls activity that puts the connection area into its failed state. The
 * icon animation stops and the icon hides, and the reconnect label appears with reconnect text and
 * a new color. A scanned device that needs an upgrade stops the scan and raises a confirm dialog
 * whose confirm is wired to an OtaStartCallback for that device. It also sets isPendingUpdate so
 * that later scan starts leave the view alone.
 */
package app.control.ui;

import android.view.View;

import app.ble.callback.BleScanListener;
import app.ble2.BleHelper;
import app.binding2.HdControlBinding;
import app.dialog.DialogHelper;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * 扫描回调：连接失败时更新界面，需要升级时弹出升级提示对话框
 */
public final class ConnectFailureCallback implements BleScanListener {
    public final Hd51ControlsActivity activity;

    public ConnectFailureCallback(Hd51ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanStart() {
        final Hd51ControlsActivity activity = this.activity;
        // Once onScanDevice sets isPendingUpdate, this branch is skipped, and nothing in this
        // class clears the flag again.
        if (!this.activity.isPendingUpdate) {
            ((HdControlBinding) activity.getBinding()).imvIconFive.clearAnimation();
            ((HdControlBinding) activity.getBinding()).tvBleConnect.setVisibility(View.VISIBLE);
            ((HdControlBinding) activity.getBinding()).imvIconFive.setVisibility(View.GONE);
            ((HdControlBinding) activity.getBinding()).tvText2.setText(R.string.ble_connect_failed);
            ((HdControlBinding) activity.getBinding()).tvBleConnect.setText(R.string.ble_reconnect);
            // The color is resolved through the activity, so it follows the current theme's
            // resources.
            int colorVal = activity.getColor(R.color.color_F97316);
            ((HdControlBinding) activity.getBinding()).tvBleConnect.setTextColor(colorVal);
        }
    }

    /**
     * Devices reported without needsUpgrade are ignored here.
     */
    @Override
    public void onScanDevice(BleDevice device, boolean needsUpgrade) {
        if (needsUpgrade) {
            Hd51ControlsActivity activity2 = this.activity;
            // The flag is set before stopScan and the dialog, so onScanStart skips its view
            // changes from now on.
            activity2.isPendingUpdate = true;
            BleHelper.Holder.INSTANCE.stopScan();
            String title = activity2.getString(R.string.home_ble_upgrade_tip);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.home_ble_upgrade_tip)");
            String cancel = activity2.getString(R.string.main_pop_cancel);
            Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.main_pop_cancel)");
            String confirm = activity2.getString(R.string.go_to_upgrade);
            Intrinsics.checkNotNullExpressionValue(confirm, "getString(R.string.go_to_upgrade)");
            // The dialog has an empty message body and passes true as its flag, and the confirm
            // handler receives the scanned device.
            DialogHelper.INSTANCE.showBlackConfirm(activity2, title, "", cancel, confirm, true, new OtaStartCallback(activity2, device));
            ((HdControlBinding) activity2.getBinding()).imvIconFive.clearAnimation();
            ((HdControlBinding) activity2.getBinding()).tvBleConnect.setVisibility(View.VISIBLE);
            ((HdControlBinding) activity2.getBinding()).imvIconFive.setVisibility(View.GONE);
            ((HdControlBinding) activity2.getBinding()).tvText2.setText(R.string.ble_connect_failed);
            ((HdControlBinding) activity2.getBinding()).tvBleConnect.setText(R.string.ble_reconnect);
            int colorVal = activity2.getColor(R.color.color_F97316);
            ((HdControlBinding) activity2.getBinding()).tvBleConnect.setTextColor(colorVal);
        }
    }

}
