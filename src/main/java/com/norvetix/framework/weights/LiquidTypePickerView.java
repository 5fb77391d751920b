/*
 * A horizontally scrolling picker for a fixed list of nine liquid types, each shown as a colored
 * circle with a droplet icon and a label under a fixed selection ring at the center. The float
 * scrollPosition drives drawing, while selectedIndex holds the committed choice. Touch, arrow keys
 * and setSelectedIndex all move scrollPosition, either directly or through a short ValueAnimator,
 * and then commit through applySelection. applySelection updates the content description and
 * notifies the listener when asked to and the index really changed. SavedState keeps only the
 * selected index across recreation.
 */
package com.norvetix.framework.weights;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import attrs.AttrIds;


import com.zalberex.norvetix.R;


import java.util.List;


import kotlin.math.MathKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import androidx.core.content.ContextCompat;

public final class LiquidTypePickerView extends View {
    /**
     * Fallback selection, used when the layout attribute is absent; it is clamped to the list like
     * any other index.
     */
    private static final int DEFAULT_INDEX = 2;

    private final Drawable dropletIcon;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; onDraw changes the color for each item before every circle.
     */
    private final Paint circlePaint = new Paint(1);
    private ValueAnimator animator;
    private boolean isDragging;
    private OnLiquidTypeSelectedListener listener;

    private final Drawable selectIcon;
    /**
     * Committed choice, always kept within the item indices. Unlike scrollPosition, it changes
     * only through applySelection, the constructor and state restore.
     */
    private int selectedIndex;
    private float touchDownX;
    private final Paint textPaint;
    private VelocityTracker velocityTracker;
    /**
     * Field initializers run after the View super constructor, so getContext() is already usable
     * here; labels come from string resources, and the colors are fixed RGB values.
     */
    private final List<LiquidType> items = CollectionsKt.listOf(new LiquidType(getContext().getString(R.string.liquid_type_water), Color.rgb(59, 130, 246)), new LiquidType(getContext().getString(R.string.liquid_type_coffee), Color.rgb(245, 158, 11)), new LiquidType(getContext().getString(R.string.liquid_type_tea), Color.rgb(132, 204, 22)), new LiquidType(getContext().getString(R.string.liquid_type_milk_tea), Color.rgb(244, 63, 94)), new LiquidType(getContext().getString(R.string.liquid_type_sports_drink), Color.rgb(217, 70, 239)), new LiquidType(getContext().getString(R.string.liquid_type_juice), Color.rgb(236, 72, 153)), new LiquidType(getContext().getString(R.string.liquid_type_dairy), Color.rgb(140, 140, 140)), new LiquidType(getContext().getString(R.string.liquid_type_carbonated), Color.rgb(251, 191, 36)), new LiquidType(getContext().getString(R.string.liquid_type_health), Color.rgb(32, 184, 172)));
    /**
     * scrollPosition at ACTION_DOWN, the base that each drag offset is applied to.
     */
    private float dragStartOffset;
    private final int minFlingVelocity;
    /**
     * Fractional item index at the center of the view: 2.5 means halfway between items 2 and 3.
     * Drawing and touch math are all relative to it.
     */
    private float scrollPosition;
    /**
     * Minimum horizontal travel in px before a touch counts as a drag rather than a tap.
     */
    private final int touchSlop;

    /**
     * Immutable label/color pair; equals and hashCode compare both fields.
     */
    public static final class LiquidType {

        @NonNull
        public final String label;
        public final int color;

