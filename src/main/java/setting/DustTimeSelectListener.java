package setting;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.zalberex.norvetix.R;

import app.ble.HdDataCommands;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.ValueLabel;

/**
 * HS51 settings: the dust-clean interval picked in the single-select popup. The same handling as
 * the HD52 screen's picker: when connected the label shows the choice and its value (minutes) goes
 * to the device (frame 0x0608); a failed send shows the fail tip. When disconnected only the tip
 * shows.
 */
public final class DustTimeSelectListener extends Lambda<Unit> implements Function1<ValueLabel, Unit> {
    public final Hs51DeviceSettingActivity activity;
    public final TextView timeLabel;

    public DustTimeSelectListener(Hs51DeviceSettingActivity activity, TextView timeLabel) {
        super(1);
        this.activity = activity;
        this.timeLabel = timeLabel;
    }

    @Override
    public Unit invoke(ValueLabel choice) {
        DeviceDetails details = activity.getViewModel().deviceLiveData.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return Unit.INSTANCE;
        }
        timeLabel.setText(choice.text);
        HdDataCommands.sendWordPayload61(choice.value, mac, (device, status) -> {
            if (status != SendStatus.SUCCESS) {
                activity.runOnUiThread(() -> TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail)));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
