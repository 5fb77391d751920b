/*
 * Click handler on the MM61 control screen with two behaviours chosen by an action type. Type 0
 * looks up the current device's MAC and shows a disconnected tip when BleHelper reports that MAC
 * as not connected. It does nothing when the device is connected. Any other type opens
 * MM61PracticalActivity and passes the current DeviceDetails as the "deviceDetails" extra.
 */
package app.device.callbacks2;

import android.content.Intent;
import android.view.View;

import app.ble2.BleHelper;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import device.mm61.viewmodel.ControlViewModel;

import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.mm.MM61PracticalActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectClickListener implements View.OnClickListener {
    public final int actionType;
    public final MM61ControlActivity activity;

    public ConnectClickListener(int actionType, MM61ControlActivity activity) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                int statusCheckTimeout = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails deviceDetails;

                ControlViewModel viewModel = ((ControlViewModel) activity.getViewModel());
                Object deviceInfoValue = viewModel.deviceInfo.getValue();
                deviceDetails = (DeviceDetails) deviceInfoValue;
                // With no device details yet, the MAC is null and that null is still passed to
                // isMacConnected.
                String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;

                bleHelper.getClass();
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                }
                break;
            }
            default: {
                int connectionTimeout = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ControlViewModel viewModel = ((ControlViewModel) activity.getViewModel());
                Object deviceInfoValue = viewModel.deviceInfo.getValue();
                // Unlike type 0, an empty deviceInfo throws here, so the practical screen is never
                // opened without device details.
                Intrinsics.checkNotNull(deviceInfoValue);

                DeviceDetails deviceDetails = (DeviceDetails) deviceInfoValue;
                Intent intent = new Intent(activity, MM61PracticalActivity.class);
                // This putExtra overload only compiles because DeviceDetails is Parcelable or
                // Serializable, and the receiving activity reads it back under the same key.
                intent.putExtra("deviceDetails", deviceDetails);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
