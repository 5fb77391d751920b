/*
 * Acts as a two-argument remapping function of (key, existing listener set). It removes one fixed
 * listener from the set in place and hands the set back, or null once the set is empty.
 */
package app.ble;

import app.ble.callback.BleStatusListener;
import app.ble.callback2.HdCallbackAdapter;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RemoveHdListenerAction extends Lambda implements Function2 {
    public final BleStatusListener listener;

    public RemoveHdListenerAction(HdCallbackAdapter bleListener) {
        super(2);
        this.listener = bleListener;
    }

    @Override
    public final Object invoke(Object str, Object set) {
        Set set2 = (Set) set;
        Intrinsics.checkNotNullParameter((String) str, "<anonymous parameter 0>");
        // A null set throws here. computeIfPresent only ever passes an existing value.
        Intrinsics.checkNotNullParameter(set2, "listenerSet");
        set2.remove(this.listener);
        // A null return makes computeIfPresent delete the mapping, so empty sets are never stored.
        return set2.isEmpty() ? null : set2;
    }
}
