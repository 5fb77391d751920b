/*
 * Draws a horizontal selector with at least two labelled segments: a rounded track line, a dot at
 * each unselected segment's center, a rounded thumb over the selected one, and each label centered
 * below. getSegmentLayout splits the padded width into equal segments separated by itemSpacing.
 * onDraw and the tap handling in onTouchEvent both use that same geometry, so a tap resolves to
 * the segment drawn under it. The selection lives in selectedIndex; setItems and selectIndex clamp
 * it into the label range, and only selectIndex can report a change through the listener set with
 * setOnSelectedChangedListener.
 */
package com.norvetix.framework.weights;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.Unit;

import com.zalberex.norvetix.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;


import kotlin.ranges.RangesKt;
import androidx.core.content.ContextCompat;

public final class SegmentSelectorView extends View {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_HEIGHT_DP = 96;

    /**
     * Three default labels let the view draw before setItems is called; drawing and touch handling
     * both skip lists shorter than two.
     */
    public List<String> labels = CollectionsKt.arrayListOf(new String[]{"低", "中", "高"});
    /**
     * Index into labels, starting at 0; setItems and selectIndex keep it within 0..lastIndex.
     */
    public int selectedIndex;
    public final Paint trackPaint;
    public final Paint selectedPaint;
    public final Paint dotPaint;
    public final Paint textPaint;

    public final float thumbWidth;
    public final float thumbHeight;
    public final float thumbRadius;
    public final float dotRadius;
    public final float itemSpacing;
    public final float trackCenterY;
    public final float labelGap;
    public final int touchSlop;

    /**
     * Position of the last ACTION_DOWN, used by the move branch to measure how far the finger has
     * travelled.
     */
    public float downX;
    public float downY;
    /**
     * Set once a move exceeds the touch slop; while it is set, the following ACTION_UP selects
     * nothing.
     */
    public boolean dragging;
    /**
     * Receives the new index and its label; it is invoked only from selectIndex with notify true,
     * so setItems never triggers it.
     */
    public Function2<? super Integer, ? super String, Unit> selectedChangedListener;
    public final void setOnSelectedChangedListener(Function2<? super Integer, ? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.selectedChangedListener = listener;
    }

