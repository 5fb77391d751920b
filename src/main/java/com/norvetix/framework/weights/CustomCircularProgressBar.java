/*
 * Draws a ring-shaped progress indicator with a fixed 10px stroke. It draws a full track, then an
 * optional centred bitmap, then a progress arc from the bottom whose sweep is progress/100 of a
 * full turn. The same Paint and RectF serve both passes. setBitmap and setProgress invalidate the
 * view, while setProgress1 only stores the value.
 */
package com.norvetix.framework.weights;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class CustomCircularProgressBar extends View {
    public final Paint paint;
    public final RectF rect;
    public int progress;
    public Bitmap bitmap;


    public CustomCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.rect = new RectF();
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public final void setProgress(int progress) {
        this.progress = progress;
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
        // The radius comes from the width alone, inset by 20, so a 200px-wide view gives 80
        // whatever its height.
        float radius = (getWidth() / 2f) - 20;

        paint.setColor(Color.parseColor("#80D1D1D6"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);

        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);


        canvas.drawArc(rect, -90, 360, false, paint);

        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float bitmapX = centerX - bitmapWidth / 2;
            float bitmapY = centerY - bitmapHeight / 2;
            canvas.drawBitmap(bitmap, bitmapX, bitmapY, paint);
        }
        paint.setColor(Color.parseColor("#34C759"));
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width 10 carries over from the track. An angle of 90 is six o'clock and the sweep
        // is clockwise, so progress 50 runs through nine o'clock to twelve.
        canvas.drawArc(rect, 90, (progress / 100f) * 360, false, paint);
    }

}
