/*
 * Draws the indicator as a plain rectangle, using the inherited rect and paint.
 */
package indicator.drawer;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import app.ui.shadow.ShadowStyle;

/**
 * 矩形
 */
public final class RectDrawer extends BaseDrawer {

    public RectDrawer(@NonNull ShadowStyle indicatorOptions) {
        super(indicatorOptions);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        canvas.drawRect(rect, paint);
    }
}
