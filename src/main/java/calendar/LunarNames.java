package calendar;

import com.nlf.calendar.I18n;
import com.nlf.calendar.util.LunarUtil;

/** The Chinese names of the lunar months, digits and days, as the lunar calendar library holds them. */
public final class LunarNames {

    private LunarNames() {
    }

    /** Index 1 to 12: the month names. */
    public static final String[] MONTH_NAMES = names(LunarUtil.MONTH);

    /** Index 0 to 9: the digits a year is written with. */
    public static final String[] DIGIT_NAMES = names(LunarUtil.NUMBER);

    /** Index 1 to 30: the day names. */
    public static final String[] DAY_NAMES = names(LunarUtil.DAY);

    /** The library keeps its names as "{key}" placeholders: each one is looked up in its messages. */
    private static String[] names(String[] keys) {
        String[] out = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            String k = keys[i];
            out[i] = k.startsWith("{") && k.endsWith("}") ? I18n.getMessage(k.substring(1, k.length() - 1)) : k;
        }
        return out;
    }
}
