/*
 * Works as a (key, current listener set) remapping function. It returns the set holding one fixed
 * listener, creating the set when the key has none, a shape that fits ConcurrentHashMap.compute.
 */
package app.ble;

import app.ble.callback.BleEventListener;
import app.ble.callback2.Tc51CallbackAdapter;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class AddTc51ListenerAction extends Lambda implements Function2 {
    public final BleEventListener listener;

    public AddTc51ListenerAction(Tc51CallbackAdapter bleListener) {
        super(2);
        this.listener = bleListener;
    }

    @Override
    public final Object invoke(Object str, Object set) {
        Set set2 = (Set) set;
        Intrinsics.checkNotNullParameter((String) str, "<anonymous parameter 0>");
        // With no mapping yet the set is null. A CopyOnWriteArraySet permits iteration while
        // listeners are later changed.
        if (set2 == null) {
            set2 = new CopyOnWriteArraySet();
        }
        set2.add(this.listener);
        return set2;
    }
}
