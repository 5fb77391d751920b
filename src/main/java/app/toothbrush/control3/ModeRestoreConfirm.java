/*
 * Restores the current mode once the user confirms a dialog. It shows a loading indicator, sends
 * setByteCommand29 with the current index and the device MAC, and leaves it to
 * RestoreResultCallback to close the indicator and react to the result. Cancelling shows nothing
 * and sends nothing. Success reloads the mode data through requestModeData, and failure shows the
 * restore-failed tip.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;

import app.ble.TbDataCommands;
import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dialog.DialogHelper;
import kotlin.jvm.functions.Function2;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel2.ScanViewModel;
import kotlin.Unit;
import com.zalberex.norvetix.R;

public final class ModeRestoreConfirm implements DialogHelper.ConfirmCallback {
    public final Tc51ModeParamsActivity activity;
    /**
     * Index passed unchanged to the restore command.
     */
    public final int $currentIndex;

    public ModeRestoreConfirm(Tc51ModeParamsActivity tc51ModeParamsActivity, int i) {
        this.activity = tc51ModeParamsActivity;
        this.$currentIndex = i;
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public void onCancel() {
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public void onConfirm() {
        // Loading is shown before the send, so RestoreResultCallback has an indicator to dismiss
        // whatever the result.
        this.activity.showDefaultLoading();
        // lazily create the shared command sender
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        int i = this.$currentIndex;
        DeviceDetails deviceDetails = ((ScanViewModel) this.activity.getViewModel()).resultLive.getValue();
        // If resultLive holds no details, the MAC argument is null.
        TbDataCommands.setByteCommand29(i, deviceDetails != null ? deviceDetails.getDeviceMac() : null, new RestoreResultCallback(this.activity));
    }

    /**
     * Receives the result of the restore send. It keeps the activity so it can close the loading
     * indicator and reload the data.
     */
    public static final class RestoreResultCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
        public final Tc51ModeParamsActivity activity;

        public RestoreResultCallback(Tc51ModeParamsActivity tc51ModeParamsActivity) {
            super(2);
            this.activity = tc51ModeParamsActivity;
        }

        @Override // app.functions.Function2
        public Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
            onSendResult(bleDevice, sendStatus);
            return Unit.INSTANCE;
        }

        public final void onSendResult(BleDevice bleDevice, SendStatus status) {
            Intrinsics.checkNotNullParameter(status, "status");
            // The indicator is dismissed before branching, so it closes on both outcomes.
            this.activity.dismissLoading();
            if (status != SendStatus.SUCCESS) {
                TipToaster.INSTANCE.showTipRes(R.string.restore_failed);
            } else {
                this.activity.requestModeData();
            }
        }
    }
}
