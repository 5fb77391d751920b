/*
 * Chains two animations on an HS51 controls screen: when the animation it listens to ends, it
 * clears that animation from the image view, shows the text view, hides the image and one layout,
 * and starts a fade animation on a second layout. All views and the fade are fixed at
 * construction, and the start and repeat callbacks only null-check their argument.
 */
package app.device.callbacks;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 动画结束监听器
 */
public final class AnimationChainListener implements Animation.AnimationListener {
    public final AlphaAnimation fadeAnimation;
    public final View fadeLayout;
    public final View hiddenLayout;
    /**
     * The image and text views are held as plain View because onAnimationEnd needs only View
     * methods on them.
     */
    public final View imageView;
    public final Hs51ControlsActivity activity;
    public final View textView;

    public AnimationChainListener(Hs51ControlsActivity activity, ImageView imageView, TextView textView,
                                  ConstraintLayout hiddenLayout, ConstraintLayout fadeLayout,
                                  AlphaAnimation fadeAnimation) {
        this.activity = activity;
        this.imageView = imageView;
        this.textView = textView;
        this.hiddenLayout = hiddenLayout;
        this.fadeLayout = fadeLayout;
        this.fadeAnimation = fadeAnimation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    /**
     * 显示文本，隐藏图片和布局，再对另一布局播放动画
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        final int defaultCode = Hs51ControlsActivity.DEFAULT_FLAG;
        activity.getClass();
        // clearAnimation runs before the image is hidden so the finished animation is detached
        // from it; the fade starts last, once the text is shown and the other layout is gone, so
        // both changes are in place when it begins.
        imageView.clearAnimation();
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        hiddenLayout.setVisibility(View.GONE);
        fadeLayout.startAnimation(fadeAnimation);
    }
}
