/*
 * Stand-in for AndroidPicker WheelView (not served on Maven Central): a plain vertical wheel.
 * It draws visibleItemCount rows of item text (TextProvider.provideText() or toString()), the
 * middle row in the selected color between two divider lines, scrolls with drag and fling, snaps
 * to a row, wraps around when cyclic, and reports the row it rests on to its
 * OnWheelChangedListener.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    private final List<Object> data = new ArrayList<>();
    private int currentPosition;
    private int visibleItemCount = 5;
    private boolean cyclicEnabled;
    private OnWheelChangedListener onWheelChangedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = 0xFF888888;
    private int selectedTextColor = 0xFF222222;
    private int itemHeight;

    /** Scroll position in px: row i is centered when offset == i * itemHeight. */
    private int offset;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragged;
    private int scrollState = SCROLL_STATE_IDLE;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(16));
        linePaint.setColor(0x22000000);
        linePaint.setStrokeWidth(Math.max(1f, dp(0.5f)));
        itemHeight = (int) (textPaint.getFontSpacing() * 2.2f);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ public API

    public void setData(List<?> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        scroller.forceFinished(true);
        currentPosition = clampPosition(currentPosition);
        offset = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public void setDefaultPosition(int position) {
        scroller.forceFinished(true);
        currentPosition = clampPosition(position);
        offset = currentPosition * itemHeight;
        invalidate();
    }

    public void setCyclicEnabled(boolean cyclicEnabled) {
        this.cyclicEnabled = cyclicEnabled;
        invalidate();
    }

    public void setVisibleItemCount(int visibleItemCount) {
        // Odd, so there is a middle row.
        this.visibleItemCount = Math.max(1, visibleItemCount % 2 == 0 ? visibleItemCount + 1 : visibleItemCount);
        requestLayout();
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return currentPosition >= 0 && currentPosition < data.size() ? (T) data.get(currentPosition) : null;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.onWheelChangedListener = listener;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        invalidate();
    }

    /** The text shown for {@code item}. */
    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof TextProvider) {
            return ((TextProvider) item).provideText();
        }
        return item.toString();
    }

    // ------------------------------------------------------------------ internals

    private int clampPosition(int position) {
        int n = data.size();
        if (n == 0) {
            return 0;
        }
        return Math.max(0, Math.min(position, n - 1));
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private int wrap(int index) {
        int n = data.size();
        return ((index % n) + n) % n;
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (onWheelChangedListener != null) {
                onWheelChangedListener.onWheelScrollStateChanged(this, state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = dp(60);
        for (Object o : data) {
            widest = Math.max(widest, textPaint.measureText(formatItem(o)));
        }
        int w = resolveSize((int) (widest + dp(24)) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = data.size();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(getPaddingLeft(), cy - itemHeight / 2f, getWidth() - getPaddingRight(), cy - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), cy + itemHeight / 2f, getWidth() - getPaddingRight(), cy + itemHeight / 2f, linePaint);
        if (n == 0 || itemHeight <= 0) {
            return;
        }
        int center = Math.round(offset / (float) itemHeight);
        int half = visibleItemCount / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int i = center - half; i <= center + half; i++) {
            int index;
            if (cyclicEnabled) {
                index = wrap(i);
            } else if (i < 0 || i >= n) {
                continue;
            } else {
                index = i;
            }
            float y = cy + (i * itemHeight - offset);
            float distance = Math.abs(y - cy) / (itemHeight * (half + 0.5f));
            boolean selected = Math.abs(y - cy) < itemHeight / 2f;
            textPaint.setColor(selected ? selectedTextColor : textColor);
            textPaint.setAlpha((int) (255 * Math.max(0.25f, 1f - distance)));
            canvas.drawText(formatItem(data.get(index)), cx, y + baselineShift, textPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                lastY = downY = ev.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                if (!dragged && Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragged) {
                    scrollBy((int) (lastY - y));
                    lastY = y;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int vy = (int) velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFling) {
                        int min = cyclicEnabled ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclicEnabled ? Integer.MAX_VALUE / 2 : maxOffset();
                        scroller.fling(0, offset, 0, -vy, 0, 0, min, max);
                        setScrollState(SCROLL_STATE_SCROLLING);
                        postInvalidateOnAnimation();
                    } else {
                        snap();
                    }
                } else {
                    // A tap on a row above or below the middle scrolls that row into the middle.
                    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((ev.getY() - cy) / itemHeight);
                    smoothScrollTo(Math.round(offset / (float) itemHeight) + rows);
                    performClick();
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snap();
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void scrollBy(int dy) {
        int next = offset + dy;
        if (!cyclicEnabled) {
            next = Math.max(0, Math.min(next, maxOffset()));
        }
        offset = next;
        if (onWheelChangedListener != null) {
            int center = Math.round(offset / (float) itemHeight);
            onWheelChangedListener.onWheelScrolled(this, offset - center * itemHeight);
        }
        invalidate();
    }

    private void smoothScrollTo(int row) {
        if (!cyclicEnabled) {
            row = clampPosition(row);
        }
        int target = row * itemHeight;
        if (target == offset) {
            settle();
            return;
        }
        scroller.startScroll(0, offset, 0, target - offset, 200);
        setScrollState(SCROLL_STATE_SCROLLING);
        postInvalidateOnAnimation();
    }

    private void snap() {
        smoothScrollTo(Math.round(offset / (float) itemHeight));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollBy(scroller.getCurrY() - offset);
            if (scroller.isFinished()) {
                if (offset % itemHeight != 0) {
                    snap();
                } else {
                    settle();
                }
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /** The wheel rests on a row: normalize a cyclic offset and report the row. */
    private void settle() {
        int n = data.size();
        if (n == 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        int row = Math.round(offset / (float) itemHeight);
        int index = cyclicEnabled ? wrap(row) : clampPosition(row);
        if (cyclicEnabled && row != index && onWheelChangedListener != null) {
            onWheelChangedListener.onWheelLoopFinished(this);
        }
        offset = index * itemHeight;
        setScrollState(SCROLL_STATE_IDLE);
        invalidate();
        currentPosition = index;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelSelected(this, index);
        }
    }
}
