package androidx.activity;

import com.norvetix.framework.utils.CalculateUtils;

/**
 * Duration text of the toothbrush screens: a number of seconds as minutes with at most one
 * decimal, trailing zeros dropped ("150" gives "2.5", "120" gives "2").
 */
public final class TimerValues {
    private TimerValues() {
    }

    public static String secondsToMinutes(String seconds) {
        return CalculateUtils.divideDecimalZeros(seconds, "60", 1);
    }

    /** The inverse of secondsToMinutes: minutes ("2.5") as whole seconds ("150"). */
    public static String minutesToSeconds(String minutes) {
        return CalculateUtils.multiplyDecimal(minutes, "60", 0);
    }

    /** The eight bits of a day mask, lowest first (the FL71 timer rows: index 0 Monday). */
    public static Boolean[] dayBits(byte mask) {
        Boolean[] bits = new Boolean[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = ((mask >> i) & 1) == 1;
        }
        return bits;
    }
}
