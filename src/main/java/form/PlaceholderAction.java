/*
 * A shared two-argument callback that casts its arguments to Integer and String, then returns Unit
 * and does nothing else. A wrong argument type throws ClassCastException.
 */
package form;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class PlaceholderAction extends Lambda implements Function2 {
    public static final PlaceholderAction instance = new PlaceholderAction();

    public PlaceholderAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object strRes, Object toastDurationMs) {
        Integer intValue = (Integer) strRes;
        String text = (String) toastDurationMs;
        return Unit.INSTANCE;
    }
}
