/*
 * Sets the alpha of one weakly held view from its enabled and pressed state, using pressed and
 * disabled alpha values read from the theme. The Alpha* views call applyEnabled and applyPressed
 * after their own state has changed. Once the view has been collected, every method does nothing.
 */
package app.widget;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIResHelper;

import com.zalberex.norvetix.R;

import java.lang.ref.WeakReference;

public final class AlphaViewHelper {
   public boolean changeAlphaWhenDisable = true;
   public boolean changeAlphaWhenPress;
   public float disabledAlpha;
   public float pressedAlpha;
   public final WeakReference<View> viewRef;

   public AlphaViewHelper(View view) {
      this.changeAlphaWhenPress = true;
      this.pressedAlpha = 0.5F;
      this.disabledAlpha = 0.5F;
      this.viewRef = new WeakReference<>(view);
      Context context = view.getContext();
      this.pressedAlpha = QMUIResHelper.getAttrFloatValue(context.getTheme(), R.attr.qmui_alpha_pressed);
      this.disabledAlpha = QMUIResHelper.getAttrFloatValue(context.getTheme(), R.attr.qmui_alpha_disabled);
   }

   /**
    * With changeAlphaWhenDisable set, disabling gives disabledAlpha and enabling gives 1.0. With
    * it cleared, both give 1.0.
    */
   public final void applyEnabled(View source, boolean enabled) {
      View target = (View)this.viewRef.get();
      if (target != null) {
         float alpha;
         if (this.changeAlphaWhenDisable && !enabled) {
            alpha = this.disabledAlpha;
         } else {
            alpha = 1.0F;
         }

         // keep the tracked view's enabled state in sync when another view drives it
         if (source == target || target.isEnabled() == enabled) {
            target.setAlpha(alpha);
         } else {
            // When another view is the source, the target is brought to the same state. On an
            // Alpha* view this calls back into its helper with the view itself as source, and that
            // call only sets alpha.
            target.setEnabled(enabled);
            target.setAlpha(alpha);
         }
      }

   }

   public final void applyPressed(View source, boolean pressed) {
      View target = (View)this.viewRef.get();
      if (target != null) {
         // A disabled source gets disabledAlpha when changeAlphaWhenDisable is set, and otherwise
         // its alpha is left untouched. Example: with pressedAlpha 0.5, pressing an enabled,
         // clickable view sets 0.5, and releasing it sets 1.0.
         if (source.isEnabled()) {
            float alpha = 1.0F;
            if (this.changeAlphaWhenPress && pressed && source.isClickable()) {
               alpha = this.pressedAlpha;
            }

            target.setAlpha(alpha);
         } else if (this.changeAlphaWhenDisable) {
            target.setAlpha(this.disabledAlpha);
         }
      }

   }

   public final void setChangeAlphaWhenDisable(boolean changeAlpha) {
      this.changeAlphaWhenDisable = changeAlpha;
      View target = (View)this.viewRef.get();
      if (target != null) {
         this.applyEnabled(target, target.isEnabled());
      }

   }
}
