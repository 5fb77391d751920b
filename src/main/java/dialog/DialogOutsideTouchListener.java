/*
 * Checks whether a touch falls outside a dialog's content and, if it does, passes a copy of the
 * event to the dialog. The content's bounds are shifted by the left and top of the rect given at
 * construction.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
   public final Dialog dialog;
   public final int left;
   public final int top;

   public DialogOutsideTouchListener(Dialog dialog, Rect rect) {
      this.dialog = dialog;
      this.left = rect.left;
      this.top = rect.top;
      ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Example: content at 0,0 that is 300 wide and 200 tall, with rect left 20 and top 40, gives
      // a hit box from (20,40) to (320,240).
      View content = view.findViewById(android.R.id.content);
      int l = content.getLeft() + left;
      int r = content.getWidth() + l;
      int t = content.getTop() + top;
      int b = content.getHeight() + t;

      // Touches inside the box return false, so the view handles them as usual.
      if (!(new RectF(l, t, r, b)).contains(event.getX(), event.getY())) {
         // a release outside the content is handed to the dialog as an outside touch
         MotionEvent obtain = MotionEvent.obtain(event);
         // Only the copy is changed: ACTION_UP (1) becomes ACTION_OUTSIDE (4), and other actions
         // pass through as they are.
         if (event.getAction() == 1) {
            obtain.setAction(4);
         }

         view.performClick();
         return dialog.onTouchEvent(obtain);
      } else {
         return false;
      }
   }
}
