/*
 * Animation listener that reveals a given view as soon as the animation it is attached to begins;
 * the end and repeat callbacks only null-check their argument.
 */
package app.device.fl71;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the layout visible when the animation starts
 */
public final class ShowOnAnimationStart implements Animation.AnimationListener {
    /**
     * Kept as a plain View, because only setVisibility is used on it.
     */
    public final View layout;
    public ShowOnAnimationStart(ConstraintLayout constraintLayout) {

        this.layout = constraintLayout;
    }

    @Override public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Setting VISIBLE at the start lets an animation such as a fade run on a view that was
        // hidden before.
        layout.setVisibility(View.VISIBLE);
    }
}
