/*
 * Two-argument formatter that prints its second Number with one decimal place in the speedometer's
 * locale. For example, (0, 12.34) gives "12.3".
 */
package app.speedview.format;

import com.norvetix.framework.weights.speedview.Speedometer;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OneDecimalValueFormatter extends Lambda implements Function2 {
    public final Speedometer speedometer;

    public OneDecimalValueFormatter(Speedometer speedometer) {
        super(2);
        this.speedometer = speedometer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        float floatValue = ((Number) obj2).floatValue();
        String format = String.format(this.speedometer.getLocale(), "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
