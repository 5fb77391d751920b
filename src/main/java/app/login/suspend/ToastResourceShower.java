/*
 * Shows a tip toast for a string resource id passed as an Integer. The stateless INSTANCE can be
 * reused.
 */
package app.login.suspend;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastResourceShower extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final ToastResourceShower INSTANCE = new ToastResourceShower();

    public ToastResourceShower() {
        super(1);
    }

    @Override
    public final Unit invoke(Integer res) {
        // Unboxing means a null id throws a NullPointerException here.
        TipToaster.INSTANCE.showTipRes(res.intValue());
        return Unit.INSTANCE;
    }
}
