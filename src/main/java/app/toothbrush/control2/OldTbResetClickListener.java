/*
 * Handles two clicks on the old toothbrush control screen, chosen by type. Type 0 checks that the
 * device is connected and that checkAirplaneOff passes, then asks in a confirm dialog whether to
 * restore the initial setting and leaves the follow-up to UpgradeDialogCancelListener. Any other
 * type checks that Bluetooth is on and either asks the user to enable it or calls the activity's
 * showConnecting.
 */
package app.toothbrush.control2;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.zalberex.norvetix.R;

import app.ble2.BleHelper;
import app.dialog.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import form.ControlViewModel;

public final class OldTbResetClickListener implements View.OnClickListener {

    public final int type;
    public final OldTbControlsActivity activity;


    public OldTbResetClickListener(int type, OldTbControlsActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int typeId = this.type;
        OldTbControlsActivity activity = this.activity;
        switch(typeId) {
            case 0:
                {
                    int classInitMarker = OldTbControlsActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "");

                    BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                    String value;
                    DeviceDetails device = ((ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                    if (device != null) {
                        value = device.getDeviceMac();
                    } else {
                        value = null;
                    }

                    bleHelper.getClass();

                    // When not connected, only a tip is shown and no dialog opens.
                    if (!BleHelper.isMacConnected(value)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                    } else if (activity.checkAirplaneOff(null)) {
                        String cancelText = activity.getString(R.string.determine_whether_to_restore_the_initial_gear);
                        // checkNotNullExpressionValue throws if the string resource lookup
                        // returned null.
                        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.deter\u2026restore_the_initial_gear)");

                        // This click sends nothing itself. Any restore happens through the
                        // listener handed the activity when the user answers the dialog.
                        DialogHelper.showCancelConfirm(activity, cancelText, "", new UpgradeDialogCancelListener(activity));
                    }
                    return;
                }
            default:
                {
                    int classInitMarker = OldTbControlsActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "");

                    BleHelper.SingletonHolder.INSTANCE.getClass();
                    // With Bluetooth off, the user gets a tip and the system enable request, and
                    // this click does not go on to showConnecting.
                    if (!BleHelper.isBluetoothEnabled()) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.please_turn_on_bluetooth));
                        BleHelper.requestEnableBluetooth(activity);
                    } else {
                        activity.showConnecting();
                    }
                    return;
                }
        }

    }

}
