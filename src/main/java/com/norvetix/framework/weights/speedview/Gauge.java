package com.norvetix.framework.weights.speedview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * The gauge base of the app's vendored SpeedView: a value between {@link #getMinSpeed()} and
 * {@link #getMaxSpeed()} (0..100),
 * set at once ({@link #setValue}, {@link #setSpeedAt}) or animated ({@link #speedTo}); values
 * outside the range are clamped.
 */
public abstract class Gauge extends View {
    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed = 0f;
    private Locale locale = Locale.getDefault();
    private ValueAnimator animator;

    public Gauge(Context context) {
        this(context, null);
    }

    public Gauge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Gauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** One animator frame: the gauge takes the animated value (SpeedAnimatorListener calls it). */
    public static void applyAnimatedValue(Gauge gauge, ValueAnimator animator) {
        gauge.applySpeed((Float) animator.getAnimatedValue());
    }

    private float clamp(float v) {
        return Math.max(minSpeed, Math.min(maxSpeed, v));
    }

    void applySpeed(float v) {
        speed = clamp(v);
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMinMaxSpeed(float min, float max) {
        minSpeed = Math.min(min, max);
        maxSpeed = Math.max(min, max);
        applySpeed(speed);
    }

    public void setMaxSpeed(float max) {
        setMinMaxSpeed(minSpeed, max);
    }

    public void setMinSpeed(float min) {
        setMinMaxSpeed(min, maxSpeed);
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        invalidate();
    }

    /** Sets the value at once. */
    public void setSpeedAt(float value) {
        cancelSpeedAnimator();
        applySpeed(value);
    }

    /** Sets the value at once (the screens' name). */
    public void setValue(float value) {
        setSpeedAt(value);
    }

    public void speedTo(float value) {
        speedTo(value, 2000L);
    }

    /** Moves to the value over {@code durationMillis}. */
    public void speedTo(float value, long durationMillis) {
        cancelSpeedAnimator();
        float target = clamp(value);
        animator = ValueAnimator.ofFloat(speed, target);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(frame -> applyAnimatedValue(Gauge.this, frame));
        animator.start();
    }

    public void cancelSpeedAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** The value as a fraction of the range (0..1). */
    public float getOffsetSpeed() {
        return maxSpeed > minSpeed ? (speed - minSpeed) / (maxSpeed - minSpeed) : 0f;
    }
}
