/*
 * Immutable pair of display text and an int value. toString shows only the text, and equality
 * needs both fields to match.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

public final class TimeLabel {
   public final String timeText;
   public final int timeValue;

   public TimeLabel() {
      this("", 0);
   }

   public TimeLabel(String timeText, int timeValue) {
      Intrinsics.checkNotNullParameter(timeText, "timeStrShow");
      this.timeText = timeText;
      this.timeValue = timeValue;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof TimeLabel) {
         TimeLabel label = (TimeLabel)other;
         if (!Intrinsics.areEqual(this.timeText, label.timeText)) {
            return false;
         } else {
            return this.timeValue == label.timeValue;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // For timeText "ab" and timeValue 5: 3105 × 31 + 5 = 96260. The default instance hashes to
      // 0.
      int textHash = this.timeText.hashCode();
      return Integer.hashCode(this.timeValue) + textHash * 31;
   }

   @Override
   public final String toString() {
      return this.timeText;
   }
}
