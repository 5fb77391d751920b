package app.speedview.format;

import android.animation.ValueAnimator;

import com.norvetix.framework.weights.speedview.PointerSpeedometer;
import com.norvetix.framework.weights.speedview.Gauge;

/**
 * Forwards every frame of a ValueAnimator to the static Gauge.applyAnimatedValue, together with the speedometer
 * passed in at construction.
 */
public final class SpeedAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Gauge speedometer;

    public SpeedAnimatorListener(PointerSpeedometer pointerSpeedometer) {
        this.speedometer = pointerSpeedometer;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Runs on each animator frame, so keep the work here light.
        Gauge.applyAnimatedValue(this.speedometer, valueAnimator);
    }
}
