/*
 * Vertical index strip that draws the letters A to Z and "#", one per equal-height slot, and
 * reports which slot a finger is over. onSizeChanged computes the slot height and a centering top
 * margin, and onDraw uses both. onTouchEvent maps the touch y to a slot, highlights it, shows its
 * label in an optional overlay TextView and notifies the listener. Lifting or cancelling the touch
 * clears the highlight and hides the overlay.
 */
package com.lorvinix.basics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.basics.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧索引条
 */
public class SideIndexBar extends View {

    /**
     * 27 labels; slot sizing in onMeasure, onSizeChanged and onTouchEvent all divide by the size
     * of mIndexItems, which is copied from this array.
     */
    private static final String[] DEFAULT_INDEX_ITEMS =
            {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};
    private List<String> mIndexItems;
    private TextView mOverlayTextView;
    private int mTextSize;//字体大小
    /**
     * Starts at 66 px to match onMeasure, then is replaced by the computed slot height in
     * onSizeChanged.
     */
    private float mItemHeight = 66;// 每个Item项的高度
    /**
     * -1 means no slot is highlighted; onDraw paints only the item at this index with
     * mTouchedPaint.
     */
    private int mCurrentIndex = -1;// 当前触摸下标
    private Paint mPaint;
    private Paint mTouchedPaint;
    private int mWidth;// 宽度
    private int mHeight;
    private float mTopMargin;//上边距
    /**
     * Height change in px that onSizeChanged treats as the navigation bar showing or hiding; 0
     * until setNavigationBarHeight is called.
     */
    private int navigationBarHeight;

    private int mTextColor;//字体颜色
    private int mTextTouchedColor;//文本选择颜色

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mIndexItems = new ArrayList<>();
        mIndexItems.addAll(Arrays.asList(DEFAULT_INDEX_ITEMS));

        mTextSize = context.getResources().getDimensionPixelSize(R.dimen.dimen_12sp);
        mTextColor = Color.parseColor("#999999");
        mTextTouchedColor = Color.parseColor("#006600");

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        mTouchedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchedPaint.setTextSize(mTextSize);
        mTouchedPaint.setColor(mTextTouchedColor);
    }

    public void setItem(ArrayList<String> list){
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mIndexItems.size(); i++) {
            String key = mIndexItems.get(i);
            //文字高度
            float fontHeight = mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top;
            //文字的宽度
            float num = mPaint.measureText(key);
            //居中绘制
            float numberX = (mWidth - num) / 2;
            // Slot center plus half the font height minus the descent gives a baseline that
            // centers the glyphs in slot i, shifted down by the top margin.
            float numberY = (mItemHeight * i + mItemHeight / 2 + fontHeight / 2 - mPaint.getFontMetrics().bottom) + mTopMargin;
            canvas.drawText(key, numberX, numberY, i == mCurrentIndex ? mTouchedPaint : mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size ignores the parent's specs: 90 px wide and 66 px per item, so 27 items give 1782
        // px.
        int width = 90;//控件宽度
        float maxTextWidth = 66;
        setMeasuredDimension(width, (int) (maxTextWidth * mIndexItems.size()));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        //有虚拟键的情况
        if (Math.abs(h - oldh) == navigationBarHeight) {
            mHeight = h;
        } else {
            mHeight = Math.max(getHeight(), oldh);
        }
        // Both operands are ints, so the slot height is truncated: 1800 px over 27 items gives 66,
        // and the leftover 18 px becomes a 9 px top margin.
        mItemHeight = (int) (mHeight / mIndexItems.size());
        mTopMargin = (mHeight - (mItemHeight * mIndexItems.size())) / 2;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, including each MOVE, goes through performClick, so a click listener
        // on this view fires repeatedly during a drag.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int count = mIndexItems.size();
                // y divided by slot height, clamped to the first and last item, so a drag past
                // either end keeps selecting the end item.
                int tempIndex = (int) (y / mItemHeight);
                if (tempIndex < 0) {
                    tempIndex = 0;
                } else if (tempIndex >= count) {
                    tempIndex = count - 1;
                }
                // Nothing is highlighted or shown unless a listener is set, and updates happen
                // only when the slot changes, not on every move.
                if (null != mOnIndexChangedListener && tempIndex >= 0 && tempIndex < count) {
                    if (tempIndex != mCurrentIndex) {
                        mCurrentIndex = tempIndex;
                        if (mOverlayTextView != null) {
                            mOverlayTextView.setVisibility(View.VISIBLE);
                            mOverlayTextView.setText(mIndexItems.get(tempIndex));
                        }
                        mOnIndexChangedListener.onIndexChanged(mIndexItems.get(tempIndex), tempIndex);
                        invalidate();
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mCurrentIndex = -1;
                if (mOverlayTextView != null)
                    mOverlayTextView.setVisibility(View.GONE);
                invalidate();
                break;
            default:
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String s, int index);
    }

    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mOnIndexChangedListener = listener;
        return this;
    }

    /**
     * 传入TextView
     */
    public SideIndexBar setOverlayTextView(TextView textView) {
        this.mOverlayTextView = textView;
        return this;
    }


    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }
}
