package app.device.fl71;

import android.content.Intent;
import android.view.View;

import app.ble.viewmodel.ScanViewModel;
import app.ble2.BleHelper;
import app.model.DeviceDetails;
import app.device.LightConfig;
import app.toast.TipToaster;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

// FUNC: FL71 control click listener implementation
public final class ControlClickListener implements View.OnClickListener {
    /**
     * Action 0 connects. Action 1 only checks connection and main switch state. Anything else
     * opens the useful option screen.
     */
    public final int action; // action identifier
    public final Fl71ControlActivity activity; // owning activity

    public ControlClickListener(Fl71ControlActivity activity, int index) { // constructor
        this.action = index; // param save
        this.activity = activity; // param save
    }

    @Override
    public final void onClick(View view) {
        Fl71ControlActivity act; // var ctrl act
        act = this.activity; // unwrap activity
        switch (this.action) { // route logic by action id
            case 0: {
                // FUNC: bluetooth check and enable request
                int i = Fl71ControlActivity.DEFAULT_INDEX; // init index
                Intrinsics.checkNotNullParameter(act, "this$0"); // null check
                // When Bluetooth is off, the user is prompted to enable it and no connection is
                // attempted.
                if (!BleHelper.SingletonHolder.INSTANCE.isBluetoothEnabled()) { // is bluetooth enabled?
                    TipToaster.showTipInternal(TipToaster.INSTANCE, act.getString(R.string.please_turn_on_bluetooth)); // turn on bluetooth tip
                    BleHelper.requestEnableBluetooth(act); // ask to enable bluetooth
                } else {
                    act.startConnect(); // start connection
                }
                break;
            }
            case 1: {
                // FUNC: main switch state validation branch
                int index = Fl71ControlActivity.DEFAULT_INDEX; // init index
                Intrinsics.checkNotNullParameter(act, "this$0"); // null check
                BleHelper bLEHelper = BleHelper.SingletonHolder.INSTANCE; // get ble helper inst
                DeviceDetails deviceDetails = ((ScanViewModel) act.getViewModel()).detailEvent.getValue(); // get device det
                String macStr = deviceDetails != null ? deviceDetails.getDeviceMac() : null; // get mac addr
                // A null MAC, which happens when there are no device details, is passed to
                // isMacConnected as is.
                if (!bLEHelper.isMacConnected(macStr)) { // check mac alive status
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect); // disconnected tip
                } else {
                    // FUNC: main switch validation check
                    Object value = ((ScanViewModel) act.getViewModel()).connectEvent.getValue(); // get light conf
                    boolean mainSwitchOff; // main switch is off
                    // With no LightConfig received yet, the switch counts as on, so no tip is
                    // shown.
                    if (value != null) {
                        mainSwitchOff = !((LightConfig) value).isMainSwitch();
                    } else {
                        mainSwitchOff = false;
                    }
                    // This branch only shows tips and sends no command.
                    if (mainSwitchOff) {
                        TipToaster.INSTANCE.showTipRes(R.string.open_main_switch); // switch on tip
                    }
                }
                return;
            }
            default: {
                // FUNC: open the useful option screen
                int index = Fl71ControlActivity.DEFAULT_INDEX; // init index
                Intrinsics.checkNotNullParameter(act, "this$0"); // null check
                DeviceDetails deviceDetails = ((ScanViewModel) act.getViewModel()).detailEvent.getValue(); // get device det
                Intent intent = new Intent(act, Fl71UsefulOptionActivity.class); // intent build
                // The details may be null and are still passed as the extra.
                intent.putExtra("deviceDetails", deviceDetails); // bind device extra
                act.startActivity(intent);
                break;
            }
        }
    }
}
