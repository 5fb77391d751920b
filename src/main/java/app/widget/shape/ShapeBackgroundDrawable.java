/*
 * GradientDrawable built from styled attributes by fromAttributes. It adds a stroke colour that
 * follows the view's state and an optional corner radius of half the shorter side. isStateful and
 * onStateChange keep the stroke colour in step with the state, and onBoundsChange recomputes the
 * radius whenever the size changes.
 */
package app.widget.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import styleable.ShapeStyleable;

public final class ShapeBackgroundDrawable extends GradientDrawable {
    /**
     * Stays true only for an instance built directly; fromAttributes always overwrites it.
     */
    public boolean autoRadius = true;
    public ColorStateList strokeColor;
    public int strokeWidth;

    public static ShapeBackgroundDrawable fromAttributes(Context context, AttributeSet attributeSet, int i) {
        int[] iArr = ShapeStyleable.attrs;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr, i, 0);
        ColorStateList colorStateList = obtainStyledAttributes.getColorStateList(0);
        ColorStateList colorStateList2 = obtainStyledAttributes.getColorStateList(1);
        // Index 2 is the stroke width, 3 the auto-radius flag and 4 the single radius. Unset sizes
        // default to 0, and an unset colour list comes back as null.
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(2, 0);
        boolean z = obtainStyledAttributes.getBoolean(3, false);
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(4, 0);
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(7, 0);
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        int dimensionPixelSize5 = obtainStyledAttributes.getDimensionPixelSize(5, 0);
        int dimensionPixelSize6 = obtainStyledAttributes.getDimensionPixelSize(6, 0);
        // recycle comes after the last read, because a TypedArray must not be used once it is
        // recycled.
        obtainStyledAttributes.recycle();
        ShapeBackgroundDrawable shapeBackgroundDrawable2 = new ShapeBackgroundDrawable();
        shapeBackgroundDrawable2.setColor(colorStateList);
        shapeBackgroundDrawable2.strokeColor = colorStateList2;
        shapeBackgroundDrawable2.strokeWidth = dimensionPixelSize;
        shapeBackgroundDrawable2.setStroke(dimensionPixelSize, colorStateList2);
        boolean autoRadius = false;
        if (dimensionPixelSize3 > 0 || dimensionPixelSize4 > 0 || dimensionPixelSize5 > 0 || dimensionPixelSize6 > 0) {
            // GradientDrawable takes radii as x,y pairs for top-left, top-right, bottom-right and
            // bottom-left, so attribute 7 sets top-left, 8 top-right, 6 bottom-right and 5
            // bottom-left.
            shapeBackgroundDrawable2.setCornerRadii(new float[]{dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize4, dimensionPixelSize4, dimensionPixelSize6, dimensionPixelSize6, dimensionPixelSize5, dimensionPixelSize5});
        } else {
            shapeBackgroundDrawable2.setCornerRadius(dimensionPixelSize2);
            // Rounding to half the size applies only when no radius is given
            if (dimensionPixelSize2 <= 0) {
                autoRadius = z;
            }
        }
        shapeBackgroundDrawable2.autoRadius = autoRadius;
        return shapeBackgroundDrawable2;
    }

    @Override
    public final boolean isStateful() {
        ColorStateList colorStateList = this.strokeColor;
        // Reporting stateful when only the stroke colours vary makes the view pass state changes
        // on to onStateChange.
        return (colorStateList != null && colorStateList.isStateful()) || super.isStateful();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        if (this.autoRadius) {
            // For bounds of 200 by 81 the radius is min(200, 81) / 2 = 40, because the division is
            // done on ints before conversion.
            setCornerRadius(Math.min(rect.width(), rect.height()) / 2);
        }
    }

    @Override
    public final boolean onStateChange(int[] iArr) {
        boolean onStateChange = super.onStateChange(iArr);
        ColorStateList colorStateList = this.strokeColor;
        if (colorStateList != null) {
            // Colour 0, which is fully transparent, is used when the list has no match. Returning
            // true asks for a redraw even if the colour did not change.
            setStroke(this.strokeWidth, colorStateList.getColorForState(iArr, 0));
            onStateChange = true;
        }
        return onStateChange;
    }
}
