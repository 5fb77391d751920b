/*
 * A stateless (code, msg) callback that shows msg as a tip and returns Unit, so the one shared
 * instance can be reused.
 */
package app.viewmodel2;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// 以提示框显示 msg 的回调
public final class LogMessageAction extends Lambda implements Function2 {
    public static final LogMessageAction instance = new LogMessageAction();

    public LogMessageAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // A non-null first argument that is not an Integer throws ClassCastException before the
        // tip is shown.
        Integer code = (Integer) o;
        String msg = (String) o2;
        TipToaster.INSTANCE.showTipText(msg);
        return Unit.INSTANCE;
    }
}
