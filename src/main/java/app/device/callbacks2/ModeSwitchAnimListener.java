/*
 * Chains two animations on a screen. When a fade ends, it swaps which views are shown and starts
 * the given animation on another layout. The start and repeat callbacks only check their argument,
 * so all the work happens once, at the end.
 */
package app.device.callbacks2;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.norvetix.main.device.mm.MM61ControlActivity;

/**
 * When the fade-out ends, hides the faded view and layout, shows the text view
 * and starts the next animation on the other layout.
 */
public final class ModeSwitchAnimListener implements Animation.AnimationListener {
    public final MM61ControlActivity activity;

    /**
     * The image view that is cleared and hidden when the animation ends.
     */
    public final View fadingView;
    public final View showView;
    public final View hideLayout;
    public final View animatedLayout;
    public final AlphaAnimation fadeAnimation;

    public ModeSwitchAnimListener(MM61ControlActivity mM61ControlActivity, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AlphaAnimation alphaAnimation) {
        this.activity = mM61ControlActivity;
        this.fadingView = imageView;
        this.showView = textView;
        this.hideLayout = constraintLayout;
        this.animatedLayout = constraintLayout2;
        this.fadeAnimation = alphaAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        int i = MM61ControlActivity.NO_FLAG;
        View fadingView = this.fadingView;
        // Clears the animation before hiding the view, so held animation state does not keep the
        // view drawn after it is set to GONE.
        fadingView.clearAnimation();
        this.showView.setVisibility(View.VISIBLE);
        fadingView.setVisibility(View.GONE);
        this.hideLayout.setVisibility(View.GONE);
        // Started only after the visibility changes, so the next animation begins from the already
        // switched layout state.
        this.animatedLayout.startAnimation(this.fadeAnimation);
    }
}
