/*
 * A horizontal ruler picker that lets the user choose an integer from a minimum to a maximum in
 * fixed steps, by dragging or tapping a scale that moves under a fixed centre indicator. Two
 * pieces of state drive it: stepIndex, the committed step from 0 to getTotalSteps(), and
 * scrollPosition, a fractional step index that onDraw places at the centre. A drag moves both, a
 * release or cancel animates scrollPosition onto stepIndex, and setValue or a state restore snaps
 * both at once. Values become steps through nearestStep and steps become values through
 * stepToValue, which maps the last step to maxValue.
 */
package com.norvetix.framework.weights;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.activity.NumberHelpers;


import attrs.AttrIds;

import com.zalberex.norvetix.R;


import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import androidx.core.content.ContextCompat;

public final class HorizontalRulerView extends View {
    /**
     * Receives the new value, not the step index. setStepIndex calls it on every step change, and
     * updateValue calls it only when notify is true.
     */
    public interface OnValueChangeListener {
        void onValueChange(HorizontalRulerView view, int value);
    }

    public final Drawable indicatorDrawable;

    /**
     * The running settle animation, if any. It is cancelled on a new animation, touch down,
     * updateValue and detach, so it cannot overwrite scrollPosition later.
     */
    public ValueAnimator animator;
    public int labelInterval;
    public OnValueChangeListener listener;
    public final Paint labelPaint;
    public int maxValue = 100;
    public final int minValue;
    public final Paint tickPaint;
    public float tickSpacing;
    public final int touchSlop;

    /**
     * The committed selection as a step index; every path that sets it clamps it to 0 through
     * getTotalSteps().
     */
    public int stepIndex;
    /**
     * A fractional step index drawn at the centre; it can differ from stepIndex while dragging or
     * animating.
     */
    public float scrollPosition;
    public int step;
    /**
     * Each move computes the position from the touch-down point and its start position rather than
     * from the previous move, so rounding does not build up.
     */
    public float touchDownX;
    public float touchStartPosition;
    public boolean isDragging;

