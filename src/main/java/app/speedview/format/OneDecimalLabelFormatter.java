/*
 * One-argument formatter for gauge labels that formats any Number with one decimal place in the
 * speedometer's locale. For example, 12.34 becomes "12.3", and the decimal separator follows that
 * locale.
 */
package app.speedview.format;

import com.norvetix.framework.weights.speedview.Gauge;
import com.norvetix.framework.weights.speedview.Speedometer;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OneDecimalLabelFormatter extends Lambda implements Function1 {
    public final Gauge speedometer;

    public OneDecimalLabelFormatter(Speedometer speedometer) {
        super(1);
        this.speedometer = speedometer;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        // The value is narrowed to float first, and Formatter rounds half-up at the first decimal.
        String format = String.format(this.speedometer.getLocale(), "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
