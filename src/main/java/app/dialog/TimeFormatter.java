/*
 * Formats a count of seconds as zero-padded minutes and seconds. For example, 125 gives "02:05"
 * and 6000 gives "100:00".
 */
package app.dialog;

public final class TimeFormatter {

   public static String format2(int seconds) {
      int minutes = seconds / 60;
      int remainingSeconds = seconds % 60;
      Object[] args = new Object[]{minutes, remainingSeconds};
      String formatted = String.format("%02d:%02d", args);
      return formatted;
   }

}
