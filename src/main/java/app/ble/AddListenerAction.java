/*
 * Adds the GATT listener given at construction to an address's listener set;
 * ListenerRegistry.addListener passes it through SetMergeFunctionAlt into
 * ConcurrentHashMap.compute, which calls invoke with the address and the current set.
 */
package app.ble;

import app.ble.callback.BleGattListener;
import app.ble.callback2.DevicesModelCallbackAdapter;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class AddListenerAction extends Lambda implements Function2 {
    public final BleGattListener listener;

    public AddListenerAction(DevicesModelCallbackAdapter devicesModelCallbackAdapter) {
        super(2);
        this.listener = devicesModelCallbackAdapter;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String address = (String) key;
        Set listenerSet = (Set) value;
        Intrinsics.checkNotNullParameter(address, "<anonymous parameter 0>");
        // A null set means this is the first listener for the address, so a new copy-on-write set
        // is created before the add.
        if (listenerSet == null) {
            listenerSet = new CopyOnWriteArraySet();
        }
        listenerSet.add(this.listener);
        return listenerSet;
    }
}
