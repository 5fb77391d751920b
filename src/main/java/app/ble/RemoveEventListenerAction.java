/*
 * Serves as the removal step that EventListenerRegistry.removeListenerForMac passes to
 * computeIfPresent. It removes the stored listener from the MAC's set and returns what should
 * remain mapped.
 */
package app.ble;

import app.ble.callback.BleWriteListener;
import app.ble.callback2.Mm61CallbackAdapter;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RemoveEventListenerAction extends Lambda implements Function2 {
    public final BleWriteListener listener;

    public RemoveEventListenerAction(Mm61CallbackAdapter bleListener) {
        super(2);
        this.listener = bleListener;
    }

    @Override
    public final Object invoke(Object str, Object set) {
        Set set2 = (Set) set;
        Intrinsics.checkNotNullParameter((String) str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(set2, "listenerSet");
        set2.remove(this.listener);
        // Returning null once the last listener is gone makes computeIfPresent drop the MAC entry,
        // so a later add starts a fresh set.
        return set2.isEmpty() ? null : set2;
    }
}
