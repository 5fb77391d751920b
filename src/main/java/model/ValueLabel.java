/*
 * Immutable display text with an int value. Two labels with the same text but different values
 * print alike yet are not equal.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

public final class ValueLabel {
   public final String text;
   public final int value;

   public ValueLabel() {
      this("", 0);
   }

   public ValueLabel(String text, int value) {
      Intrinsics.checkNotNullParameter(text, "strShow");
      this.text = text;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ValueLabel) {
         ValueLabel label = (ValueLabel)other;
         if (!Intrinsics.areEqual(this.text, label.text)) {
            return false;
         } else {
            return this.value == label.value;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Text "a" (hash 97) with value 2 gives 97 × 31 + 2 = 3009.
      int textHash = this.text.hashCode();
      return Integer.hashCode(this.value) + textHash * 31;
   }

   @Override
   public final String toString() {
      return this.text;
   }
}
