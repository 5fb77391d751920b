/*
 * Draws a circular progress indicator. Each onDraw strokes a full ring as the track, centres the
 * optional bitmap inside it, then strokes a progress arc from the top whose sweep is progress/100
 * of a full turn. One Paint and one RectF are reused for both passes, so settings made for the
 * track carry into the arc. setBitmap, setProgress and setStrokeWidth invalidate the view to
 * schedule a redraw, while setProgress1 only stores the value, which shows on the next redraw.
 */
package com.norvetix.framework.weights;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalberex.norvetix.R;

public final class CircularProgressBar extends View {
    public final Paint paint;
    public final RectF rect;
    public int progress;
    public Bitmap bitmap;
    public float strokeWidth;
    public final Context context;


    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.rect = new RectF();
        this.context = context;
        this.strokeWidth = 20f; // 设置默认的进度条宽度
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public final int getProgress1() {

        return progress;
    }

    public final void setProgress1(int progress) {
        this.progress = progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The radius is inset by half the stroke so the ring's outer edge meets the shorter side.
        // For example, a 200x100 view with stroke 20 gives radius 50 - 10 = 40.
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth / 2f;

        paint.setColor(context.getColor(R.color.color_DBEAFE));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);


        canvas.drawArc(rect, 0, 360, false, paint);

        if (bitmap != null) {
            float bitmapX = centerX - bitmap.getWidth() / 2;
            float bitmapY = centerY - bitmap.getHeight() / 2;
            canvas.drawBitmap(bitmap, bitmapX, bitmapY, paint);
        }
        paint.setColor(context.getColor(R.color.color_3b82f6));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width and round cap carry over from the track pass. An angle of -90 is twelve
        // o'clock and the sweep runs clockwise, so progress 25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(rect, -90, progress / 100f * 360, false, paint);
    }

}
