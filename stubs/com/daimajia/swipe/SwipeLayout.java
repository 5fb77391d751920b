/*
 * Stand-in for AndroidSwipeLayout (not served on Maven Central): a FrameLayout whose last child
 * is the surface and whose drag views (registered with addDrag, one per edge) sit hidden beside
 * or under it. A horizontal (or vertical, for Top/Bottom) drag on the surface uncovers the drag
 * view of that edge; on release it opens fully or closes depending on how far it got.
 * ShowMode.PullOut moves the drag view in with the surface, LayDown keeps it in place under the
 * surface. open()/close()/toggle() do the same in code; a tap on an open surface closes it.
 */
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left,
        Top,
        Right,
        Bottom
    }

    public enum ShowMode {
        LayDown,
        PullOut
    }

    public enum Status {
        Middle,
        Open,
        Close
    }

    private final Map<DragEdge, View> dragEdges = new EnumMap<>(DragEdge.class);
    private DragEdge currentDragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;

    /** Current distance the surface is moved, in px (sign follows the edge). */
    private float dragOffset;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ------------------------------------------------------------------ public API

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /** Registers {@code child} (a child of this layout) as the view uncovered from {@code dragEdge}. */
    public void addDrag(DragEdge dragEdge, View child) {
        if (child == null) {
            return;
        }
        dragEdges.put(dragEdge, child);
        if (child.getParent() == null) {
            addView(child, 0);
        }
        currentDragEdge = dragEdge;
        requestLayout();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public DragEdge getDragEdge() {
        return currentDragEdge;
    }

    public Status getOpenStatus() {
        float max = maxOffset();
        if (dragOffset == 0f || max == 0f) {
            return Status.Close;
        }
        return Math.abs(dragOffset) >= max ? Status.Open : Status.Middle;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        moveTo(sign() * maxOffset(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveTo(0f, smooth);
    }

    public void toggle() {
        if (getOpenStatus() == Status.Open) {
            close();
        } else {
            open();
        }
    }

    // ------------------------------------------------------------------ internals

    private View currentDragView() {
        return dragEdges.get(currentDragEdge);
    }

    private boolean horizontal() {
        return currentDragEdge == DragEdge.Left || currentDragEdge == DragEdge.Right;
    }

    /** Right/Bottom drags move the surface towards negative x/y. */
    private float sign() {
        return currentDragEdge == DragEdge.Right || currentDragEdge == DragEdge.Bottom ? -1f : 1f;
    }

    private float maxOffset() {
        View v = currentDragView();
        if (v == null) {
            return 0f;
        }
        return horizontal() ? v.getWidth() : v.getHeight();
    }

    private void moveTo(float target, boolean smooth) {
        if (animator != null) {
            animator.cancel();
        }
        if (!smooth) {
            applyOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(dragOffset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> applyOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void applyOffset(float offset) {
        dragOffset = offset;
        View surface = getSurfaceView();
        View drag = currentDragView();
        if (surface != null) {
            if (horizontal()) {
                surface.setTranslationX(offset);
            } else {
                surface.setTranslationY(offset);
            }
        }
        if (drag != null && drag != surface) {
            float t = showMode == ShowMode.PullOut ? offset : 0f;
            if (horizontal()) {
                drag.setTranslationX(t);
            } else {
                drag.setTranslationY(t);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = right - left;
        int h = bottom - top;
        View surface = getSurfaceView();
        for (Map.Entry<DragEdge, View> e : dragEdges.entrySet()) {
            View v = e.getValue();
            if (v == surface || v.getParent() != this) {
                continue;
            }
            int vw = v.getMeasuredWidth();
            int vh = v.getMeasuredHeight();
            boolean pullOut = showMode == ShowMode.PullOut;
            switch (e.getKey()) {
                case Right:
                    v.layout(pullOut ? w : w - vw, 0, pullOut ? w + vw : w, h);
                    break;
                case Left:
                    v.layout(pullOut ? -vw : 0, 0, pullOut ? 0 : vw, h);
                    break;
                case Bottom:
                    v.layout(0, pullOut ? h : h - vh, w, pullOut ? h + vh : h);
                    break;
                case Top:
                default:
                    v.layout(0, pullOut ? -vh : 0, w, pullOut ? 0 : vh);
                    break;
            }
            // Only the current edge's view may show.
            v.setVisibility(e.getKey() == currentDragEdge ? VISIBLE : INVISIBLE);
        }
        applyOffset(dragOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || currentDragView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = dragOffset;
                dragging = false;
                if (animator != null) {
                    animator.cancel();
                }
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                float main = horizontal() ? dx : dy;
                float cross = horizontal() ? dy : dx;
                if (Math.abs(main) > touchSlop && Math.abs(main) > Math.abs(cross)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
                // A tap on the surface of an open layout closes it instead of clicking.
                if (getOpenStatus() != Status.Close && isOnSurface(ev)) {
                    close();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private boolean isOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        if (surface == null) {
            return false;
        }
        float x = ev.getX() - surface.getTranslationX();
        float y = ev.getY() - surface.getTranslationY();
        return x >= surface.getLeft() && x < surface.getRight() && y >= surface.getTop() && y < surface.getBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || currentDragView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = dragOffset;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float main = horizontal() ? ev.getX() - downX : ev.getY() - downY;
                if (!dragging && Math.abs(main) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    float max = maxOffset();
                    float next = startOffset + main;
                    // Clamp between closed (0) and fully open (sign * max).
                    next = sign() < 0 ? Math.max(-max, Math.min(0f, next)) : Math.min(max, Math.max(0f, next));
                    applyOffset(next);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (Math.abs(dragOffset) > maxOffset() / 2f) {
                        open();
                    } else {
                        close();
                    }
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
