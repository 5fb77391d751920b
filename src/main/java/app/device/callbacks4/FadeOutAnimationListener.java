/*
 * Chains two animations on the HD52 controls screen: when the fade-out it listens to ends, it
 * swaps which views are shown and starts nextAnimation on secondLayout. The start and repeat
 * callbacks only null-check their argument.
 */
package app.device.callbacks4;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import kotlin.jvm.internal.Intrinsics;

/** 处理 Hd52ControlsActivity 淡出/切换图层的动画监听器。 */
public final class FadeOutAnimationListener implements Animation.AnimationListener {
    public final Hd52ControlsActivity activity;
    public final View fadingView;
    public final View label;
    public final View firstLayout;
    public final View secondLayout;

    public final AlphaAnimation nextAnimation;
    public FadeOutAnimationListener(Hd52ControlsActivity activity,
                                    ImageView fadingView,
                                    TextView label, ConstraintLayout
                                            firstLayout,
                                    ConstraintLayout secondLayout,
                                    AlphaAnimation nextAnimation) {
        this.activity = activity;
        this.fadingView = fadingView;
        this.label = label;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.nextAnimation = nextAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");

        int defaultValue = Hd52ControlsActivity.DEFAULT_VALUE;

        // The order is: detach the animation, show label, hide fadingView and firstLayout, then
        // start the next animation. secondLayout is not made visible here, so it must already be
        // visible, or be shown elsewhere, for nextAnimation to be seen.
        fadingView.clearAnimation();
        label.setVisibility(View.VISIBLE);
        fadingView.setVisibility(View.GONE);
        firstLayout.setVisibility(View.GONE);
        // nextAnimation is started once per end event; if this listener fires again, the same
        // animation restarts on secondLayout.
        secondLayout.startAnimation(nextAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
