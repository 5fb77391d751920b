/*
 * Draws a cup image stretched to the padded area and fills it from the bottom with a colored level
 * proportional to progress within minValue..maxValue, clipped to the cup image's opaque pixels.
 * The range and progress come from XML attributes, setters or restored state. The constructor, the
 * range setters and state restore each run ensureValidRange before clamping progress, so maxValue
 * stays above minValue and the fill fraction stays within 0..1. Range, progress and color survive
 * recreation through SavedState.
 */
package com.norvetix.framework.weights;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.zalberex.norvetix.R;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;


import attrs.AttrIds;
import kotlin.ranges.RangesKt;

public final class WaterCupProgressView extends View {
    /**
     * The defaults of 0, 1000 and 500 match the fallbacks the constructor uses when attributes are
     * absent.
     */
    public int minValue;
    public int maxValue = 1000;
    public int progress = 500;
    public int progressColor;

    public final Paint bitmapPaint;
    public final Paint waterPaint;
    /**
     * A DST_IN paint: drawing the cup bitmap with it keeps what the layer already holds only where
     * the bitmap is opaque.
     */
    public final Paint maskPaint;
    public final RectF cupRect;
    public final Bitmap cupBitmap;

    public static final int DEFAULT_PROGRESS_COLOR = Color.rgb(132, 204, 22);

    public WaterCupProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // Flag 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, which smooths the bitmap when it
        // is scaled to cupRect.
        this.bitmapPaint = new Paint(3);
        this.waterPaint = new Paint(1);
        this.maskPaint = new Paint(3);
        this.progressColor = DEFAULT_PROGRESS_COLOR;

