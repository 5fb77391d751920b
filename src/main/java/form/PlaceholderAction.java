package form;

import kotlin.Unit;

import od.p_2;

import kotlin.jvm.internal.Lambda;

public final class PlaceholderAction extends Lambda implements p_2 {
    public static final PlaceholderAction instance = new PlaceholderAction();

    public PlaceholderAction() {
        super(2);
    }

    @Override
    public final Object c(Object strRes, Object toastDurationMs) {
        Integer intValue = (Integer) strRes;
        String text = (String) toastDurationMs;
        return Unit.INSTANCE;
    }
}
