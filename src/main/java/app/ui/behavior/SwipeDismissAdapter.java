package app.ui.behavior;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import g0.b1_2;
import g0.j0_2;

import h0.l_2;

import java.util.WeakHashMap;

/**
 * Hides a view by sliding it one full width sideways and making it transparent.
 */
public final class SwipeDismissAdapter implements l_2 {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissAdapter(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean a(View view) {
        if (this.behavior.t(view)) {
            WeakHashMap<View, b1_2> weakHashMap = j0_2.a;
            boolean rtl = j0_2.e_2.d(view) == 1;
            int direction = this.behavior.c;
            // Direction 0 with rtl set, or 1 without it, slides the view left; every other
            // combination slides it right.
            boolean toLeft = (direction == 0 && rtl) || (direction == 1 && !rtl);
            int width = view.getWidth();
            view.offsetLeftAndRight(toLeft ? -width : width);
            view.setAlpha(0.0f);
            return true;
        }
        // Returns false and leaves the view untouched when the check fails.
        return false;
    }
}
