package app.ble;

import java.util.Set;
import java.util.function.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Adapts an Function2 callback to the BiFunction that ConcurrentHashMap.compute and computeIfPresent
 * take. Every branch calls the callback the same way. operation only chooses which INSTANCE is
 * read first, and that read can trigger the class's static initialization.
 */
public final class ListenerMapFunction implements BiFunction {
    public final int operation;
    public final Function2 callback;

    public ListenerMapFunction(int operation, Function2 callback) {
        this.operation = operation;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object key, Object value) {
        Function2 function2 = this.callback;
        switch (this.operation) {
            case 0:
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (Set) function2.invoke(key, value);
            case 1:
                BleReadListenerRegistry registry = BleReadListenerRegistry.INSTANCE;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (Set) function2.invoke(key, value);
            default:
                BleListenerHub bleListenerHub = BleListenerHub.INSTANCE;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (Set) function2.invoke(key, value);
        }
    }
}
