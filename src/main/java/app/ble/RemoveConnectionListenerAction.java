/*
 * Removes the stored listener from an address's set inside ConcurrentHashMap.computeIfPresent,
 * returning null once the set is empty so the map drops that address.
 */
package app.ble;

import app.ble.callback.BleNotifyListener;
import app.ble.callback2.Fl71CallbackAdapter;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RemoveConnectionListenerAction extends Lambda implements Function2 {
    public final BleNotifyListener listener;

    public RemoveConnectionListenerAction(Fl71CallbackAdapter fl71CallbackAdapter) {
        super(2);
        this.listener = fl71CallbackAdapter;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String address = (String) key;
        Set listenerSet = (Set) value;
        Intrinsics.checkNotNullParameter(address, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(listenerSet, "listenerSet");
        listenerSet.remove(this.listener);
        // Returning null tells computeIfPresent to delete the mapping, so no empty sets stay in
        // the map.
        if (listenerSet.isEmpty()) {
            return null;
        }
        return listenerSet;
    }
}
