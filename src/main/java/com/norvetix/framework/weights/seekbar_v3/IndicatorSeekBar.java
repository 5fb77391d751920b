package com.norvetix.framework.weights.seekbar_v3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.zalberex.norvetix.R;

/**
 * The app's value slider (the API of com.warkiz.widget.IndicatorSeekBar 2.x, vendored by the app),
 * drawn by a plain Android SeekBar inside.
 * <p>
 * Value rules: the value runs from {@link #getMin()} to {@link #getMax()} (0..100 unless set, in code or by
 * the layout's {@code isb_min}/{@code isb_max});
 * {@link #getProgress()} is the value rounded to the nearest int, {@link #getProgressFloat()} the
 * value with {@link #setDecimalScale decimal scale} digits (1 by default). With a tick count of
 * n &gt; 1 the value snaps to n evenly spaced ticks (min, ..., max). setProgress clamps to the range.
 * Every change reports {@link OnSeekChangeListener#onSeeking} with {@link SeekParams}
 * (fromUser false when set by code); a touch reports start and stop.
 */
public class IndicatorSeekBar extends FrameLayout {
    /** Steps of the inner bar across the range when there are no ticks. */
    static final int RESOLUTION = 10000;

    private final SeekBar bar;
    private float min = 0f;
    private float max = 100f;
    private float value = 0f;
    private int tickCount = 0;
    private int decimalScale = 1;
    private boolean userSeekable = true;
    private boolean settingInner;
    private OnSeekChangeListener listener;
    private Drawable thumbDrawable;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = value = array.getFloat(R.styleable.IndicatorSeekBar_isb_min, min);
        max = array.getFloat(R.styleable.IndicatorSeekBar_isb_max, max);
        array.recycle();
        bar = new SeekBar(context);
        bar.setMax(RESOLUTION);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                if (settingInner) {
                    return;
                }
                float v = valueOfStep(p);
                if (v != value) {
                    value = v;
                    report(fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    /** The inner Android SeekBar that draws and takes the touches. */
    public SeekBar getInnerSeekBar() {
        return bar;
    }

    // --- value mapping -------------------------------------------------------------------------

    private int steps() {
        return tickCount > 1 ? tickCount - 1 : RESOLUTION;
    }

    private float valueOfStep(int step) {
        if (max <= min) return min;
        return round(min + (max - min) * step / (float) steps());
    }

    private int stepOfValue(float v) {
        if (max <= min) return 0;
        return Math.round((v - min) / (max - min) * steps());
    }

    private float round(float v) {
        if (tickCount > 1) return v;
        double f = Math.pow(10, decimalScale);
        return (float) (Math.round(v * f) / f);
    }

    private float clampSnap(float v) {
        if (Float.isNaN(v)) v = min;
        float c = Math.max(min, Math.min(max, v));
        return valueOfStep(stepOfValue(c));
    }

    private void syncInner() {
        settingInner = true;
        bar.setMax(steps());
        bar.setProgress(stepOfValue(value));
        settingInner = false;
    }

    private void report(boolean fromUser) {
        if (listener == null) return;
        SeekParams p = new SeekParams(this);
        p.progress = getProgress();
        p.progressFloat = getProgressFloat();
        p.fromUser = fromUser;
        p.thumbPosition = tickCount > 1 ? stepOfValue(value) : -1;
        p.tickText = tickCount > 1 ? String.valueOf(p.progress) : null;
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        p.offset = bar.getPaddingLeft() + Math.round(track * (max > min ? (value - min) / (max - min) : 0f));
        listener.onSeeking(p);
    }

    // --- API -----------------------------------------------------------------------------------

    /** The value rounded to the nearest int. */
    public int getProgress() {
        return Math.round(value);
    }

    public float getProgressFloat() {
        return value;
    }

    public void setProgress(float progress) {
        float v = clampSnap(progress);
        boolean changed = v != value;
        value = v;
        syncInner();
        if (changed) report(false);
    }

    /** Same as {@link #setProgress(float)} (lets Kotlin write {@code bar.progress = 5}). */
    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public void setMax(float max) {
        this.max = max;
        value = clampSnap(value);
        syncInner();
    }

    public void setMin(float min) {
        this.min = min;
        value = clampSnap(value);
        syncInner();
    }

    public int getTickCount() {
        return tickCount;
    }

    /** n &gt; 1 ticks make the value snap to n evenly spaced values; 0 or 1 is continuous. */
    public void setTickCount(int tickCount) {
        this.tickCount = Math.max(0, tickCount);
        value = clampSnap(value);
        syncInner();
    }

    public void setDecimalScale(int scale) {
        this.decimalScale = Math.max(0, scale);
        value = clampSnap(value);
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return listener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public void setThumbDrawable(Drawable drawable) {
        thumbDrawable = drawable;
        if (drawable != null) {
            bar.setThumb(drawable);
        }
    }

    public Drawable getProgressDrawable() {
        return bar.getProgressDrawable();
    }

    public void setProgressDrawable(Drawable drawable) {
        bar.setProgressDrawable(drawable);
    }

    public boolean isUserSeekAble() {
        return userSeekable;
    }

    public void setUserSeekAble(boolean seekable) {
        userSeekable = seekable;
    }

    /** The value bubble's text format; values are shown by the screens' own labels. */
    public void setIndicatorTextFormat(String format) {
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        bar.setEnabled(enabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !userSeekable || !isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !userSeekable || !isEnabled() || super.onTouchEvent(event);
    }
}
