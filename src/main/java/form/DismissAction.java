/*
 * A shared two-argument callback with no effect beyond casting its arguments to Integer and String
 * and returning Unit. Other argument types throw ClassCastException.
 */
package form;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function2 {
    public static final DismissAction instance = new DismissAction();

    public DismissAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object strRes, Object toastDurationMs) {
        Integer intValue = (Integer) strRes;
        String tag = (String) toastDurationMs;
        return Unit.INSTANCE;
    }
}
