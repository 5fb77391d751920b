package app.tb92.callback;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

// Does nothing and returns Unit.
public final class UnitSupplier extends Lambda implements od.a_2 {

    /**
     * Stateless, so this one shared instance serves every caller.
     */
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
