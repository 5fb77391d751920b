/*
 * Button that dims when pressed or disabled. setEnabled and setPressed first let AppCompatButton
 * apply the state, then pass it to an AlphaViewHelper, which sets the alpha. The helper is made on
 * first need and reused after that, so each button has at most one.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;


public class AlphaButton extends AppCompatButton {
   public AlphaViewHelper alphaHelper;

   public AlphaButton(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public AlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   private AlphaViewHelper getAlphaViewHelper() {
      if (this.alphaHelper == null) {
         this.alphaHelper = new AlphaViewHelper(this);
      }

      return this.alphaHelper;
   }

   /** @noinspection unused*/
   public void setChangeAlphaWhenDisable(boolean changeAlpha) {
      this.getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlpha);
   }

   /** @noinspection unused*/
   public void setChangeAlphaWhenPress(boolean changeAlpha) {
      // Only stores the flag. Unlike the disable setter it does not re-apply alpha, so the change
      // shows at the next setPressed call.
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
