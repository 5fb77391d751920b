/*
 * No-op send-result callback: invoke null-checks the status, ignores the device and the status
 * value, and returns Unit, so a sender using it gets no feedback.
 */
package app.device.callbacks4;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/** 将发送状态参数忽略的 Lambda 变体（C）。 */
public final class IgnoreStatusLambdaC extends Lambda implements Function2 {
    /**
     * A single shared instance is enough because the lambda holds no state.
     */
    public static final IgnoreStatusLambdaC INSTANCE = new IgnoreStatusLambdaC();

    public IgnoreStatusLambdaC() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BleDevice device = (BleDevice)p1;
        SendStatus status = (SendStatus)p2;
        Intrinsics.checkNotNullParameter(status, "status");
        return Unit.INSTANCE;
    }
}
