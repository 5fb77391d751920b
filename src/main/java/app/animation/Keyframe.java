/*
 * Describes one segment of an animated value: its start and end values, the frame where it starts
 * and optionally ends, and either one interpolator or separate x and y ones. getStartProgress and
 * getEndProgress turn the frame range into fractions of the composition's (m - l) span. Each is
 * computed on its first call and cached in startProgress or endProgress, where Float.MIN_VALUE
 * means not yet computed. getEndProgress calls getStartProgress, so the start is always cached
 * first. Without a composition the segment covers 0 to 1, and with no interpolator at all isHold
 * reports true.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;


public class Keyframe<T> {
    public final LottieComposition composition;

    public final T startValue;
    public T endValue;
    public final float startFrame;

    public Float endFrame;
    public final Interpolator interpolator;

    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one, so a computed
     * progress equal to it would be recomputed on every call.
     */
    public float startProgress;
    public float endProgress;

    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;

    public int startValueInt = 784923401;

    public int endValueInt = 784923401;

    public PointF pathStartPoint;
    public PointF pathEndPoint;

    /**
     * The casts to T are unchecked because of erasure, so a value of the wrong type is only caught
     * where it is read as T; the x and y interpolators stay null here.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                    BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * With endFrame null, getEndProgress later returns 1.0 for this keyframe.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                    BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Example: with l = 0, m = 100, startFrame 20 and endFrame 50, the start is 0.2
                // and the end is 0.2 + 30 / 100 = 0.5; if m equals l the division gives infinity
                // or NaN.
                this.endProgress = getStartProgress()
                        + ((this.endFrame - this.startFrame) / (this.composition.m - this.composition.l));
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - composition.l)
                    / (composition.m - composition.l);
        }
        return this.startProgress;
    }

    /**
     * True only when all three interpolators are null, as the value-only constructors leave them.
     */
    public final boolean isHold() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + this.startValue +
                ", endValue=" + this.endValue +
                ", startFrame=" + this.startFrame +
                ", endFrame=" + this.endFrame +
                ", interpolator=" + this.interpolator +
                '}';
    }

    /**
     * A static value with no composition, so the progress getters return 0 and 1 without reading
     * the frames.
     */
    public Keyframe(T value) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(T startValue,
                    T endValue) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Used for point values: keeps the shared and the per-axis interpolators together, and casts
     * the points to T without a check.
     */
    public Keyframe(
            LottieComposition composition,
            PointF startPoint,
            PointF endPoint,
            Interpolator interpolator,
            Interpolator xInterpolator,
            Interpolator yInterpolator,
            float startFrame,
            Float endFrame
    ) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = composition;
        this.startValue = (T) startPoint;
        this.endValue = (T) endPoint;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
