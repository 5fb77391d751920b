/*
 * Serves wherever a Function0 callback is required but nothing should happen. The static INSTANCE
 * lets callers share one object.
 */
package app.tb92.callback;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Does nothing and returns Unit.
public final class UnitSupplier extends Lambda implements Function0 {

    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
