/*
 * Keeps the paints, path and gradient stop arrays for drawing a shadow, with three shadow colors
 * derived from one base color by setBaseColor.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {

  public static final int[] ambientColors = new int[3];
  public static final float[] ambientPositions = new float[] {0f, 0.5f, 1f};
  public static final int[] spotColors = new int[4];
  public static final float[] spotPositions = new float[] {0f, 0f, 0.5f, 1f};

  public int ambientColor;

  public int penumbraColor;

  public int umbraColor;

  public final Path shadowPath = new Path();
  public final Paint clearPaint = new Paint();
  public final Paint ambientPaint = new Paint();
  public final Paint spotPaint;
  public final Paint spotPaintCopy;

  public ShadowPaints() {
    // Field initializers run before this body, so ambientPaint already exists when setBaseColor
    // sets its color.
    setBaseColor(Color.BLACK);

    clearPaint.setColor(Color.TRANSPARENT);

    spotPaint = new Paint(Paint.DITHER_FLAG);
    spotPaint.setStyle(Paint.Style.FILL);

    // Copies spotPaint's settings at this point, so later changes to spotPaint do not reach the
    // copy.
    spotPaintCopy = new Paint(spotPaint);
  }

  public final void setBaseColor(int color) {
    // Only alpha is replaced: for Color.BLACK this gives 0x44000000, 0x14000000 and a fully
    // transparent 0x00000000.
    ambientColor = ColorUtils.setAlphaComponent(color, 68);
    penumbraColor = ColorUtils.setAlphaComponent(color, 20);
    umbraColor = ColorUtils.setAlphaComponent(color, 0);
    ambientPaint.setColor(ambientColor);
  }
}
