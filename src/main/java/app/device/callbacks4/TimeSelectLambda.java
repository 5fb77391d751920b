/*
 * Selection callback for the HD52 settings screen's timer duration. When the device MAC is
 * connected, it shows the chosen label, sends the chosen value with sendWordPayload61 and routes
 * the result to StatusToastLambda. When disconnected, it only shows the disconnect tip and leaves
 * the label as it was.
 */
package app.device.callbacks4;

import android.widget.TextView;

import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.zalberex.norvetix.R;

import app.ble.HdDataCommands;
import app.ble2.BleHelper;
import app.device.hd52.ScanViewModel;
import app.model.DeviceDetails;
import model.ValueLabel;
import app.toast.TipToaster;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.blankj.utilcode.util.StringUtils;

/** 设置定时时长的 Lambda。 */
public final class TimeSelectLambda extends Lambda implements Function1 {
    public final Hd52DeviceSettingActivity activity;
    public final TextView timeLabel;

    public TimeSelectLambda(Hd52DeviceSettingActivity activity,
                            TextView timeLabel) {
        super(1);
        this.activity = activity;
        this.timeLabel = timeLabel;
    }

    @Override
    public final Object invoke(Object timeSelectBean) {
        ValueLabel newT = (ValueLabel)timeSelectBean;
        Intrinsics.checkNotNullParameter(newT, "timeSelectBean");

        DeviceDetails d = ((ScanViewModel)activity.getViewModel()).stateEvent.getValue();
        if (BleHelper.isMacConnected(d == null ? null : d.getDeviceMac())) {
            // The label is updated before sending and is not rolled back if the send fails, so it
            // shows the selection rather than a confirmed device state.
            timeLabel.setText(newT.text);

            // 懒加载命令单例（双重检查锁）
            if (HdDataCommands.instance == null) {
                synchronized (HdDataCommands.class) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = new HdDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(HdDataCommands.instance);

            int value = newT.value;
            // stateEvent is read again to get the MAC sent with the value.
            d = ((ScanViewModel)activity.getViewModel()).stateEvent.getValue();
            HdDataCommands.sendWordPayload61(value, d == null ? null : d.getDeviceMac(),
                    new StatusToastLambda(activity));
        } else {
            // Nothing is sent while disconnected.
            TipToaster.showTipInternal(TipToaster.INSTANCE,
                    StringUtils.getString(R.string.ble_disconnect));
        }
        return Unit.INSTANCE;
    }

}
