/*
 * Adds one fixed BLE data listener to a key's listener set during a map compute, and creates a new
 * thread-safe set first when the key has none.
 */
package app.ble;

import app.ble.callback.BleDataListener;
import app.ble.callback2.Pb51CallbackAdapter;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class AddListenerFunction extends Lambda implements Function2 {
    public final BleDataListener listener;

    public AddListenerFunction(Pb51CallbackAdapter bleDataListener) {
        super(2);
        this.listener = bleDataListener;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String str = (String) key;
        Set listenerSet = (Set) value;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        // A missing entry starts as a CopyOnWriteArraySet, so later iteration works on a snapshot.
        // Adding a listener that is already present changes nothing, because it is a set.
        if (listenerSet == null) {
            listenerSet = new CopyOnWriteArraySet<>();
        }
        listenerSet.add(this.listener);
        return listenerSet;
    }
}
