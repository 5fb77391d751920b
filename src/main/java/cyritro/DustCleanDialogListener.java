package cyritro;

import android.content.Intent;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71DustCleanActivity;

import java.util.Objects;

import dialog.DialogUtil;
import entity.DeviceItem;
import store.DeviceStore;

/**
 * Confirm and cancel both set the dust-clean tip flag to false for this device's mac. Only confirm
 * opens the dust-clean screen.
 */
public final class DustCleanDialogListener implements DialogUtil.OnDialogListener {
    public final Hd71ControlsActivity activity;

    public DustCleanDialogListener(Hd71ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Hd71ControlsActivity activity = this.activity;
        DeviceItem item = activity.getViewModel().deviceItem.getValue();
        String mac;
        if (item != null) {
            mac = item.getMac();
        } else {
            mac = null;
        }
        // A missing device item or mac throws NullPointerException before the flag is stored.
        Objects.requireNonNull(mac);
        DeviceStore.setDustCleanTip(mac, false);
        activity.startActivity(new Intent(activity, Hd71DustCleanActivity.class));
    }

    @Override
    public final void onCancel() {
        DeviceItem item = this.activity.getViewModel().deviceItem.getValue();
        String mac;
        if (item != null) {
            mac = item.getMac();
        } else {
            mac = null;
        }
        Objects.requireNonNull(mac);
        DeviceStore.setDustCleanTip(mac, false);
    }
}
