package app.toothbrush.control3;

import app.ble2.SendStatus;
import app.tasks.StatusUiTask;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that hands a send result, the stored type and code 2 to StatusUiTask on the UI thread.
 */
public final class ControlStatusPoster extends Lambda implements Function2 {
    public final Tc51ControlActivity this$0;
    public final int val$type;

    public ControlStatusPoster(Tc51ControlActivity tc51ControlActivity, int i) {
        super(2);
        this.this$0 = tc51ControlActivity;
        this.val$type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        this.this$0.runOnUiThread(new StatusUiTask(sendStatus, this.this$0, this.val$type, 2));
        return Unit.INSTANCE;
    }
}
