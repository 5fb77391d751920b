/*
 * Draws the indicator as a rounded rectangle, using the inherited rect and paint.
 */
package indicator.drawer;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import app.ui.shadow.ShadowStyle;

/**
 * 圆角矩形
 */
public final class RoundRectDrawer extends BaseDrawer {

    public RoundRectDrawer(@NonNull ShadowStyle indicatorOptions) {
        super(indicatorOptions);
    }

    @Override
    public void onDrawRoundRect(@NonNull Canvas canvas, float radius, float rectCornerRadius) {
        // radius is the x corner radius and rectCornerRadius the y corner radius.
        canvas.drawRoundRect(rect, radius, rectCornerRadius, paint);
    }
}