        // Decoded once and kept for the view's life; both the visible cup and the water mask draw
        // from it.
        Bitmap decodedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_water_cup);
        Intrinsics.checkNotNullExpressionValue(decodedBitmap, "decodeResource(resources, R.mipmap.ic_water_cup)");
        this.cupBitmap = decodedBitmap;

        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.cupRect = new RectF();

        // Indices 0 to 3 of styleAttrs are read as max, min, progress and color; recycle must come
        // after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AttrIds.styleAttrs, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026,\n            0\n        )");
        this.minValue = typedArray.getInt(1, 0);
        this.maxValue = typedArray.getInt(0, 1000);
        this.progress = typedArray.getInt(2, 500);
        this.progressColor = typedArray.getColor(3, DEFAULT_PROGRESS_COLOR);
        typedArray.recycle();

        // The range is fixed before clamping, so attributes of min 0 and max 0 with progress 500
        // become max 1 and progress 1.
        ensureValidRange();
        this.progress = RangesKt.coerceIn(this.progress, this.minValue, this.maxValue);
    }

    public final int getMaxValue() {
        return this.maxValue;
    }

    public final int getMinValue() {
        return this.minValue;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getProgressColor() {
        return this.progressColor;
    }

    // Keeps maxValue strictly above minValue without overflowing.
    public final void ensureValidRange() {
        // Lowering a minValue of Integer.MAX_VALUE by one leaves room for min + 1. Examples: min 5
        // with max 3 gives max 6; min MAX_VALUE becomes MAX_VALUE - 1 with max MAX_VALUE.
        while (this.minValue == Integer.MAX_VALUE) {
            this.minValue = Integer.MAX_VALUE - 1;
        }
        int max = this.maxValue;
        int min = this.minValue;
        if (max <= min) {
            this.maxValue = min + 1;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Skips drawing when the padding leaves no content area.
        if (getWidth() <= getPaddingLeft() + getPaddingRight() || getHeight() <= getPaddingTop() + getPaddingBottom()) {
            return;
        }
        this.cupRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A null source rect stretches the whole bitmap to cupRect, so the image's aspect ratio
        // follows the view's.
        canvas.drawBitmap(this.cupBitmap, (Rect) null, this.cupRect, this.bitmapPaint);
        // Fraction of the range: with min 0, max 1000 and progress 500 it is 0.5, so the water
        // fills the lower half of cupRect; when progress equals minValue, only the empty cup is
        // drawn.
        float progressOffset = (this.progress - this.minValue) * 1.0f;
        float progressRange = this.maxValue - this.minValue;
        float progressFraction = progressOffset / progressRange;
        if (progressFraction <= 0.0f) {
            return;
        }
        float progressHeightRatio = this.cupRect.height() * progressFraction;
        float waterTop = this.cupRect.bottom - progressHeightRatio;
        // The water rectangle is masked by the cup bitmap's alpha (DST_IN) inside its own layer.
        int saveCount = canvas.saveLayer(this.cupRect, null);
        this.waterPaint.setColor(this.progressColor);
        canvas.drawRect(this.cupRect.left, waterTop, this.cupRect.right, this.cupRect.bottom, this.waterPaint);
        canvas.drawBitmap(this.cupBitmap, (Rect) null, this.cupRect, this.maskPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 151 by 302 dp of content plus padding, used unless the parent's spec
        // forces another size.
        int defaultWidth = MathKt.roundToInt(151.0f * getResources().getDisplayMetrics().density) + getPaddingLeft() + getPaddingRight();
        int defaultHeight = MathKt.roundToInt(302.0f * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        int width = View.resolveSize(defaultWidth, widthMeasureSpec);
        int height = View.resolveSize(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * State from another class goes straight to the superclass; this view's own state is
     * revalidated the same way as in the constructor before redrawing.
     */
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.minValue = savedState.minValue;
        this.maxValue = savedState.maxValue;
        this.progressColor = savedState.progressColor;
        ensureValidRange();
        this.progress = RangesKt.coerceIn(savedState.progress, this.minValue, this.maxValue);
        invalidate();
    }

    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.minValue = this.minValue;
        savedState.maxValue = this.maxValue;
        savedState.progress = this.progress;
        savedState.progressColor = this.progressColor;
        return savedState;
    }

    /**
     * Re-clamps progress into the new range through setProgress; for example, lowering max to 300
     * with progress 500 sets progress to 300 and redraws.
     */
    public final void setMaxValue(int value) {
        this.maxValue = value;
        ensureValidRange();
        setProgress(this.progress);
    }

    /**
     * Raising min to or above max moves max to min + 1 before progress is re-clamped.
     */
    public final void setMinValue(int value) {
        this.minValue = value;
        ensureValidRange();
        setProgress(this.progress);
    }

    /**
     * Clamps to the current range and redraws only when the stored value changes.
     */
    public final void setProgress(int value) {
        int clamped = RangesKt.coerceIn(value, this.minValue, this.maxValue);
        if (this.progress == clamped) {
            return;
        }
        this.progress = clamped;
        invalidate();
    }

    public final void setProgressColor(int color) {
        if (this.progressColor == color) {
            return;
        }
        this.progressColor = color;
        invalidate();
    }

    /**
     * Carries range, progress and color through the saved-state bundle; the field defaults only
     * show when it is built from a super state and not yet filled in.
     */
    public static final class SavedState extends View.BaseSavedState {
        public int minValue;
        public int maxValue = 1000;
        public int progress = 500;
        public int progressColor = WaterCupProgressView.DEFAULT_PROGRESS_COLOR;
        public static final SavedStateCreator CREATOR = new SavedStateCreator();

        public static final class SavedStateCreator implements Parcelable.Creator<SavedState> {
            public SavedState createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SavedState(parcel);
            }

            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the four ints in the same order writeToParcel writes them; changing one order
         * without the other would shuffle the values.
         */
        public SavedState(Parcel parcel) {
            super(parcel);
            this.minValue = parcel.readInt();
            this.maxValue = parcel.readInt();
            this.progress = parcel.readInt();
            this.progressColor = parcel.readInt();
        }

        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            super.writeToParcel(parcel, i);
            parcel.writeInt(this.minValue);
            parcel.writeInt(this.maxValue);
            parcel.writeInt(this.progress);
            parcel.writeInt(this.progressColor);
        }
    }
}