    public SegmentSelectorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // Flag 1 is ANTI_ALIAS_FLAG; the track's 6 dp stroke width also sets how far
        // getSegmentLayout insets the track ends.
        this.trackPaint = new Paint(1);
        this.trackPaint.setColor(ContextCompat.getColor(context, R.color.bg_white));
        this.trackPaint.setStrokeWidth(dpToPx(6));
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);

        this.selectedPaint = new Paint(1);
        this.selectedPaint.setColor(ContextCompat.getColor(context, R.color.black));

        this.dotPaint = new Paint(1);
        this.dotPaint.setColor(Color.parseColor("#BDBDBD"));

        this.textPaint = new Paint(1);
        this.textPaint.setColor(ContextCompat.getColor(context, R.color.color_73000000));
        // Uses scaledDensity so the 12 sp label size follows the user's font scale, unlike the dp
        // sizes below.
        this.textPaint.setTextSize(12.0f * getResources().getDisplayMetrics().scaledDensity);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.thumbWidth = dpToPx(32);
        this.thumbHeight = dpToPx(24);
        this.thumbRadius = dpToPx(12);
        this.dotRadius = dpToPx(2);
        this.itemSpacing = dpToPx(24);
        // Vertical center of the track, dots and thumb, measured from the view's top rather than
        // centered in the measured height.
        this.trackCenterY = dpToPx(24);
        this.labelGap = dpToPx(12);
        // Squared later and compared with the squared move distance, so no square root is needed.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Multiplies by the display density; at density 2, dpToPx(24) is 48.
     */
    public final float dpToPx(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Replaces the labels and clamps index into the new list; a list with fewer than two entries
     * is ignored, leaving the old labels and selection in place. For example, index 5 with three
     * labels selects 2.
     */
    public final void setItems(int index, List<String> list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        if (list.size() < 2) {
            return;
        }
        this.labels = list;
        this.selectedIndex = RangesKt.coerceIn(index, 0, CollectionsKt.getLastIndex(list));
        invalidate();
    }

    /**
     * Clamping first means out-of-range values pick the first or last segment; an unchanged result
     * returns early without notifying or redrawing.
     */
    public final void selectIndex(int index, boolean notify) {
        int clamped = RangesKt.coerceIn(index, 0, CollectionsKt.getLastIndex(this.labels));
        if (this.selectedIndex == clamped) {
            return;
        }
        this.selectedIndex = clamped;
        if (notify && this.selectedChangedListener != null) {
            this.selectedChangedListener.invoke(clamped, this.labels.get(this.selectedIndex));
        }
        invalidate();
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Relies on selectedIndex already being within the range of labels.
     */
    public final String getSelectedText() {
        return this.labels.get(this.selectedIndex);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (this.labels.size() < 2) {
            return;
        }
        SegmentLayout layout = getSegmentLayout();
        if (layout == null) {
            return;
        }
        canvas.drawLine(layout.trackStartX, this.trackCenterY, layout.trackEndX, this.trackCenterY, this.trackPaint);
        // Center of the selected segment: with contentStartX 0, segmentWidth 104 and spacing 24
        // px, index 1 gives 1 * 128 + 52 = 180.
        float thumbCenterX = layout.contentStartX + (this.selectedIndex * (layout.segmentWidth + this.itemSpacing)) + (layout.segmentWidth / 2.0f);
        // The thumb has a fixed 32 by 24 dp size centered on the segment center and the track
        // line, independent of segmentWidth.
        RectF thumbRect = new RectF(thumbCenterX - (this.thumbWidth / 2.0f), this.trackCenterY - (this.thumbHeight / 2.0f), (this.thumbWidth / 2.0f) + thumbCenterX, this.trackCenterY + (this.thumbHeight / 2.0f));
        canvas.drawRoundRect(thumbRect, this.thumbRadius, this.thumbRadius, this.selectedPaint);
        int index = 0;
        for (Object obj : this.labels) {
            int i = index + 1;
            // Overflow guard of Kotlin's indexed loop; index only turns negative after wrapping
            // past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String label = (String) obj;
            float centerX = layout.contentStartX + (index * (layout.segmentWidth + this.itemSpacing)) + (layout.segmentWidth / 2.0f);
            // The selected segment is covered by the thumb, so it gets no dot.
            if (!(index == this.selectedIndex)) {
                canvas.drawCircle(centerX, this.trackCenterY, this.dotRadius, this.dotPaint);
            }
            // Every label shares one baseline, so all labels sit on a single row below the track.
            canvas.drawText(label, centerX, getTextBaselineY(), this.textPaint);
            index = i;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 96 dp unless the parent's spec is EXACTLY or a smaller AT_MOST; width
        // always takes the spec size, so the parent decides it.
        int defaultHeight = (int) dpToPx(DEFAULT_HEIGHT_DP);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = View.resolveSize(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Returning false for too few labels or a disabled view leaves ACTION_DOWN unconsumed, so
        // no later events of that gesture arrive.
        if (this.labels.size() < 2 || !isEnabled()) {
            return false;
        }
        switch (motionEvent.getAction()) {
            // ACTION_DOWN records the start point and resets dragging; returning true is what
            // makes the view receive the rest of the gesture.
            case 0:
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                this.dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            // ACTION_UP ends a gesture that became a drag without changing the selection;
            // otherwise the tap position is resolved against the segment layout.
            case 1:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (this.dragging) {
                    this.dragging = false;
                    return true;
                }
                SegmentLayout layout = getSegmentLayout();
                if (layout == null) {
                    return false;
                }
                // If no segment contains touchX, the fallback rounds the distance from the first
                // segment center in steps of segmentWidth + spacing: with contentStartX 0, width
                // 104 and spacing 24, x 120 gives round(68 / 128) = 1, and x 400 gives 3, which
                // selectIndex clamps to 2.
                float touchX = motionEvent.getX();
                // Hit test against each segment's span from its start to start + segmentWidth,
                // with both ends included.
                for (int itemIndex : CollectionsKt.getIndices(this.labels)) {
                    float contentStartX = layout.contentStartX + (itemIndex * (layout.segmentWidth + this.itemSpacing));
                    if (contentStartX <= touchX && touchX <= contentStartX + layout.segmentWidth) {
                        selectIndex(itemIndex, true);
                        // Reports the click to click listeners and accessibility after the
                        // selection has already changed.
                        super.performClick();
                        return true;
                    }
                }
                // A tap between or beside the segments snaps to the nearest one.
                selectIndex(Math.round((touchX - layout.contentStartX - (layout.segmentWidth / 2.0f)) / (layout.segmentWidth + this.itemSpacing)), true);
                super.performClick();
                return true;
            // ACTION_MOVE only flags a drag once the distance from the down point exceeds the
            // touch slop; the selection does not follow the finger.
            case 2:
                float dx = motionEvent.getX() - this.downX;
                float dy = motionEvent.getY() - this.downY;
                if (!this.dragging && ((dx * dx) + (dy * dy)) > this.touchSlop * this.touchSlop) {
                    this.dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            // ACTION_CANCEL clears the drag flag so the next gesture starts fresh; nothing is
            // selected.
            case 3:
                this.dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * Pixel geometry for one layout pass: segment 0 starts at contentStartX, segments are
     * segmentWidth wide with itemSpacing between them, and the track runs from trackStartX to
     * trackEndX.
     */
    public static final class SegmentLayout {
        public final float contentStartX;
        public final float segmentWidth;
        public final float trackStartX;
        public final float trackEndX;

        public SegmentLayout(float contentStartX, float segmentWidth, float trackStartX, float trackEndX) {
            this.contentStartX = contentStartX;
            this.segmentWidth = segmentWidth;
            this.trackStartX = trackStartX;
            this.trackEndX = trackEndX;
        }

        /**
         * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, consistent with
         * Float.hashCode below.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SegmentLayout)) return false;
            SegmentLayout that = (SegmentLayout) other;
            return Float.compare(this.contentStartX, that.contentStartX) == 0
                && Float.compare(this.segmentWidth, that.segmentWidth) == 0
                && Float.compare(this.trackStartX, that.trackStartX) == 0
                && Float.compare(this.trackEndX, that.trackEndX) == 0;
        }

        public int hashCode() {
            return ((Float.hashCode(this.contentStartX) * 31
                + Float.hashCode(this.segmentWidth)) * 31
                + Float.hashCode(this.trackStartX)) * 31
                + Float.hashCode(this.trackEndX);
        }

        public String toString() {
            return "SegmentLayout(contentStartX=" + this.contentStartX + ", segmentWidth=" + this.segmentWidth + ", trackStartX=" + this.trackStartX + ", trackEndX=" + this.trackEndX + ")";
        }
    }

    /**
     * Returns null when the padded width is zero or less, or when the gaps between labels use it
     * all up; callers then skip drawing and tap handling. For example, width 360 with three labels
     * and spacing 24 gives (360 - 48) / 3 = 104 per segment.
     */
    private SegmentLayout getSegmentLayout() {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float width = right - left;
        if (width <= 0.0f) {
            return null;
        }
        float segmentWidth = (width - (itemSpacing * (labels.size() - 1))) / labels.size();
        if (segmentWidth < 0.0f) {
            segmentWidth = 0.0f;
        }
        if (segmentWidth <= 0.0f) {
            return null;
        }
        // The track is inset by half the stroke so its round caps stay inside the content area.
        return new SegmentSelectorView.SegmentLayout(left, segmentWidth, left + (trackPaint.getStrokeWidth() / 2.0f), right - (trackPaint.getStrokeWidth() / 2.0f));
    }

    /**
     * ascent is negative, so subtracting it puts the top of the text labelGap below the track
     * center.
     */
    private float getTextBaselineY() {
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        return this.trackCenterY + this.labelGap - fontMetrics.ascent;
    }
}
