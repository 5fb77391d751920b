/*
 * Acts as a two-argument remapping function of (key, current listener set). It returns the set
 * with one fixed listener added, creating the set when there is none, a shape that fits
 * ConcurrentHashMap.compute.
 */
package app.ble;

import app.ble.callback.BleStatusListener;
import app.ble.callback2.HdCallbackAdapter;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class AddHdListenerAction extends Lambda implements Function2 {
    public final BleStatusListener listener;

    public AddHdListenerAction(HdCallbackAdapter bleListener) {
        super(2);
        this.listener = bleListener;
    }

    @Override
    public final Object invoke(Object str, Object set) {
        Set set2 = (Set) set;
        Intrinsics.checkNotNullParameter((String) str, "<anonymous parameter 0>");
        // A null set means the key has no mapping yet. A CopyOnWriteArraySet can be iterated while
        // listeners are later added or removed.
        if (set2 == null) {
            set2 = new CopyOnWriteArraySet();
        }
        set2.add(this.listener);
        return set2;
    }
}
