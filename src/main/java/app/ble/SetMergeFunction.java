/*
 * Adapts a Kotlin Function2 to the java.util.function.BiFunction that ConcurrentHashMap.compute
 * and computeIfPresent take, passing the address and current set through and casting the result to
 * Set.
 */
package app.ble;

import java.util.Set;
import java.util.function.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class SetMergeFunction implements BiFunction {
    public final int classId;
    public final Function2 function;

    public SetMergeFunction(int classId, Function2 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object apply(Object key, Object value) {
        // Every branch returns the wrapped function's result; they differ only in which registry's
        // INSTANCE field, if any, is read first, and that read initializes the class if it is not
        // yet initialized. A null result passes the cast and tells the map to remove the key.
        switch (this.classId) {
            case 0: {
                Function2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Set) function.invoke(key, value);
            }
            case 1: {
                EventListenerRegistry eventListenerRegistry = EventListenerRegistry.INSTANCE;
                Function2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Set) function.invoke(key, value);
            }
            case 2: {
                ListenerRegistry listenerRegistry = ListenerRegistry.INSTANCE;
                Function2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Set) function.invoke(key, value);
            }
            default: {
                BleListenerRegistry2 bleListenerRegistry2 = BleListenerRegistry2.INSTANCE;
                Function2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Set) function.invoke(key, value);
            }
        }
    }
}
