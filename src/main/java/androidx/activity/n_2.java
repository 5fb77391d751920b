package androidx.activity;

import java.util.List;

public final class n_2 {
    public static float a(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    public static Object b(Number number, StringBuilder sb, List list, int index) {
        sb.append(number.intValue());
        return list.get(index);
    }

    public static String c(int stage) {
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
