/*
 * Turns "rgb(...)" and "rgba(...)" strings into Android color ints. When the number of components
 * is wrong, it falls back to black.
 */
package app.dialog;

import android.graphics.Color;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class ColorParser {

   /** 解析形如 "rgb(r, g, b)" 的字符串，格式不符时返回黑色 */
   public static int parseRgb(String rgbString) {
      // Takes the text between the first "(" and the following ")", or the whole string when
      // either bracket is missing, then splits it on commas and trims each part. For example,
      // "rgb( 255, 0 ,12 )" gives the parts 255, 0 and 12.
      Iterable<String> parts = StringsKt.split(StringsKt.substringBefore(StringsKt.substringAfter(rgbString, "(", rgbString), ")", StringsKt.substringAfter(rgbString, "(", rgbString)), new String[]{","}, false, 0);
      ArrayList<String> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
      for (String part : parts) {
         values.add(StringsKt.trim(part).toString());
      }
      if (values.size() != 3)
         return Color.BLACK;

      // A part that is not an integer becomes 0, and out-of-range values are clamped. For example,
      // "rgb(300, -5, x)" yields rgb(255, 0, 0).
      Integer red = StringsKt.toIntOrNull(values.get(0));
      int r = red != null ? red.intValue() : 0;
      Integer green = StringsKt.toIntOrNull(values.get(1));
      int g = green != null ? green.intValue() : 0;
      Integer blue = StringsKt.toIntOrNull(values.get(2));
      int b = blue != null ? blue.intValue() : 0;
      return Color.rgb(RangesKt.coerceIn(r, 0, 255), RangesKt.coerceIn(g, 0, 255), RangesKt.coerceIn(b, 0, 255));
   }

   /** 解析形如 "rgba(r, g, b, a)" 的字符串，a 为 0~1 的透明度，格式不符时返回黑色 */
   public static int parseArgb(String argbString) {
      // Parsing uses the same bracket and comma handling as parseRgb, but exactly four parts are
      // required.
      Iterable<String> parts = StringsKt.split(StringsKt.substringBefore(StringsKt.substringAfter(argbString, "(", argbString), ")", StringsKt.substringAfter(argbString, "(", argbString)), new String[]{","}, false, 0);
      ArrayList<String> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
      for (String part : parts) {
         values.add(StringsKt.trim(part).toString());
      }
      if (values.size() != 4)
         return Color.BLACK;

      Integer red = StringsKt.toIntOrNull(values.get(0));
      int r = red != null ? red.intValue() : 0;
      Integer green = StringsKt.toIntOrNull(values.get(1));
      int g = green != null ? green.intValue() : 0;
      Integer blue = StringsKt.toIntOrNull(values.get(2));
      int b = blue != null ? blue.intValue() : 0;
      // Alpha defaults to 1 when it cannot be parsed, and it is only capped at 1, not floored,
      // before being scaled to 255. For example, "0.5" gives (int)127.5, which is 127.
      Float alpha = StringsKt.toFloatOrNull(values.get(3));

      return Color.argb((int)(RangesKt.coerceAtMost(alpha != null ? alpha.floatValue() : 1.0F, 1.0F) * 255),
              RangesKt.coerceIn(r, 0, 255), RangesKt.coerceIn(g, 0, 255), RangesKt.coerceIn(b, 0, 255));
   }
}
