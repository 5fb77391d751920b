package app.dialog;

import android.graphics.Color;

import java.util.ArrayList;

public final class ColorParser {

   /** 解析形如 "rgb(r, g, b)" 的字符串，格式不符时返回黑色 */
   public static int parseRgb(String rgbString) {
      Iterable<String> parts = vd.k_2.x(vd.k_2.B(vd.k_2.z(rgbString, "("), ")"), new String[]{","});
      ArrayList<String> values = new ArrayList<>(dd.k_2.n(parts));
      for (String part : parts) {
         values.add(vd.k_2.C(part).toString());
      }
      if (values.size() != 3)
         return Color.BLACK;

      Integer red = vd.h_2.f(values.get(0));
      // A part that does not parse counts as 0, so "rgb(12, x, 40)" gives green 0 and still
      // returns a color.
      int r = red != null ? red.intValue() : 0;
      Integer green = vd.h_2.f(values.get(1));
      int g = green != null ? green.intValue() : 0;
      Integer blue = vd.h_2.f(values.get(2));
      int b = blue != null ? blue.intValue() : 0;
      return Color.rgb(sd.f_2.o(r, 0, 255), sd.f_2.o(g, 0, 255), sd.f_2.o(b, 0, 255));
   }

   /** 解析形如 "rgba(r, g, b, a)" 的字符串，a 为 0~1 的透明度，格式不符时返回黑色 */
   public static int parseArgb(String argbString) {
      // Same as parseRgb, but four parts are required.
      Iterable<String> parts = vd.k_2.x(vd.k_2.B(vd.k_2.z(argbString, "("), ")"), new String[]{","});
      ArrayList<String> values = new ArrayList<>(dd.k_2.n(parts));
      for (String part : parts) {
         values.add(vd.k_2.C(part).toString());
      }
      if (values.size() != 4)
         return Color.BLACK;

      Integer red = vd.h_2.f(values.get(0));
      int r = red != null ? red.intValue() : 0;
      Integer green = vd.h_2.f(values.get(1));
      int g = green != null ? green.intValue() : 0;
      Integer blue = vd.h_2.f(values.get(2));
      int b = blue != null ? blue.intValue() : 0;
      Float alpha = vd.h_2.e(values.get(3));

      // Alpha that does not parse defaults to 1.0, fully opaque at 255. The cast truncates, so 0.5
      // gives 127.
      return Color.argb((int)(sd.f_2.n(alpha != null ? alpha.floatValue() : 1.0F, 1.0F) * 255),
              sd.f_2.o(r, 0, 255), sd.f_2.o(g, 0, 255), sd.f_2.o(b, 0, 255));
   }
}
