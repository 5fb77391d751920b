/*
 * Function1 that, when applied to a BleEventListener, calls onEventLabel with the string value and
 * BrushSettings given at construction, handing each listener the same pair.
 */
package app.ble.device;

import app.ble.callback.BleEventListener;
import app.device.BrushSettings;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringCommandLambda extends Lambda implements Function1 {
    public final String value;
    public final BrushSettings callback;

    public StringCommandLambda(BleDevice device, String value, BrushSettings callback) {
        super(1);
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any argument that is not a BleEventListener throws ClassCastException, and null fails
        // the Kotlin parameter check.
        BleEventListener it = (BleEventListener) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        it.onEventLabel(this.value, this.callback);
        return Unit.INSTANCE;
    }
}
