/*
 * Mapping function for ConcurrentHashMap.compute that adds the stored listener to the set kept for
 * one address and returns the set for the map to store.
 */
package app.ble;

import app.ble.callback.BleNotifyListener;
import app.ble.callback2.Fl71CallbackAdapter;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class AddConnectionListenerAction extends Lambda implements Function2 {
    public final BleNotifyListener listener;

    public AddConnectionListenerAction(Fl71CallbackAdapter fl71CallbackAdapter) {
        super(2);
        this.listener = fl71CallbackAdapter;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String address = (String) key;
        Set listenerSet = (Set) value;
        Intrinsics.checkNotNullParameter(address, "<anonymous parameter 0>");
        // Null means the address has no entry yet, so a new copy-on-write set is made; adding an
        // equal listener twice leaves one entry.
        if (listenerSet == null) {
            listenerSet = new CopyOnWriteArraySet();
        }
        listenerSet.add(this.listener);
        return listenerSet;
    }
}
