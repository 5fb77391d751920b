/*
 * Listens to BLE scan events for the HD71 controls screen and puts its connection views into a
 * failed state with reconnect text and color. onScanStart does this unless the activity's
 * upgradeTipShown flag is set. When a scanned device reports needUpgrade, the flag is set and all
 * BLE connections are dropped. An upgrade confirm dialog backed by OtaDialogListener is then
 * shown, followed by the same failed-state update. While the flag stays set, later scan starts
 * leave the views alone.
 */
package cyritro;

import android.view.View;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.zalberex.norvetix.R;

import app.ble2.BleHelper;
import app.ble.callback.BleScanListener;
import app.binding2.Hd71ControlBinding;
import app.dialog.DialogHelper;

public final class Hd71ConnectCallback implements BleScanListener {
    public final Hd71ControlsActivity activity;

    public Hd71ConnectCallback(Hd71ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanStart() {
        Hd71ControlsActivity activity = this.activity;
        if (!activity.upgradeTipShown) {
            activity.getBinding().imvLoading.clearAnimation();
            activity.getBinding().tvBleConnect.setVisibility(View.VISIBLE);
            activity.getBinding().imvLoading.setVisibility(View.GONE);
            activity.getBinding().tvLabel2.setText(R.string.ble_connect_failed);
            activity.getBinding().tvBleConnect.setText(R.string.ble_reconnect);
            Hd71ControlBinding binding = activity.getBinding();
            int color = activity.getColor(R.color.color_F97316);
            binding.tvBleConnect.setTextColor(color);
        }
    }

    @Override
    public final void onScanDevice(BleDevice device, boolean needUpgrade) {
        // A device that does not need an upgrade causes no change here.
        if (needUpgrade) {
            Hd71ControlsActivity activity = this.activity;
            // The flag is set before the dialog appears, so from this point onScanStart stops
            // rewriting the connection views.
            activity.upgradeTipShown = true;
            BleHelper.SingletonHolder.INSTANCE.disconnectAll();
            DialogHelper dialogUtil = DialogHelper.INSTANCE;
            String string = activity.getString(R.string.home_ble_upgrade_tip);
            String string1 = activity.getString(R.string.main_pop_cancel);
            String string2 = activity.getString(R.string.go_to_upgrade);
            dialogUtil.showBlackConfirm(activity, string, "", string1, string2, true, new OtaDialogListener(activity, device));
            activity.getBinding().imvLoading.clearAnimation();
            activity.getBinding().tvBleConnect.setVisibility(View.VISIBLE);
            activity.getBinding().imvLoading.setVisibility(View.GONE);
            activity.getBinding().tvLabel2.setText(R.string.ble_connect_failed);
            activity.getBinding().tvBleConnect.setText(R.string.ble_reconnect);
            Hd71ControlBinding binding = activity.getBinding();
            int color = activity.getColor(R.color.color_F97316);
            binding.tvBleConnect.setTextColor(color);
        }
    }
}
