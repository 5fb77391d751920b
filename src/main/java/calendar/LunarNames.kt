package calendar

import com.nlf.calendar.I18n
import com.nlf.calendar.util.LunarUtil

/** The Chinese names of the lunar months, digits and days, as the lunar calendar library holds them. */
object LunarNames {

    /** Index 1 to 12: the month names. */
    @JvmField
    val MONTH_NAMES: Array<String> = names(LunarUtil.MONTH)

    /** Index 0 to 9: the digits a year is written with. */
    @JvmField
    val DIGIT_NAMES: Array<String> = names(LunarUtil.NUMBER)

    /** Index 1 to 30: the day names. */
    @JvmField
    val DAY_NAMES: Array<String> = names(LunarUtil.DAY)

    /** The library keeps its names as "{key}" placeholders: each one is looked up in its messages. */
    private fun names(keys: Array<String>): Array<String> = Array(keys.size) { i ->
        val k = keys[i]
        if (k.startsWith("{") && k.endsWith("}")) I18n.getMessage(k.substring(1, k.length - 1)) else k
    }
}
