/*
 * One-argument formatter for gauge labels that prints a Number with no decimals in the
 * speedometer's locale. For example, 12.6 becomes "13" and 12.4 becomes "12".
 */
package app.speedview.format;

import com.norvetix.framework.weights.speedview.Gauge;
import com.norvetix.framework.weights.speedview.Speedometer;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WholeLabelFormatter extends Lambda implements Function1 {
    public final Gauge speedometer;

    public WholeLabelFormatter(Speedometer speedometer) {
        super(1);
        this.speedometer = speedometer;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        // %.0f rounds half-up and prints no decimal point, after the value has been narrowed to
        // float.
        String format = String.format(this.speedometer.getLocale(), "%.0f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
