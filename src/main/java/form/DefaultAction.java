package form;

import kotlin.Unit;

import od.p_2;

import kotlin.jvm.internal.Lambda;

public final class DefaultAction extends Lambda implements p_2 {
    public static final DefaultAction instance = new DefaultAction();

    public DefaultAction() {
        super(2);
    }

    @Override
    public final Object c(Object strRes, Object toastDurationMs) {
        Integer intValue = (Integer) strRes;
        String tag = (String) toastDurationMs;
        return Unit.INSTANCE;
    }
}
