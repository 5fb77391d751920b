/*
 * A shared stateless callback that shows its second argument as tip text and returns Unit. It
 * ignores the first argument and changes no view model state.
 */
package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.toast.TipToaster;

public final class LogStatusAction extends Lambda implements Function2 {
    public static final LogStatusAction INSTANCE = new LogStatusAction();

    public LogStatusAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object code, Object message) {
        // A second argument that is not a String throws ClassCastException here.
        TipToaster.INSTANCE.showTipText((String) message);
        return Unit.INSTANCE;
    }
}
