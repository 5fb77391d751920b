/*
 * Callback for a send result on the useful-option screen. After a null check it forwards the
 * status to a ResultFailureTask that runs on the activity's UI thread.
 */
package app.toothbrush.control3;

import app.ble2.SendStatus;
import app.device.fl71.ResultFailureTask;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51UsefulOptionActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UsefulOptionStatusPoster extends Lambda implements Function2 {
    public final Tc51UsefulOptionActivity activity;

    public UsefulOptionStatusPoster(Tc51UsefulOptionActivity tc51UsefulOptionActivity) {
        super(2);
        this.activity = tc51UsefulOptionActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        // Same shape as BaseSettingStatusPoster, which builds ResultFailureTask with 8; here the
        // second argument is 11.
        this.activity.runOnUiThread(new ResultFailureTask(sendStatus, 11));
        return Unit.INSTANCE;
    }
}
