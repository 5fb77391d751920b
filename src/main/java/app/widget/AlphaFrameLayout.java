/*
 * FrameLayout that dims when pressed or disabled. setEnabled and setPressed apply the state
 * through FrameLayout first, then pass it to an AlphaViewHelper made on first use, which sets the
 * alpha.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AlphaFrameLayout extends FrameLayout {
   public AlphaViewHelper alphaHelper;

   public AlphaFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private AlphaViewHelper getAlphaViewHelper() {
      if (this.alphaHelper == null) {
         this.alphaHelper = new AlphaViewHelper(this);
      }

      return this.alphaHelper;
   }

   /** @noinspection unused*/
   public void setChangeAlphaWhenDisable(boolean changeAlpha) {
      // The helper re-applies alpha at once from the layout's current enabled state.
      this.getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlpha);
   }

   /** @noinspection unused*/
   public void setChangeAlphaWhenPress(boolean changeAlpha) {
      // Stores the flag only, so the new value takes effect at the next setPressed call.
      this.getAlphaViewHelper().changeAlphaWhenPress = changeAlpha;
   }

   @Override
   public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
      this.getAlphaViewHelper().applyEnabled(this, enabled);
   }

    @Override
    public void setPressed(boolean pressed) {
      super.setPressed(pressed);
      this.getAlphaViewHelper().applyPressed(this, pressed);
   }
}
