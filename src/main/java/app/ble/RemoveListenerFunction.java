/*
 * Removes one fixed BLE data listener from a key's set during a map compute. An emptied set is
 * returned as null, which a map's compute treats as removing the key's entry.
 */
package app.ble;

import app.ble.callback.BleDataListener;
import app.ble.callback2.Pb51CallbackAdapter;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RemoveListenerFunction extends Lambda implements Function2 {
    public final BleDataListener listener;

    public RemoveListenerFunction(Pb51CallbackAdapter bleDataListener) {
        super(2);
        this.listener = bleDataListener;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String str = (String) key;
        Set listenerSet = (Set) value;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(listenerSet, "listenerSet");
        listenerSet.remove(this.listener);
        // Returning null instead of an empty set keeps keys with no listeners out of the
        // registry's map.
        if (listenerSet.isEmpty()) {
            return null;
        }
        return listenerSet;
    }
}
