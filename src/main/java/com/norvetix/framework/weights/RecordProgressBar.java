/*
 * Draws a circular progress ring: a full background circle, an optional bitmap centered inside it,
 * then a colored arc from the top sized by progress out of 100. Setters store a value and request
 * a redraw, except setProgress1.
 */
package com.norvetix.framework.weights;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalberex.norvetix.R;

public final class RecordProgressBar extends View {

    private final Paint paint = new Paint();
    private final RectF arcBounds = new RectF();
    private int progress;

    private float strokeWidth;

    private Bitmap bitmap;

    private final Context context;

    public RecordProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Stroke width in raw pixels, not dp.
        this.strokeWidth = 17;
    }

    public int getProgress1() {
        return this.progress;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float centerX = ((float) getWidth()) / 2.0f;
        float centerY = ((float) getHeight()) / 2.0f;
        // The radius is reduced by half the stroke so the stroke stays inside the view. For a 200
        // × 150 view and stroke 17, the radius is 75 − 8.5 = 66.5.
        float radius = (((float) Math.min(getWidth(), getHeight())) / 2.0f) - (this.strokeWidth / 2.0f);
        this.paint.setColor(0);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.arcBounds.set(centerX - radius, centerY - radius, centerX + radius, radius + centerY);
        canvas.drawArc(this.arcBounds, 0.0f, 360.0f, false, this.paint);
        if (this.bitmap != null) {
            Bitmap bitmap = this.bitmap;
            // Integer division halves the bitmap size before centering, so odd sizes shift by half
            // a pixel.
            float left = centerX - ((float) (bitmap.getWidth() / 2));
            Bitmap bitmap2 = this.bitmap;
            float top = centerY - ((float) (bitmap2.getHeight() / 2));
            Bitmap bitmap3 = this.bitmap;
            canvas.drawBitmap(bitmap3, left, top, null);
        }
        this.paint.setColor(this.context.getColor(R.color.color_3b82f6));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // The arc starts at −90° (12 o'clock) and runs clockwise; progress 25 gives a 90° sweep.
        // Values are not clamped.
        canvas.drawArc(this.arcBounds, -90.0f, (((float) this.progress) / 100.0f) * 360.0f, false, this.paint);
    }

    public final void setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public final void setProgress1(int i) {
        // Stores the value without invalidate, so the ring changes only on the next redraw.
        this.progress = i;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }
}
