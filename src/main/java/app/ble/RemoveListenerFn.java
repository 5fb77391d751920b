/*
 * Does the reverse of the add function for one address: it removes the captured listener from the
 * address's set and returns the set that should remain stored, or null once it is empty.
 */
package app.ble;

import java.util.Set;

import app.ble.callback.BleReadListener;
import app.ble.callback2.HistoryCallbackAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveListenerFn extends Lambda implements Function2 {

    public final BleReadListener listener;
    public RemoveListenerFn(HistoryCallbackAdapter listener) {
        super(2);
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String address = (String) p0;
        Set<BleReadListener> listenerSet = (Set)p1;
        Intrinsics.checkNotNullParameter(address, "<anonymous parameter 0>");
        // Unlike the add function, this expects the set to already exist; a null set fails this
        // check with an exception instead of being created.
        Intrinsics.checkNotNullParameter(listenerSet, "listenerSet");
        listenerSet.remove(listener);
        // An empty set removes the key from the map
        if (listenerSet.isEmpty()){
            return null;
        }
        return listenerSet;
    }
}
