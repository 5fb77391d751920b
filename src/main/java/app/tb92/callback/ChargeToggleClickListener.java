/*
 * Handles clicks on the Tb92 control screen, and type chooses the action: 0 sends a toggle command
 * to the brush, and any other value opens an info sheet. The toggle path reads device details and
 * brush settings from the activity's view model. It stops with a tip when the device is not
 * connected or when the activity's ready flag is set. Otherwise it calls
 * DataCommandManager.setFlag with a BleStatusUiPosterB callback that holds the activity.
 */
package app.tb92.callback;

import android.view.View;

import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.zalberex.norvetix.R;

import app.ble.DataCommandManager;
import app.ble2.BleHelper;
import app.device.ExtendedBrushSettings;
import app.dialog.VibrationHelperKt;
import app.model.DeviceDetails;
import app.tb92.viewmodel.Tb92ControlViewModel;
import app.toast.TipToaster;
import app.toothbrush.settings.InfoSheetFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.blankj.utilcode.util.StringUtils;

public final class ChargeToggleClickListener implements View.OnClickListener {

    public final int type;

    public final Tb92ControlActivity activity;

    public ChargeToggleClickListener(int type, Tb92ControlActivity tb92ControlActivity) {
        this.type = type;
        this.activity = tb92ControlActivity;
    }

    @Override
    public final void onClick(View view) {
        String mac;
        switch (this.type) {
            case 0:
                Tb92ControlActivity tb92ControlActivity = this.activity;
                int i2 = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(tb92ControlActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Vibration comes before the checks, so it happens even when the click ends in a
                // tip.
                VibrationHelperKt.performVibration(view);
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                Tb92ControlViewModel tb92ControlViewModel = (Tb92ControlViewModel) tb92ControlActivity.getViewModel();
                DeviceDetails deviceDetails = (DeviceDetails) tb92ControlViewModel.faults.getValue();
                bleHelper.getClass();
                // When no device details are loaded, the MAC checked here is null.
                if (!BleHelper.isMacConnected(deviceDetails != null ? deviceDetails.getDeviceMac() : null)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                    return;
                }
                if (tb92ControlActivity.ready) {
                    TipToaster.showTip(TipToaster.INSTANCE, tb92ControlActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    return;
                }
                Tb92ControlViewModel tb92ControlViewModel2 = (Tb92ControlViewModel) tb92ControlActivity.getViewModel();
                ExtendedBrushSettings extendedBrushSettings = (ExtendedBrushSettings) tb92ControlViewModel2.deviceStatus.getValue();
                // Missing settings count as power state 0.
                int powerState = extendedBrushSettings != null ? extendedBrushSettings.getPowerState() : 0;
                // Creates the shared manager on first use, and checks again under the class lock
                // before creating it.
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                DataCommandManager dataCommandManager = DataCommandManager.instance;
                Intrinsics.checkNotNull(dataCommandManager);
                Tb92ControlViewModel tb92ControlViewModel3 = (Tb92ControlViewModel) tb92ControlActivity.getViewModel();
                DeviceDetails deviceDetails2 = (DeviceDetails) tb92ControlViewModel3.faults.getValue();
                if (deviceDetails2 == null || (mac = deviceDetails2.getDeviceMac()) == null) {
                    mac = null;
                }
                // The flag sent is the opposite of the current state. It is true when powerState
                // is 0 or any value other than 1, and false when powerState is 1.
                DataCommandManager.setFlag(mac, new BleStatusUiPosterB(tb92ControlActivity), !(powerState == 1));
                return;
            default:
                int i6 = Tb92ControlActivity.ZERO;
                Tb92ControlActivity tb92ControlActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(tb92ControlActivity2, "this$0");
                InfoSheetFragment infoSheetFragment = new InfoSheetFragment();
                // The new sheet is stored in helper2 before it is shown, replacing any sheet kept
                // there. It is shown under an empty tag.
                tb92ControlActivity2.helper2 = infoSheetFragment;
                infoSheetFragment.show(tb92ControlActivity2.getSupportFragmentManager(), "");
                return;
        }
    }
}
