/*
 * Applies one alpha value to the direct children of a ConstraintLayout.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.ranges.RangesKt;

public final class ViewAlphaUtils {

   public static void setChildrenAlpha(ConstraintLayout layout, float alpha) {
      // The value is capped at 1 only for the Switch track value. For example, 0.5 gives 127.
      // Plain views receive the uncapped alpha.
      float clampedAlpha = RangesKt.coerceAtMost(alpha, 1.0F);
      int alphaValue = (int)(clampedAlpha * 255);

      int i = 0;

      // Only direct children are changed. Views nested deeper are affected only through their
      // parent's alpha.
      for(int childCount = layout.getChildCount(); i < childCount; ++i) {
         View child = layout.getChildAt(i);
         if (child instanceof Switch) {
            // Switch 只调整轨道的透明度
            Drawable trackDrawable = ((Switch)child).getTrackDrawable();
            // A Switch without a track drawable is left unchanged.
            if (trackDrawable != null) {
               trackDrawable.setAlpha(alphaValue);
            }
         } else {
            child.setAlpha(alpha);
         }
      }

   }

}
