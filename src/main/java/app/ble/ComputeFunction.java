/*
 * Adapts a Function2 into the BiFunction that ConcurrentHashMap.compute takes and casts the
 * callback's result to Set. All branches call the callback the same way. Operation 1, and any
 * value other than 0 or 1, first read BleListenerRegistry.INSTANCE or BleListenerHub.INSTANCE,
 * which can start that class's static initialization.
 */
package app.ble;

import java.util.Set;
import java.util.function.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ComputeFunction implements BiFunction {
    public final int operation;
    public final Function2 callback;

    public ComputeFunction(int operation, Function2 callback) {
        this.operation = operation;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object key, Object value) {
        Function2 function2 = this.callback;
        switch (this.operation) {
            case 0:
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                // A null result makes compute remove the key; a result that is not a Set throws
                // ClassCastException inside compute.
                return (Set) function2.invoke(key, value);
            case 1:
                BleListenerRegistry bleListenerRegistry = BleListenerRegistry.INSTANCE;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (Set) function2.invoke(key, value);
            default:
                BleListenerHub bleListenerHub = BleListenerHub.INSTANCE;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (Set) function2.invoke(key, value);
        }
    }
}
