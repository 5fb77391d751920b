/*
 * Accessibility command that dismisses a view without a swipe gesture: when the wrapped
 * SwipeDismissBehavior accepts the view, it moves the view one full width sideways, makes it
 * transparent and reports the dismissal to the behavior's listener.
 */
package app.ui.behavior;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SwipeDismissAdapter implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissAdapter(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (this.behavior.canSwipeDismissView(view)) {
            boolean rtl = ViewCompat.getLayoutDirection(view) == 1;
            int direction = this.behavior.c;
            // The view goes left when the value is 0 under right-to-left layout or 1 under
            // left-to-right; every other case moves it right, for example by +300 for a
            // 300-pixel-wide view.
            boolean toLeft = (direction == 0 && rtl) || (direction == 1 && !rtl);
            int width = view.getWidth();
            view.offsetLeftAndRight(toLeft ? -width : width);
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener listener = this.behavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }
}
