/*
 * A stateless (code, msg) callback that only casts its arguments and returns Unit.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// 不做任何处理的 (code, msg) 回调
public final class NoOpActionT extends Lambda implements Function2 {
    public static final NoOpActionT instance = new NoOpActionT();

    public NoOpActionT() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Casting still applies, so a non-Integer code or non-String msg that is not null throws
        // ClassCastException.
        Integer code = (Integer) o;
        String msg = (String) o2;
        return Unit.INSTANCE;
    }
}
