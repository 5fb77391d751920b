/*
 * Adapts a one-argument Kotlin function to the Tb92 control activity. The argument is turned into
 * an int and passed to requestMode along with the stored activity. It must be a Number, or a
 * ClassCastException follows.
 */
package app.tb92.callback;

import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ActivityIntCallback extends Lambda implements Function1 {

    public final Tb92ControlActivity activity;

    public ActivityIntCallback(Tb92ControlActivity tb92ControlActivity) {
        super(1);
        this.activity = tb92ControlActivity;
    }

    @Override
    public final Object invoke(Object num) {
        Tb92ControlActivity.requestMode(((Number) num).intValue(), this.activity);
        return Unit.INSTANCE;
    }
}
