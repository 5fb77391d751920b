/*
 * Makes a layout visible the moment an animation on it begins. A layout kept hidden until then can
 * therefore appear while, for instance, a fade-in plays. The repeat and end callbacks only check
 * that their argument is non-null.
 */
package app.device.callbacks2;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes a layout visible as its animation starts.
 */
public final class ShowOnStartAnimListener implements Animation.AnimationListener {
    public final View layout;

    public ShowOnStartAnimListener(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Runs on every start, so the layout shows even if it was GONE or INVISIBLE beforehand.
        this.layout.setVisibility(View.VISIBLE);
    }
}
