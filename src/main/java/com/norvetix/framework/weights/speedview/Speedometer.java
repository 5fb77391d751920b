/*
 * Draws a round gauge: a grey 270-degree arc from 135 degrees and a blue pointer line from the
 * centre. Gauge keeps and clamps the value; getDegree maps its 0..1 share of the range to an
 * angle, which onDraw reads on each redraw.
 */
package com.norvetix.framework.weights.speedview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The round speedometer of the vendored SpeedView: an arc from 135 degrees over 270 degrees, the
 * value as the degree of the pointer ({@link #getDegree()}).
 */
public abstract class Speedometer extends Gauge {
    protected final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Canvas angles run clockwise from the positive x axis, so 135 is lower left and the sweep
     * ends at 405, that is 45, lower right, leaving the gap at the bottom.
     */
    public static final float START_DEGREE = 135f;
    public static final float SWEEP = 270f;

    public Speedometer(Context context) {
        this(context, null);
    }

    public Speedometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Speedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(12f);
        arcPaint.setColor(0xFFE0E0E0);
        pointerPaint.setStrokeWidth(6f);
        pointerPaint.setColor(0xFF2196F3);
    }

    /** The pointer's angle in degrees (135 at the minimum, 405 at the maximum). */
    public float getDegree() {
        // With range 0..100 and value 50 the offset is 0.5, so 135 + 270 * 0.5 = 270, pointing
        // straight up.
        return START_DEGREE + SWEEP * getOffsetSpeed();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Before layout the size is 0, so nothing is drawn.
        if (size <= 0) return;
        float pad = 12f;
        oval.set(pad, pad, size - pad, size - pad);
        canvas.drawArc(oval, START_DEGREE, SWEEP, false, arcPaint);
        double rad = Math.toRadians(getDegree());
        float c = size / 2f;
        float r = c - pad * 2;
        canvas.drawLine(c, c, (float) (c + r * Math.cos(rad)), (float) (c + r * Math.sin(rad)), pointerPaint);
    }
}
