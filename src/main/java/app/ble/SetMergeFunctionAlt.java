/*
 * A second BiFunction adapter over a Kotlin Function2 for ConcurrentHashMap.compute and
 * computeIfPresent; it forwards the address and current set and casts the result to Set.
 */
package app.ble;

import java.util.Set;
import java.util.function.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Same adapter as SetMergeFunction: 0 reads no registry, 1 reads BleReadListenerRegistry, any other
 * value reads ListenerRegistry.
 */
public final class SetMergeFunctionAlt implements BiFunction {
    public final int classId;
    public final Function2 function;

    public SetMergeFunctionAlt(int classId, Function2 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object apply(Object key, Object value) {
        // All branches yield function.invoke(key, value); a non-Set result would throw
        // ClassCastException here, while null passes and removes the key from the map.
        switch (this.classId) {
            case 0: {
                Function2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Set) function.invoke(key, value);
            }
            case 1: {
                // Reading INSTANCE makes sure BleReadListenerRegistry is initialized before the
                // function runs.
                BleReadListenerRegistry registry = BleReadListenerRegistry.INSTANCE;
                Function2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Set) function.invoke(key, value);
            }
            default: {
                ListenerRegistry listenerRegistry = ListenerRegistry.INSTANCE;
                Function2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Set) function.invoke(key, value);
            }
        }
    }
}
