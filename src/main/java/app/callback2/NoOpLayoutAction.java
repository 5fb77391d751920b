/*
 * Click action for a LinearLayout that does nothing and returns Unit.
 */
package app.callback2;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 不做任何处理的点击事件。
 */
public final class NoOpLayoutAction extends Lambda<Unit> implements Function1<LinearLayout, Unit> {

    /**
     * Shared instance; the action holds no state, so one object serves every caller.
     */
    public static final NoOpLayoutAction INSTANCE = new NoOpLayoutAction();

    public NoOpLayoutAction() {
        super(1);
    }

    public final Unit invoke(LinearLayout linearLayout) {
        return Unit.INSTANCE;
    }
}
