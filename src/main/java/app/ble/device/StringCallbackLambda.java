/*
 * Function1 that, when applied to a BleStatusListener, calls onStringDetail with the string value
 * and DryerStatus given at construction, so each listener receives the same pair.
 */
package app.ble.device;

import app.ble.callback.BleStatusListener;
import app.device.DryerStatus;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringCallbackLambda extends Lambda implements Function1 {
    public final String value;
    public final DryerStatus callback;

    public StringCallbackLambda(BleDevice device, String value, DryerStatus callback) {
        super(1);
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any argument that is not a BleStatusListener throws ClassCastException, and null fails
        // the Kotlin parameter check.
        BleStatusListener it = (BleStatusListener) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        it.onStringDetail(this.value, this.callback);
        return Unit.INSTANCE;
    }
}
