/*
 * Draws one of two shapes with a single paint. It draws a filled wave whose top sits at progress
 * percent of the height, or, once an initial radius of zero or more is set, three fading rings
 * that grow out to half the smaller side. Both shapes move only through phase, which start()
 * animates from 0 to 2π every 1500 ms, and which stop() or detaching from the window cancels.
 */
package com.norvetix.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A water wave filling the view to {@link #setProgress progress} percent (0..100), moving while
 * {@link #start() started}.
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;
    /**
     * The view starts half full.
     */
    private int progress = 50;
    private ValueAnimator animator;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is the default colour until setColor or setWaveColor replaces it; both change the
        // same paint.
        paint.setColor(0x8842A5F5);
    }

    /**
     * Radar mode of the device search screens: circles spread from {@link #setInitialRadius} to the
     * view's edge while running; clearing running lets the circles on screen finish and spawns no new ones.
     */
    public boolean running;
    /**
     * A negative radius means wave mode, and any value from 0 up switches onDraw to the rings.
     */
    private float initialRadius = -1f;
    /**
     * These keep, per ring, whether it has finished after running was cleared and its t from the
     * last frame, which is used to detect when the ring wraps around.
     */
    private final boolean[] circleDone = new boolean[3];
    private final float[] circleLastT = new float[3];

    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
        invalidate();
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setWaveColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        running = true;
        // A second call only sets running, so the existing animator keeps going and no second
        // listener is added.
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        // stop leaves running and phase as they are, so the last frame stays on screen.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Skips drawing before layout, which also keeps the sine from dividing by a zero width.
        if (w == 0 || h == 0) return;
        if (initialRadius >= 0) {
            // three circles a third of a cycle apart, fading as they grow
            float max = Math.min(w, h) / 2f;
            int alpha = paint.getAlpha();
            for (int i = 0; i < 3; i++) {
                // t in 0..1 is the ring's share of the cycle; at phase π, ring 0 is at 0.5, ring 1
                // at 0.833 and ring 2 at 0.167, which is 1.167 mod 1.
                float t = (float) ((phase / (2 * Math.PI) + i / 3f) % 1f);
                if (running) {
                    circleDone[i] = false;
                } else if (t < 0.05f || t < circleLastT[i]) {
                    circleDone[i] = true;
                }
                circleLastT[i] = t;
                if (circleDone[i]) continue;
                // The ring fades linearly, so at t 0.5 its alpha is half of the paint's alpha.
                paint.setAlpha((int) (alpha * (1 - t)));
                canvas.drawCircle(w / 2f, h / 2f, initialRadius + (max - initialRadius) * t, paint);
            }
            // Restores the alpha so the next frame starts from the full value.
            paint.setAlpha(alpha);
            return;
        }
        // level is the y of the water line; progress 75 on a 200 px height gives 50.
        float level = h * (1 - progress / 100f);
        float amp = h * 0.04f;
        path.reset();
        path.moveTo(0, h);
        // Samples every 4 px, with one sine period across the width, shifted by phase.
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, (float) (level + amp * Math.sin(2 * Math.PI * x / w + phase)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
