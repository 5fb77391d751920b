/*
 * Shadow settings: the constructor sets corner radius, shadow radius and elevation to 8 dp in
 * pixels and parses two ARGB colors; the other fields start at zero.
 */
package app.ui.shadow;

import android.graphics.Color;

import com.norvetix.framework.utils.DisplayUtil;

public final class ShadowStyle {
    public float alpha;
    public int offsetX, offsetY;
    public float cornerRadius, shadowRadius, explicitRadius;
    public int flags;
    public int shadowStartColor, shadowEndColor;
    public int padding;
    public float elevation;
    public int shadowType;

    public ShadowStyle() {
        float defaultRadius = DisplayUtil.dpToPx(8f);
        cornerRadius = defaultRadius;
        shadowRadius = defaultRadius;
        elevation = defaultRadius;
        shadowStartColor = Color.parseColor("#8C18171C");
        shadowEndColor = Color.parseColor("#8C6C6D72");
        shadowType = 0;
    }

    public final float getEffectiveRadius() {
        // Example: with explicitRadius 0 and cornerRadius 16, the result is 8; any explicitRadius
        // above 0 is returned as is.
        return explicitRadius > 0 ? explicitRadius : cornerRadius / 2;
    }
}
