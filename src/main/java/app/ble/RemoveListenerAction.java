/*
 * Takes the GATT listener given at construction out of an address's set;
 * ListenerRegistry.removeListener runs it through SetMergeFunction inside computeIfPresent.
 */
package app.ble;

import app.ble.callback.BleGattListener;
import app.ble.callback2.DevicesModelCallbackAdapter;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RemoveListenerAction extends Lambda implements Function2 {
    public final BleGattListener listener;

    public RemoveListenerAction(DevicesModelCallbackAdapter devicesModelCallbackAdapter) {
        super(2);
        this.listener = devicesModelCallbackAdapter;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String address = (String) key;
        Set listenerSet = (Set) value;
        Intrinsics.checkNotNullParameter(address, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(listenerSet, "listenerSet");
        // Removing a listener that is not in the set leaves the set as it is; null is returned
        // only when nothing is left, which deletes the address's entry.
        listenerSet.remove(this.listener);
        if (listenerSet.isEmpty()) {
            return null;
        }
        return listenerSet;
    }
}