    public HorizontalRulerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.step = 1;
        this.labelInterval = 10;
        this.tickSpacing = dpToPx(10.0f);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Paint paint = new Paint(1);
        paint.setColor(-16777216);
        paint.setStrokeWidth(dpToPx(1.0f));
        this.tickPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(-16777216);
        paint2.setTextAlign(Paint.Align.CENTER);
        // Scaled density makes the label size follow the user's font scale as well as the screen
        // density.
        paint2.setTextSize(getResources().getDisplayMetrics().scaledDensity * 16.0f);
        this.labelPaint = paint2;
        // Reads the holder's static field so the class is initialized before loading.
        this.indicatorDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_triangle_indicator);
        // Indices into AttrIds.sizeAttrs: 2 is the minimum, 1 the maximum, 3 the step, 0 the label
        // interval, 4 the tick spacing and 5 the initial value, each with a default.
        TypedArray array = context.obtainStyledAttributes(attributeSet, AttrIds.sizeAttrs, 0, 0);
        int min = array.getInt(2, 0);
        this.minValue = min;
        this.maxValue = array.getInt(1, 100);
        int stepAttr = array.getInt(3, 1);
        // Step, label interval and spacing are floored at 1, 1 and 2 dp, so later divisions and
        // modulos never see zero.
        if (stepAttr < 1) {
            stepAttr = 1;
        }
        this.step = stepAttr;
        int intervalAttr = array.getInt(0, 10);
        this.labelInterval = intervalAttr < 1 ? 1 : intervalAttr;
        float spacingAttr = array.getDimension(4, dpToPx(10.0f));
        float minSpacing = dpToPx(2.0f);
        this.tickSpacing = spacingAttr < minSpacing ? minSpacing : spacingAttr;
        int initialValue = array.getInt(5, min);
        array.recycle();
        if (this.maxValue <= min) {
            this.maxValue = min + stepAttr;
        }
        this.scrollPosition = this.stepIndex = nearestStep(initialValue);
        setClickable(true);
        setFocusable(true);
    }

    /**
     * Rounds up, so a range that is not a multiple of step ends with a shorter step. Example: min
     * 0, max 25 and step 10 give ceil(2.5) = 3 steps, for values 0, 10, 20 and 25.
     */
    private final int getTotalSteps() {
        int totalSteps = (int) Math.ceil((double) (this.maxValue - this.minValue) / this.step);
        return totalSteps < 1 ? 1 : totalSteps;
    }

    /**
     * Cancels any running animation, then glides scrollPosition to stepIndex over 120 ms,
     * redrawing each frame. If the two already match, it only redraws.
     */
    public final void animateToStep() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        float position = this.scrollPosition;
        int target = this.stepIndex;
        if (position == ((float) target)) {
            invalidate();
            return;
        }
        ValueAnimator newAnimator = ValueAnimator.ofFloat(position, (float) target);
        newAnimator.setDuration(120L);
        newAnimator.addUpdateListener(animation -> {
            this.scrollPosition = (Float) animation.getAnimatedValue();
            invalidate();
        });
        newAnimator.start();
        this.animator = newAnimator;
    }

    public final float dpToPx(float f) {
        return f * getResources().getDisplayMetrics().density;
    }

    /**
     * Clamps into range and rounds to a step, then tries the next index up because the short last
     * step may be closer. Example: min 0, max 25, step 10, value 23: 2.3 rounds to 2 (value 20, 3
     * away), but index 3 maps to 25, which is 2 away, so 3 is returned.
     */
    public final int nearestStep(int i) {
        int clamped = RangesKt.coerceIn(i, this.minValue, this.maxValue);
        int lower = RangesKt.coerceIn(MathKt.roundToInt((float) (clamped - this.minValue) / this.step), 0, getTotalSteps());
        if (lower == getTotalSteps()) {
            return lower;
        }
        int upper = lower + 1;
        int totalSteps = getTotalSteps();
        if (upper > totalSteps) {
            upper = totalSteps;
        }
        return Math.abs(stepToValue(upper) - clamped) < Math.abs(stepToValue(lower) - clamped) ? upper : lower;
    }

    /**
     * Snaps stepIndex and scrollPosition together with no animation, and cancels any animation in
     * progress so it cannot pull the ruler away again.
     */
    public final void updateValue(int value, boolean notify) {
        int nearestStep = nearestStep(value);
        // changed is computed before stepIndex is overwritten. The listener fires only when the
        // step changes and notify is true.
        boolean changed = nearestStep != this.stepIndex;
        this.stepIndex = nearestStep;
        this.scrollPosition = (float) nearestStep;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        invalidate();
        if (changed && notify) {
            OnValueChangeListener onValueChangeListener = this.listener;
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, getValue());
            }
        }
    }

    /**
     * Changes only the committed index and notifies on every real change. It neither moves
     * scrollPosition nor redraws, so touch callers do both themselves.
     */
    public final void setStepIndex(int i) {
        int clamped = RangesKt.coerceIn(i, 0, getTotalSteps());
        if (clamped == this.stepIndex) {
            return;
        }
        this.stepIndex = clamped;
        OnValueChangeListener onValueChangeListener = this.listener;
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, getValue());
        }
    }

    /**
     * The last index returns maxValue rather than min + index * step, which in the 0 to 25 by 10
     * example would give 30.
     */
    public final int stepToValue(int i) {
        int clamped = RangesKt.coerceIn(i, 0, getTotalSteps());
        if (clamped == getTotalSteps()) {
            return this.maxValue;
        }
        return (clamped * this.step) + this.minValue;
    }

    public final int getMaxValue() {
        return this.maxValue;
    }

    public final int getMinValue() {
        return this.minValue;
    }

    public final int getStep() {
        return this.step;
    }

    public final int getValue() {
        return stepToValue(this.stepIndex);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops the animator so its update listener no longer changes a detached view.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing when padding leaves no content width.
        if (getWidth() > getPaddingRight() + getPaddingLeft() && getTotalSteps() >= 1) {
            float left = (float) getPaddingLeft();
            float right = (float) (getWidth() - getPaddingRight());
            float centerX = (left + right) / 2.0f;
            Drawable drawable = this.indicatorDrawable;
            if (drawable != null) {
                // The indicator is 14 by 13 dp, centred horizontally at the top padding. Ticks
                // start 24 dp down, below it.
                int indicatorWidth = MathKt.roundToInt(dpToPx(14.0f));
                int indicatorHeight = MathKt.roundToInt(dpToPx(13.0f));
                int indicatorLeft = MathKt.roundToInt(centerX - indicatorWidth / 2.0f);
                int paddingTop = getPaddingTop();
                drawable.setBounds(indicatorLeft, paddingTop, indicatorWidth + indicatorLeft, indicatorHeight + paddingTop);
                drawable.draw(canvas);
            }
            float tickTop = dpToPx(24.0f) + (float) getPaddingTop();
            float bottom = (float) (getHeight() - getPaddingBottom());
            Paint paint = this.labelPaint;
            // The label baseline sits one descent above the bottom padding, so descenders stay
            // inside the view.
            float textBaseline = bottom - paint.getFontMetrics().descent;
            float spacing = this.tickSpacing;
            // Number of steps visible on each side of the center.
            float halfVisibleSteps = (right - left) / 2.0f / spacing;
            // Example: 308 dp of content at 10 dp spacing gives 15.4 steps per side. At
            // scrollPosition 20 the loop covers indices 4 to 36, clamped to the real step range.
            int first = (int) (float) Math.floor(this.scrollPosition - halfVisibleSteps);
            if (first < 0) {
                first = 0;
            }
            int last = (int) (float) Math.ceil(this.scrollPosition + halfVisibleSteps);
            // totalSteps is reused here as the last index to draw, the smaller of last and the
            // real count.
            int totalSteps = getTotalSteps();
            if (last <= totalSteps) {
                totalSteps = last;
            }
            Paint linePaint = this.tickPaint;
            if (first <= totalSteps) {
                while (true) {
                    float x = NumberHelpers.mapLinear(first, this.scrollPosition, spacing, centerX);
                    float fadeWidth = dpToPx(32.0f);
                    // Ticks fade out near the left and right edges.
                    float fade = Math.min(RangesKt.coerceAtMost((x - left) / fadeWidth, 1.0f), RangesKt.coerceAtMost((right - x) / fadeWidth, 1.0f));
                    // Fade runs from 0 to 1 over 32 dp from each content edge and goes negative
                    // outside, where ticks are skipped. Example: a major tick 16 dp from the left
                    // edge gets fade 0.5 and tick alpha round(115 * 0.5) = 58.
                    if (!(fade <= 0.0f)) {
                        int interval = this.labelInterval;
                        // Kinds go by step index, not value. With interval 10, indices 0, 10, 20
                        // and the final step are major (28 dp, labelled), 5 and 15 are medium (20
                        // dp), and the rest are minor (12 dp).
                        boolean major = first % interval == 0 || first == getTotalSteps();
                        boolean medium = !major && interval > 1 && first % Math.max(interval / 2, 1) == 0;
                        float length = major ? dpToPx(28.0f) : medium ? dpToPx(20.0f) : dpToPx(12.0f);
                        linePaint.setAlpha(MathKt.roundToInt((major ? 115 : 70) * fade));
                        canvas.drawLine(x, tickTop, x, tickTop + length, linePaint);
                        if (major) {
                            paint.setAlpha(MathKt.roundToInt(166 * fade));
                            // The label shows the step's value, so the final tick reads maxValue
                            // even when it is a short step.
                            canvas.drawText(String.valueOf(stepToValue(first)), x, textBaseline, paint);
                        }
                    }
                    // The range is inclusive, so the last index is drawn before the loop exits.
                    if (first == totalSteps) {
                        break;
                    }
                    first++;
                }
            }
            // The paints are shared between frames, so the faded alpha of the last tick is reset.
            linePaint.setAlpha(255);
            paint.setAlpha(255);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 308 by 80 dp plus padding; resolveSize lets an exact or smaller parent limit
        // win.
        int width = MathKt.roundToInt(dpToPx(308.0f)) + getPaddingLeft() + getPaddingRight();
        int height = MathKt.roundToInt(dpToPx(80.0f)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // States this view did not create go straight to the superclass.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only the value is saved, so it is snapped back through nearestStep without notifying the
        // listener.
        updateValue(savedState.value, false);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.value = getValue();
        return savedState;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false while disabled leaves the event to other handlers.
        if (!isEnabled() || getTotalSteps() < 1) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // On ACTION_DOWN, stop any settle animation, record where the touch began, and stop
        // parents such as scroll containers from taking the gesture. Returning true asks for the
        // rest of it.
        if (actionMasked == 0) {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            this.touchDownX = motionEvent.getX();
            this.touchStartPosition = this.scrollPosition;
            this.isDragging = false;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        } else if (actionMasked == 1) {
            ViewParent parent2 = getParent();
            if (parent2 != null) {
                parent2.requestDisallowInterceptTouchEvent(false);
            }
            // Reaching ACTION_UP without passing the touch slop means the touch was a tap.
            if (!this.isDragging) {
                // A tap moves by the number of steps between the center and the touch point.
                float center = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2.0f;
                // Example: at 10 dp spacing, a tap 34 dp right of centre gives round(3.4) = 3
                // steps up. animateToStep then glides there; after a drag, it settles the
                // fractional position on the rounded step.
                int offset = MathKt.roundToInt((motionEvent.getX() - center) / this.tickSpacing);
                setStepIndex(this.stepIndex + offset);
            }
            animateToStep();
            super.performClick();
            return true;
        } else if (actionMasked != 2) {
            // Only ACTION_CANCEL is handled here; it releases the parent and settles without
            // counting a click. Other actions go to the superclass.
            if (actionMasked != 3) {
                return super.onTouchEvent(motionEvent);
            }
            ViewParent parent3 = getParent();
            if (parent3 != null) {
                parent3.requestDisallowInterceptTouchEvent(false);
            }
            animateToStep();
            return true;
        } else {
            float x = motionEvent.getX() - this.touchDownX;
            // On ACTION_MOVE, dragging starts once horizontal travel exceeds the touch slop, so
            // small jitter still counts as a tap.
            if (!this.isDragging && Math.abs(x) > this.touchSlop) {
                this.isDragging = true;
            }
            if (this.isDragging) {
                // Subtracting makes the scale follow the finger: dragging right 25 dp at 10 dp
                // spacing lowers the position by 2.5 steps. The listener fires each time the
                // rounded step changes.
                this.scrollPosition = RangesKt.coerceIn(this.touchStartPosition - (x / this.tickSpacing), 0.0f, (float) getTotalSteps());
                setStepIndex(MathKt.roundToInt(this.scrollPosition));
                invalidate();
            }
            return true;
        }
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    public final void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.listener = onValueChangeListener;
    }

    /**
     * Programmatic changes never call the listener.
     */
    public final void setValue(int i) {
        updateValue(i, false);
    }

    /**
     * Adds the selected value to the superclass state.
     */
    public static final class SavedState extends View.BaseSavedState {
        public static final SavedStateCreator CREATOR = new SavedStateCreator();
        public int value;

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        public SavedState(Parcel parcel) {
            super(parcel);
            // Reads in the same order that writeToParcel writes: superclass state first, then the
            // value.
            this.value = parcel.readInt();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeInt(this.value);
        }

        public static final class SavedStateCreator implements Parcelable.Creator<SavedState> {
            @Override
            public final SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public final SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        }
    }
}
