/*
 * A singleton callback of two arguments that does nothing with them and returns Unit. One instance
 * serves every caller.
 */
package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoopStateHandler extends Lambda implements Function2 {
    public static final NoopStateHandler INSTANCE = new NoopStateHandler();

    public NoopStateHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object code, Object message) {
        return Unit.INSTANCE;
    }
}