        public LiquidType(@NonNull String label, int color) {
            this.label = label;
            this.color = color;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LiquidType)) return false;
            LiquidType that = (LiquidType) other;
            if (!label.equals(that.label)) return false;
            return color == that.color;
        }

        @Override
        public int hashCode() {
            int result = label.hashCode();
            result = 31 * result + Integer.hashCode(color);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "LiquidType(label=" + label + ", color=" + color + ')';
        }
    }

    public interface OnLiquidTypeSelectedListener {
        void onLiquidTypeSelected(int index, @NonNull LiquidType item);
    }

    public LiquidTypePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // These assignments are overwritten below once the styled attribute has been read.
        selectedIndex = DEFAULT_INDEX;
        scrollPosition = DEFAULT_INDEX;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        Paint paint = new Paint(1);
        paint.setColor(-1509949440);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14.0f);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
        textPaint = paint;
        dropletIcon = ContextCompat.getDrawable(context, R.mipmap.ic_water_droplet);
        selectIcon = ContextCompat.getDrawable(context, R.mipmap.ic_select_circle);
        int[] iArr = AttrIds.iconAttrs;
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                iArr,
                0, 0);
        // The first attribute of AttrIds.iconAttrs gives the starting index, clamped to 0..8. For
        // example, 12 becomes 8 and -1 becomes 0.
        selectedIndex = RangesKt.coerceIn(styledAttrs.getInt(0, DEFAULT_INDEX), 0, CollectionsKt.getLastIndex(items));
        styledAttrs.recycle();
        // Align the drawn position with the selection so the first frame shows no offset.
        scrollPosition = selectedIndex;
        setClickable(true);
        setFocusable(true);
        updateContentDescription();
    }

    /**
     * Always cancels any running animation first. Its cancel listener then skips applySelection,
     * so only the newest target is ever committed.
     */
    private final void animateToIndex(final int index, final boolean notify, boolean skipAnimation) {
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // If the position is already exactly on the target, as after a tap that landed on the
        // current index, the selection is committed at once and no animator is created.
        if (scrollPosition == index) {
            applySelection(index, notify);
            invalidate();
            return;
        }
        // Animates from the current, possibly fractional, position; 180 ms is used whatever the
        // distance.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(scrollPosition, index);
        valueAnimatorOfFloat.setDuration(180L);
        valueAnimatorOfFloat.addUpdateListener(a -> {
            scrollPosition = (Float) a.getAnimatedValue();
            invalidate();
        });
        valueAnimatorOfFloat.addListener(new AnimatorListenerAdapter() {

            // Set on cancel so that onAnimationEnd, which Android also calls after a cancel, does
            // not commit a superseded target.
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animator2) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animator2) {
                if (!cancelled) {
                    applySelection(index, notify);
                }
            }
        });
        valueAnimatorOfFloat.start();
        animator = valueAnimatorOfFloat;
    }

    private final void applySelection(int index, boolean notify) {
        // Computed before overwriting, so the listener fires only for a real change. Re-selecting
        // the current item with notify true stays silent.
        boolean z = selectedIndex != index;
        selectedIndex = index;
        scrollPosition = index;
        updateContentDescription();
        if (notify && z) {
            OnLiquidTypeSelectedListener onLiquidTypeSelectedListener = listener;
            if (onLiquidTypeSelectedListener != null) {
                onLiquidTypeSelectedListener.onLiquidTypeSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    private final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Clamps out-of-range input to the first or last item instead of failing. The non-animated
     * path jumps straight to the target and commits.
     */
    private final void selectIndex(int index, boolean animate, boolean notify) {
        List<LiquidType> list = items;
        if (list.isEmpty()) {
            return;
        }
        int iClampIndex = RangesKt.coerceIn(index, CollectionsKt.getIndices(list));
        if (animate) {
            animateToIndex(iClampIndex, notify, false);
            return;
        }
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        scrollPosition = iClampIndex;
        applySelection(iClampIndex, notify);
        invalidate();
    }

    private final void updateContentDescription() {
        if (!items.isEmpty()) {
            setContentDescription(items.get(selectedIndex).label);
        }
    }

    @NonNull
    public final List<LiquidType> getItems() {
        return CollectionsKt.toList(items);
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    @NonNull
    public final LiquidType getSelectedItem() {
        return items.get(selectedIndex);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops pending frame updates and releases the pooled tracker once the view leaves the
        // window.
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        VelocityTracker velocityTracker2 = velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.recycle();
        }
        velocityTracker = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        Drawable drawable;
        Drawable drawable2;
        super.onDraw(canvas);
        List<LiquidType> list = items;
        if (list.isEmpty() || getWidth() <= getPaddingLeft() + getPaddingRight()) {
            return;
        }
        // Horizontal center of the padded content area, despite the name. With width 1000, left
        // padding 40 and right padding 0, it is 520.
        float contentWidth = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2.0f;
        // Distance between neighboring item centers; touch handling uses the same 80 dp.
        float fDpToPx = dpToPx(80.0f);
        // Half the number of item slots that fit across the view, plus one for margin. For
        // example, at 1080 px wide and density 3 (240 px spacing): ceil(4.5 / 2) + 1 = 4, so items
        // from floor(scroll) - 4 to ceil(scroll) + 4 are considered.
        int visibleRange = (int) ((float) Math.ceil((getWidth() / fDpToPx) / 2.0f)) + 1;
        int iFloor = ((int) ((float) Math.floor(scrollPosition))) - visibleRange;
        int iCeil = visibleRange + ((int) ((float) Math.ceil(scrollPosition)));
        if (iFloor <= iCeil) {
            while (true) {
                // The candidate range can run past either end of the list; those slots are
                // skipped.
                if (iFloor >= 0 && iFloor < list.size()) {
                    // Item offset from the center scales with its distance from scrollPosition. At
                    // scroll 2.5, item 3 sits half a spacing right of center.
                    float cx = ((iFloor - scrollPosition) * fDpToPx) + contentWidth;
                    float paddingTop = getPaddingTop() + dpToPx(32.0f);
                    float fDpToPx2 = dpToPx(28.0f);
                    Paint paint = circlePaint;
                    paint.setColor(list.get(iFloor).color);
                    canvas.drawCircle(cx, paddingTop, fDpToPx2, paint);
                    int iRoundToInt = MathKt.roundToInt(dpToPx(21.0f));
                    int iRoundToInt2 = MathKt.roundToInt(dpToPx(24.0f));
                    // The 21 × 24 dp droplet is centered on the circle; rounding to ints is needed
                    // because Drawable bounds are integer pixels.
                    int iRoundToInt3 = MathKt.roundToInt(cx - (iRoundToInt / 2.0f));
                    int iRoundToInt4 = MathKt.roundToInt(paddingTop - (iRoundToInt2 / 2.0f));
                    drawable = dropletIcon;
                    if (drawable != null) {
                        drawable.setBounds(iRoundToInt3, iRoundToInt4, iRoundToInt3 + iRoundToInt, iRoundToInt4 + iRoundToInt2);
                    }
                    if (drawable != null) {
                        drawable.draw(canvas);
                    }
                    // The label baseline is 87 dp below the top padding, below the circle, which
                    // ends at 60 dp.
                    canvas.drawText(list.get(iFloor).label, cx, getPaddingTop() + dpToPx(87.0f), textPaint);
                }
                if (iFloor == iCeil) {
                    break;
                } else {
                    iFloor++;
                }
            }
        }
        // The 64 dp ring is drawn last, over the items. Its top edge at the top padding puts its
        // center at 32 dp, the same height as the circle centers.
        int iRoundToInt5 = MathKt.roundToInt(dpToPx(64.0f));
        int iRoundToInt6 = MathKt.roundToInt(contentWidth - (iRoundToInt5 / 2.0f));
        int paddingTop2 = getPaddingTop();
        drawable2 = selectIcon;
        if (drawable2 != null) {
            drawable2.setBounds(iRoundToInt6, paddingTop2, iRoundToInt6 + iRoundToInt5, paddingTop2 + iRoundToInt5);
        }
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        int i;
        // Key codes 21 and 22 are DPAD_LEFT and DPAD_RIGHT, which step one item with animation and
        // notification. Other keys fall through to View.
        if (keyCode != 21) {
            if (keyCode != 22) {
                return super.onKeyDown(keyCode, event);
            }
            i = selectedIndex + 1;
        } else {
            i = selectedIndex - 1;
        }
        selectIndex(RangesKt.coerceIn(i, CollectionsKt.getIndices(items)), true, true);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 402 × 93 dp plus padding; resolveSize lets an exact or at-most parent
        // spec override it.
        int iRoundToInt = MathKt.roundToInt(dpToPx(402.0f));
        setMeasuredDimension(View.resolveSize(iRoundToInt + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), View.resolveSize(MathKt.roundToInt(dpToPx(93.0f)) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The saved index is clamped again and applied without animation or a listener call.
        int iClampIndex = RangesKt.coerceIn(savedState.selectedIndex, CollectionsKt.getIndices(items));
        selectedIndex = iClampIndex;
        scrollPosition = iClampIndex;
        updateContentDescription();
        invalidate();
    }

    @NonNull
    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.selectedIndex = selectedIndex;
        return savedState;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // A disabled or empty picker ignores touches and does not consume them.
        if (!isEnabled() || items.isEmpty()) {
            return false;
        }
        int actionMasked = event.getActionMasked();
        // ACTION_DOWN stops any animation so the finger takes over from the current fractional
        // position, and starts a fresh velocity tracker.
        if (actionMasked == 0) {
            ValueAnimator valueAnimator = animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            VelocityTracker velocityTracker3 = velocityTracker;
            if (velocityTracker3 != null) {
                velocityTracker3.recycle();
            }
            VelocityTracker vTracker = VelocityTracker.obtain();
            vTracker.addMovement(event);
            velocityTracker = vTracker;
            touchDownX = event.getX();
            dragStartOffset = scrollPosition;
            isDragging = false;
            ViewParent parent = getParent();
            if (parent != null) {
                // Keeps a scrolling parent from stealing the horizontal drag; this is released on
                // UP and CANCEL.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        // ACTION_UP decides the final index.
        if (actionMasked == 1) {
            VelocityTracker velocityTracker4 = velocityTracker;
            if (velocityTracker4 != null) {
                velocityTracker4.addMovement(event);
            }
            VelocityTracker velocityTracker5 = velocityTracker;
            if (velocityTracker5 != null) {
                velocityTracker5.computeCurrentVelocity(1000);
            }
            VelocityTracker velocityTracker6 = velocityTracker;
            // Velocity is in px/s after computeCurrentVelocity(1000). A fling moves velocity / (5
            // × spacing) items against the finger's direction. At 240 px spacing, −2400 px/s is
            // 2400 / 1200 = 2 items forward. A tap 250 px right of center adds round(1.04) = 1 to
            // the rounded position.
            float xVelocity = velocityTracker6 != null ? velocityTracker6.getXVelocity() : 0.0f;
            // A drag settles on the nearest item (or flings further); a tap selects the item under the finger.
            int iRoundToInt = isDragging ? (Math.abs(xVelocity) >= ((float) minFlingVelocity) ? MathKt.roundToInt(scrollPosition - (xVelocity / (dpToPx(80.0f) * 5.0f))) : MathKt.roundToInt(scrollPosition)) : MathKt.roundToInt((event.getX() - ((getWidth() + getPaddingLeft() - getPaddingRight()) / 2.0f)) / dpToPx(80.0f)) + MathKt.roundToInt(scrollPosition);
            VelocityTracker velocityTracker7 = velocityTracker;
            if (velocityTracker7 != null) {
                velocityTracker7.recycle();
            }
            velocityTracker = null;
            ViewParent parent2 = getParent();
            if (parent2 != null) {
                parent2.requestDisallowInterceptTouchEvent(false);
            }
            // The result is clamped to valid indices, then animated and committed with
            // notification.
            animateToIndex(RangesKt.coerceIn(iRoundToInt, CollectionsKt.getIndices(items)), true, true);
            // Calls View.performClick directly, so the accessibility click event is sent after
            // each gesture.
            super.performClick();
            return true;
        }
        if (actionMasked != 2) {
            // ACTION_CANCEL drops the gesture and snaps to the nearest item, still notifying if
            // that item differs.
            if (actionMasked != 3) {
                return super.onTouchEvent(event);
            }
            VelocityTracker velocityTracker8 = velocityTracker;
            if (velocityTracker8 != null) {
                velocityTracker8.recycle();
            }
            velocityTracker = null;
            ViewParent parent3 = getParent();
            if (parent3 != null) {
                parent3.requestDisallowInterceptTouchEvent(false);
            }
            animateToIndex(RangesKt.coerceIn(MathKt.roundToInt(scrollPosition), CollectionsKt.getIndices(items)), true, true);
            return true;
        }
        VelocityTracker velocityTracker9 = velocityTracker;
        if (velocityTracker9 != null) {
            velocityTracker9.addMovement(event);
        }
        // Displacement is measured from the down point, not the last move, so drag offsets never
        // accumulate rounding.
        float fX = event.getX() - touchDownX;
        if (!isDragging && Math.abs(fX) > touchSlop) {
            isDragging = true;
        }
        if (isDragging) {
            // Dragging right lowers the position. Starting at 2, a 360 px drag with 240 px spacing
            // gives 2 − 1.5 = 0.5, and the result is clamped to 0..8.
            scrollPosition = RangesKt.coerceIn(dragStartOffset - (fX / dpToPx(80.0f)), 0.0f, (float) CollectionsKt.getLastIndex(items));
            invalidate();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    public final void setOnLiquidTypeSelectedListener(@Nullable OnLiquidTypeSelectedListener listener2) {
        // Stored as is; null stops notifications.
        this.listener = listener2;
    }

    public final void setSelectedIndex(int index) {
        // Jumps without animation and without notifying the listener.
        selectIndex(index, false, false);
    }

    /**
     * Parcel wrapper holding the selected index on top of the View's own saved state.
     */
    public static final class SavedState extends BaseSavedState {

        public static final SavedStateCreator CREATOR = new SavedStateCreator();
        /**
         * Matches DEFAULT_INDEX; used only if nothing is written.
         */
        private int selectedIndex = 2;

        /**
         * Constructor called from onSaveInstanceState()
         *
         * @param superState 超类状态
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from CREATOR.createFromParcel(Parcel)
         *
         * @param in 包裹对象
         */
        public SavedState(Parcel in) {
            super(in);
            // Must read in the same order writeToParcel writes: super state first, then the index.
            selectedIndex = in.readInt();
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selectedIndex);
        }

        public static final class SavedStateCreator implements Parcelable.Creator<SavedState> {
            @NonNull
            @Override
            public SavedState createFromParcel(@NonNull Parcel parcel) {
                return new SavedState(parcel);
            }

            @NonNull
            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        }


    }
}
