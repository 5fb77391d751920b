package app.ble;

import java.util.Set;
import java.util.function.BiFunction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same adapter as SetMergeFunction: 0 reads no registry, 1 reads BleListenerRegistry3, any other
 * value reads ListenerRegistry.
 */
public final class SetMergeFunctionAlt implements BiFunction {
    public final int classId;
    public final od.p_2 function;

    public SetMergeFunctionAlt(int classId, od.p_2 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                od.p_2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Set) function.c(obj, obj2);
            }
            case 1: {
                BleListenerRegistry3 bleListenerRegistry3 = BleListenerRegistry3.INSTANCE;
                od.p_2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Set) function.c(obj, obj2);
            }
            default: {
                ListenerRegistry listenerRegistry = ListenerRegistry.INSTANCE;
                od.p_2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Set) function.c(obj, obj2);
            }
        }
    }
}
