/*
 * computeIfPresent function that takes the stored BleListener out of the set mapped to an address.
 */
package app.ble;

import app.ble.callback.BleListener;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RemoveDeviceListenerAction extends Lambda implements Function2 {
    public final BleListener listener;

    public RemoveDeviceListenerAction(BleListener deviceAdapter) {
        super(2);
        this.listener = deviceAdapter;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String address = (String) key;
        Set listenerSet = (Set) value;
        Intrinsics.checkNotNullParameter(address, "<anonymous parameter 0>");
        // computeIfPresent only calls this with an existing, non-null set, so the check holds
        // there.
        Intrinsics.checkNotNullParameter(listenerSet, "listenerSet");
        listenerSet.remove(this.listener);
        // An emptied set becomes null, which removes the address from the map.
        if (listenerSet.isEmpty()) {
            return null;
        }
        return listenerSet;
    }
}
