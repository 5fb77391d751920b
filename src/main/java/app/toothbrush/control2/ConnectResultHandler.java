/*
 * Reacts to BLE scan events for the control activity. When a scan starts, it puts the connection
 * row into its failed state with a reconnect prompt. When the scan reports a device with the flag
 * set, it stops scanning, offers a firmware upgrade dialog and shows the same failed state. The
 * activity's upgradeShown field links the two callbacks: once the upgrade path sets it, scan
 * starts no longer touch the views.
 */
package app.toothbrush.control2;

import android.view.View;

import app.ble.callback.BleScanListener;
import app.ble2.BleHelper;
import app.dialog.DialogHelper;
import app.binding2.TbControlBinding;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectResultHandler implements BleScanListener {
    public final OldTbControlsActivity activity;

    public ConnectResultHandler(OldTbControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanStart() {
        OldTbControlsActivity activity = this.activity;
        // Skipped while upgradeShown is true, so the row keeps whatever state the upgrade path
        // left.
        if (!activity.upgradeShown) {
            activity.clearConnectingAnimation();
            ((TbControlBinding) activity.getBinding()).tvSecond.setVisibility(View.VISIBLE);
            ((TbControlBinding) activity.getBinding()).imvSecond.setVisibility(View.GONE);
            ((TbControlBinding) activity.getBinding()).tvThird.setText(R.string.ble_connect_failed);
            ((TbControlBinding) activity.getBinding()).tvSecond.setText(R.string.ble_reconnect);
            TbControlBinding binding = activity.getBinding();
            int color = activity.getColor(R.color.color_F97316);
            binding.tvSecond.setTextColor(color);
        }
    }

    @Override
    public final void onScanDevice(BleDevice device, boolean z) {
        // Only a flagged device triggers anything, and unflagged results are ignored.
        if (z) {
            OldTbControlsActivity activity = this.activity;
            // Set before the scan is stopped, so any onScanStart that follows sees it and leaves
            // the views alone.
            activity.upgradeShown = true;
            BleHelper.SingletonHolder.INSTANCE.stopScan();
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            String string = activity.getString(R.string.home_ble_upgrade_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.home_ble_upgrade_tip)");
            String string2 = activity.getString(R.string.main_pop_cancel);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.main_pop_cancel)");
            String string3 = activity.getString(R.string.go_to_upgrade);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.go_to_upgrade)");
            // Confirming hands the scanned device to UpgradeDialogListener, which opens the OTA
            // screen for it.
            dialogHelper.showBlackConfirm(activity, string, "", string2, string3, true, new UpgradeDialogListener(activity, device));
            // The connection row is then reset as in onScanStart: the animation is cleared, the
            // image is hidden and the failure and reconnect texts are shown.
            activity.clearConnectingAnimation();
            ((TbControlBinding) activity.getBinding()).tvSecond.setVisibility(View.VISIBLE);
            ((TbControlBinding) activity.getBinding()).imvSecond.setVisibility(View.GONE);
            ((TbControlBinding) activity.getBinding()).tvThird.setText(R.string.ble_connect_failed);
            ((TbControlBinding) activity.getBinding()).tvSecond.setText(R.string.ble_reconnect);
            TbControlBinding binding = activity.getBinding();
            int color = activity.getColor(R.color.color_F97316);
            binding.tvSecond.setTextColor(color);
        }
    }
}
