/*
 * Two-argument callback that ignores its code and message and returns Unit.
 */
package device.mm61.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 不做任何处理的回调。
 */
public final class IgnoreValueAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final IgnoreValueAction INSTANCE = new IgnoreValueAction();

    public IgnoreValueAction() {
        super(2);
    }

    public final Unit invoke(Integer num, String str) {
        return Unit.INSTANCE;
    }
}
