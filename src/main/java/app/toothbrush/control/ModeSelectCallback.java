/*
 * Kotlin one-argument callback that turns its argument into an int through Number and passes it,
 * with the held activity, to Tb32ControlActivity.sendModeCommand, returning Unit; a non-Number
 * argument throws ClassCastException.
 */
package app.toothbrush.control;

import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModeSelectCallback extends Lambda implements Function1 {
    public final Tb32ControlActivity activity;

    public ModeSelectCallback(Tb32ControlActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Tb32ControlActivity.sendModeCommand(((Number) obj).intValue(), this.activity);
        return Unit.INSTANCE;
    }
}
