/*
 * Compute function that puts the stored BleListener into the set mapped to an address and returns
 * that set for the map to keep.
 */
package app.ble;

import app.ble.callback.BleListener;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class AddDeviceListenerAction extends Lambda implements Function2 {
    public final BleListener listener;

    public AddDeviceListenerAction(BleListener deviceAdapter) {
        super(2);
        this.listener = deviceAdapter;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String address = (String) key;
        Set listenerSet = (Set) value;
        Intrinsics.checkNotNullParameter(address, "<anonymous parameter 0>");
        // No entry yet for this address, so a new copy-on-write set is started; a second add of an
        // equal listener changes nothing.
        if (listenerSet == null) {
            listenerSet = new CopyOnWriteArraySet();
        }
        listenerSet.add(this.listener);
        return listenerSet;
    }
}
