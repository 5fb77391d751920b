/*
 * Animator listener for a LottieAnimationView that reacts only to the end of an animation, hiding
 * the view half a second later. Start, repeat and cancel do nothing.
 */
package app.mine.ui;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie动画监听器
 *
 * <p>
 * 动画结束后，延迟向动画视图投递一个任务。
 * </p>
 */
public final class LottieAnimatorListener implements Animator.AnimatorListener {

    public final LottieAnimationView view;

    public LottieAnimatorListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    /**
     * The view is set to GONE through postDelayed on the view itself, so the hide runs later on
     * the UI thread and not inside this callback.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        // 动画播放结束，延迟500毫秒执行
        view.postDelayed(() -> view.setVisibility(android.view.View.GONE), 500L);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
