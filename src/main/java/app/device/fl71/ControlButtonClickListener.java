/*
 * Handles clicks for two Fl71ControlActivity buttons, picked by the action code. Code 0 toggles
 * the lamp's main switch over BLE. Any other code opens Fl71SceneHelpActivity. The toggle path
 * reads the last LightConfig from the view model's connectEvent and shows a disconnect tip when
 * BleHelper reports the device MAC as not connected. Otherwise it creates the shared
 * DataCommandManager on first use and sends the inverted main-switch value, with a
 * FlControlResultPost bound to the activity.
 */
package app.device.fl71;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ble.DataCommandManager;
import app.ble.viewmodel.ScanViewModel;
import app.ble2.BleHelper;
import app.device.LightConfig;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71SceneHelpActivity;
import com.zalberex.norvetix.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ControlButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Fl71ControlActivity activity;

    public ControlButtonClickListener(Fl71ControlActivity fl71ControlActivity, int i) {
        this.action = i;
        this.activity = fl71ControlActivity;
    }

    public void onClick(View view) {
        switch (this.action) {
            case 0:
                ControlButtonClickListener mainItemClickListener;
                Fl71ControlActivity activity;
                int index;
                mainItemClickListener = this;
                activity = mainItemClickListener.activity;
                // DEFAULT_INDEX
                index = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Nothing happens, and no tip is shown, until a LightConfig has arrived, because
                // there is no current switch state to invert.
                if (((ScanViewModel) activity.getViewModel()).connectEvent.getValue() != null) {
                    BleHelper controller = BleHelper.SingletonHolder.INSTANCE;
                    DeviceDetails details = ((ScanViewModel) activity.getViewModel()).detailEvent.getValue();
                    String mac = details != null ? details.getDeviceMac() : null;
                    if (!controller.isMacConnected(mac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    } else {
                        // Double-checked creation: the outer test skips the lock once the instance
                        // exists, and the inner test under the class lock stops two threads from
                        // each building one.
                        if (DataCommandManager.instance == null) {
                            synchronized (DataCommandManager.class) {
                                if (DataCommandManager.instance == null) {
                                    DataCommandManager.instance = new DataCommandManager();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(DataCommandManager.instance);
                        Object valueObj = ((ScanViewModel) activity.getViewModel()).connectEvent.getValue();
                        Intrinsics.checkNotNull(valueObj);
                        // Negate MainSwitch
                        boolean isChecked = !((LightConfig) valueObj).isMainSwitch();
                        DeviceDetails nextDetails = ((ScanViewModel) activity.getViewModel()).detailEvent.getValue();
                        // The command targets the MAC read again from detailEvent, and the result
                        // object is handed the activity.
                        DataCommandManager.setFlag(nextDetails != null ? nextDetails.getDeviceMac() : null, new FlControlResultPost(activity), isChecked);
                    }
                }
                return;

            default:
                // Scene Help Click
                ControlButtonClickListener item = this;
                int actionCode = Fl71ControlActivity.DEFAULT_INDEX;
                Context context = item.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The help screen is started with an explicit intent and no extras.
                context.startActivity(new Intent(context, Fl71SceneHelpActivity.class));
                return;
        }
    }
}
