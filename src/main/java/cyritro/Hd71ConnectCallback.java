package cyritro;

import android.view.View;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.zalberex.norvetix.R;

import app.ble2.BleHelper;
import callback.ConnectCallback;
import databinding.ActivityHd71ControlsBinding;
import dialog.DialogUtil;

/**
 * Connection outcome handler for the HD71 controls screen.
 */
public final class Hd71ConnectCallback implements ConnectCallback {
    public final Hd71ControlsActivity activity;

    public Hd71ConnectCallback(Hd71ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnectFail() {
        Hd71ControlsActivity activity = this.activity;
        // Once the upgrade tip has been shown, a failure leaves the UI as onConnected already set
        // it.
        if (!activity.upgradeTipShown) {
            activity.getBinding().ivConnecting.clearAnimation();
            activity.getBinding().tvReconnect.setVisibility(View.VISIBLE);
            activity.getBinding().ivConnecting.setVisibility(View.GONE);
            activity.getBinding().tvConnectStatus.setText(R.string.ble_connect_failed);
            activity.getBinding().tvReconnect.setText(R.string.ble_reconnect);
            ActivityHd71ControlsBinding binding = activity.getBinding();
            int color = activity.getColor(R.color.color_F97316);
            binding.tvReconnect.setTextColor(color);
        }
    }

    @Override
    public final void onConnected(BleDevice device, boolean needUpgrade) {
        // The flag is set before disconnectAll so any later onConnectFail is skipped. The confirm
        // dialog offers the OTA screen, and the UI shows the failed and reconnect state. Without
        // needUpgrade nothing happens.
        if (needUpgrade) {
            Hd71ControlsActivity activity = this.activity;
            activity.upgradeTipShown = true;
            BleHelper.SingletonHolder.INSTANCE.disconnectAll();
            DialogUtil dialogUtil = DialogUtil.INSTANCE;
            String string = activity.getString(R.string.home_ble_upgrade_tip);
            String string1 = activity.getString(R.string.main_pop_cancel);
            String string2 = activity.getString(R.string.go_to_upgrade);
            dialogUtil.showConfirmDialog(activity, string, "", string1, string2, true, new OtaDialogListener(activity, device));
            activity.getBinding().ivConnecting.clearAnimation();
            activity.getBinding().tvReconnect.setVisibility(View.VISIBLE);
            activity.getBinding().ivConnecting.setVisibility(View.GONE);
            activity.getBinding().tvConnectStatus.setText(R.string.ble_connect_failed);
            activity.getBinding().tvReconnect.setText(R.string.ble_reconnect);
            ActivityHd71ControlsBinding binding = activity.getBinding();
            int color = activity.getColor(R.color.color_F97316);
            binding.tvReconnect.setTextColor(color);
        }
    }
}
