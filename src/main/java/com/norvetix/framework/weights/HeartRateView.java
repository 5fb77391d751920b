/*
 * Keeps a rolling list of values and draws them as a line scaled to the view. addValue appends a
 * value and drops the oldest ones past MAX_POINTS. onDraw maps the smallest value to the bottom
 * and the largest to the top.
 */
package com.norvetix.framework.weights;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A line of the last values added ({@link #addValue}), scaled between their min and max; at most 60. */
public class HeartRateView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> values = new ArrayList<>();
    public static final int MAX_POINTS = 60;

    public HeartRateView(Context context) {
        this(context, null);
    }

    public HeartRateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFFF5252);
    }

    public void addValue(float value) {
        values.add(value);
        while (values.size() > MAX_POINTS) values.remove(0);
        invalidate();
    }

    public List<Float> getValues() {
        // Returns a copy, so changes to it do not touch the drawn list.
        return new ArrayList<>(values);
    }

    public void clear() {
        values.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values.size() < 2 || getWidth() == 0) return;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        // Equal values would divide by zero, so the range is set to 1 and every point sits at the
        // bottom.
        float range = max > min ? max - min : 1f;
        // The spacing always fits 60 points to the width, so fewer points fill only the left part;
        // 30 points on 590 px reach x = 290.
        float step = getWidth() / (float) (MAX_POINTS - 1);
        for (int i = 1; i < values.size(); i++) {
            float y0 = getHeight() * (1 - (values.get(i - 1) - min) / range);
            float y1 = getHeight() * (1 - (values.get(i) - min) / range);
            canvas.drawLine((i - 1) * step, y0, i * step, y1, paint);
        }
    }
}
