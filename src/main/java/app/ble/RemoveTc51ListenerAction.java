/*
 * Serves as a remapping function over (key, existing listener set). It deletes one fixed listener
 * from that set in place and returns the same set, or null when nothing is left.
 */
package app.ble;

import app.ble.callback.BleEventListener;
import app.ble.callback2.Tc51CallbackAdapter;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RemoveTc51ListenerAction extends Lambda implements Function2 {
    public final BleEventListener listener;

    public RemoveTc51ListenerAction(Tc51CallbackAdapter bleListener) {
        super(2);
        this.listener = bleListener;
    }

    @Override
    public final Object invoke(Object str, Object set) {
        Set set2 = (Set) set;
        Intrinsics.checkNotNullParameter((String) str, "<anonymous parameter 0>");
        // checkNotNullParameter throws on a null set, which computeIfPresent never supplies.
        Intrinsics.checkNotNullParameter(set2, "listenerSet");
        set2.remove(this.listener);
        // Returning null makes computeIfPresent remove the key, so no MAC keeps an empty set.
        return set2.isEmpty() ? null : set2;
    }
}
