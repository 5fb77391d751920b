/*
 * Immutable temperature option that pairs display text with a value and min and max bounds. label
 * is the same String as text, and toString returns text. equals and hashCode both use text, value,
 * minValue and maxValue, so equal instances hash alike.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

import app.badge.HashUtil;

public final class TempData {
   public final String text;
   public final int value;
   public final int minValue;
   public final int maxValue;
   /** The text under the name the HD51 cycle-temperature task reads (app/control/ui/UpdateDisplayTask). */
   public final String label;

   public TempData() {
      this(0, "", 0, 0);
   }

   public TempData(int value, String text, int minValue, int maxValue) {
      // A null text throws before any field is set. The no-argument constructor passes empty text
      // and zeros.
      Intrinsics.checkNotNullParameter(text, "tempStr");
      this.text = text;
      this.label = text;
      this.value = value;
      this.minValue = minValue;
      this.maxValue = maxValue;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof TempData) {
         TempData data = (TempData)other;
         if (!Intrinsics.areEqual(this.text, data.text)) {
            return false;
         } else if (this.value != data.value) {
            return false;
         } else if (this.minValue != data.minValue) {
            return false;
         } else {
            return this.maxValue == data.maxValue;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The text hash is multiplied by 31 and then folded with value and minValue through
      // HashUtil.combineHash. maxValue's hash is added last.
      int textHash = this.text.hashCode();
      int hash = HashUtil.combineHash(this.value, textHash * 31, 31);
      hash = HashUtil.combineHash(this.minValue, hash, 31);
      return Integer.hashCode(this.maxValue) + hash;
   }

   @Override
   public final String toString() {
      return this.text;
   }
}
