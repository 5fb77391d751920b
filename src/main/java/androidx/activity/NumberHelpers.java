/*
 * Three unrelated static helpers: a linear remap, an append-then-lookup, and a stage-to-name
 * lookup.
 */
package androidx.activity;

import java.util.List;

public final class NumberHelpers {
    /**
     * mapLinear(5, 1, 2, 10) gives (5 - 1) * 2 + 10 = 18.
     */
    public static float mapLinear(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    public static Object appendIntThenGet(Number number, StringBuilder sb, List list, int index) {
        sb.append(number.intValue());
        return list.get(index);
    }

    /**
     * Any stage other than 1 to 3 returns the text "null", not a null reference.
     */
    public static String runReasonName(int stage) {
        if (stage != 1) {
            if (stage != 2) {
                if (stage != 3) {
                    return "null";
                }
                return "DECODE_DATA";
            }
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        return "INITIALIZE";
    }
}
