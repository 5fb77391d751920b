/*
 * Builds the set of read listeners stored for one address, adding the captured listener. The
 * function returns the set to keep for that address, so it works as a remapping step where the
 * caller stores whatever comes back.
 */
package app.ble;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;

import app.ble.callback.BleReadListener;
import app.ble.callback2.HistoryCallbackAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddListenerFn extends Lambda implements Function2 {
    public final BleReadListener listener;
    public AddListenerFn(HistoryCallbackAdapter listener) {
        super(2);
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String address = (String) p0;
        Set<BleReadListener> listenerSet = (Set)p1;
        Intrinsics.checkNotNullParameter(address, "<anonymous parameter 0>");
        // No set exists yet for this address, so a copy-on-write set is started; iterating its
        // listeners then tolerates adds and removes made while it is walked.
        if (listenerSet == null){
            listenerSet = new CopyOnWriteArraySet<>();
        }
        listenerSet.add(listener);
        return listenerSet;
    }
}
