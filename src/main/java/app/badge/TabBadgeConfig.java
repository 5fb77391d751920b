/*
 * Holds a badge's look and placement as a value object: its text, colours, stroke, text size,
 * radii, offsets, padding, anchor child index and minimum size. It can be built from every field
 * or from fixed defaults. equals, hashCode and toString each cover all 22 fields, in the order the
 * full constructor takes them. Every field except the text is mutable.
 */
package app.badge;

import kotlin.jvm.internal.Intrinsics;

public final class TabBadgeConfig {
    public boolean badgeAutoCircle;
    public int badgeAnchorChildIndex;
    public int badgeSolidColor;
    public float badgeTextSize;
    public int badgeRadius;
    public int badgeCircleRadius;
    public int badgeMinWidth;
    public int badgeMinHeight;
    public int badgeGravity;
    public int badgeStrokeWidth;
    public int badgeStrokeColor;
    public int badgeTextColor;
    public int badgeOffsetX;
    public int badgeOffsetY;
    /**
     * The only final field; it may be null, and the defaults set it to null.
     */
    public final String badgeText;
    public int badgeCircleOffsetX;
    public int badgeCircleOffsetY;
    public boolean badgeIgnoreChildPadding;
    public int badgePaddingLeft;
    public int badgePaddingRight;
    public int badgePaddingTop;
    public int badgePaddingBottom;

    /**
     * Parameters follow a different order from the field declarations, and minHeight comes before
     * minWidth; swapping two int arguments still compiles, so keep to this order.
     */
    public TabBadgeConfig(String text, boolean autoCircle, int gravity, int solidColor, int strokeColor,
                          int strokeWidth, int textColor, float textSize, int circleRadius, int radius,
                          int offX, int offY, int circleOffX, int circleOffY, int padL, int padR,
                          int padT, int padB, int anchor, boolean ignorePad, int minHeight, int minWidth) {
        this.badgeText = text;
        this.badgeAutoCircle = autoCircle;
        this.badgeGravity = gravity;
        this.badgeSolidColor = solidColor;
        this.badgeStrokeColor = strokeColor;
        this.badgeStrokeWidth = strokeWidth;
        this.badgeTextColor = textColor;
        this.badgeTextSize = textSize;
        this.badgeCircleRadius = circleRadius;
        this.badgeRadius = radius;
        this.badgeOffsetX = offX;
        this.badgeOffsetY = offY;
        this.badgeCircleOffsetX = circleOffX;
        this.badgeCircleOffsetY = circleOffY;
        this.badgePaddingLeft = padL;
        this.badgePaddingRight = padR;
        this.badgePaddingTop = padT;
        this.badgePaddingBottom = padB;
        this.badgeAnchorChildIndex = anchor;
        this.badgeIgnoreChildPadding = ignorePad;
        this.badgeMinHeight = minHeight;
        this.badgeMinWidth = minWidth;
    }

    public TabBadgeConfig(int flags) {
        // The defaults give no text, auto circle and ignore-child-padding on, zero offsets and
        // vertical padding, and sizes scaled by BadgeAttrReader.dp(). The (int) cast binds to dp()
        // alone, so any fraction is dropped before multiplying, while text size keeps the
        // unrounded product.
        this(null,
                true,
                17,
                -65536,
                0,
                0,
                -1,
                BadgeAttrReader.dp() * 12,
                (int) BadgeAttrReader.dp() * 4,
                (int) BadgeAttrReader.dp() * 10,
                0,
                0,
                0,
                0,
                (int) BadgeAttrReader.dp() * 4,
                (int) BadgeAttrReader.dp() * 4,
                0,
                0,
                -1,
                true,
                -2,
                -1);
    }

    /**
     * Delegates to the int constructor with 0, giving the same defaults.
     */
    public TabBadgeConfig() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut comes first; instanceof then rejects null and other types.
        if (this == other) return true;
        if (!(other instanceof TabBadgeConfig)) return false;
        TabBadgeConfig o = (TabBadgeConfig) other;
        // Intrinsics.areEqual treats two null texts as equal.
        if (!Intrinsics.areEqual(this.badgeText, o.badgeText)) return false;
        if (this.badgeAutoCircle != o.badgeAutoCircle) return false;
        if (this.badgeGravity != o.badgeGravity) return false;
        if (this.badgeSolidColor != o.badgeSolidColor) return false;
        if (this.badgeStrokeColor != o.badgeStrokeColor) return false;
        if (this.badgeStrokeWidth != o.badgeStrokeWidth) return false;
        if (this.badgeTextColor != o.badgeTextColor) return false;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
        // Float.hashCode, so equal objects always hash alike.
        if (Float.compare(this.badgeTextSize, o.badgeTextSize) != 0) return false;
        if (this.badgeCircleRadius != o.badgeCircleRadius) return false;
        if (this.badgeRadius != o.badgeRadius) return false;
        if (this.badgeOffsetX != o.badgeOffsetX) return false;
        if (this.badgeOffsetY != o.badgeOffsetY) return false;
        if (this.badgeCircleOffsetX != o.badgeCircleOffsetX) return false;
        if (this.badgeCircleOffsetY != o.badgeCircleOffsetY) return false;
        if (this.badgePaddingLeft != o.badgePaddingLeft) return false;
        if (this.badgePaddingRight != o.badgePaddingRight) return false;
        if (this.badgePaddingTop != o.badgePaddingTop) return false;
        if (this.badgePaddingBottom != o.badgePaddingBottom) return false;
        if (this.badgeAnchorChildIndex != o.badgeAnchorChildIndex) return false;
        if (this.badgeIgnoreChildPadding != o.badgeIgnoreChildPadding) return false;
        if (this.badgeMinHeight != o.badgeMinHeight) return false;
        return this.badgeMinWidth == o.badgeMinWidth;
    }

    @Override
    public final int hashCode() {
        // A null text contributes 0; with null text and autoCircle true the next step gives (1231
        // + 0) * 31 = 38161.
        int result = (this.badgeText == null ? 0 : this.badgeText.hashCode()) * 31;
        // Each step computes (fieldHash + result) * 31, the usual 31-multiplier scheme, and
        // overflow wraps silently.
        result = HashUtil.combineHash(Boolean.hashCode(this.badgeAutoCircle), result, 31);
        result = HashUtil.combineHash(this.badgeGravity, result, 31);
        result = HashUtil.combineHash(this.badgeSolidColor, result, 31);
        result = HashUtil.combineHash(this.badgeStrokeColor, result, 31);
        result = HashUtil.combineHash(this.badgeStrokeWidth, result, 31);
        result = HashUtil.combineHash(this.badgeTextColor, result, 31);
        result = HashUtil.combineHash(Float.hashCode(this.badgeTextSize), result, 31);
        result = HashUtil.combineHash(this.badgeCircleRadius, result, 31);
        result = HashUtil.combineHash(this.badgeRadius, result, 31);
        result = HashUtil.combineHash(this.badgeOffsetX, result, 31);
        result = HashUtil.combineHash(this.badgeOffsetY, result, 31);
        result = HashUtil.combineHash(this.badgeCircleOffsetX, result, 31);
        result = HashUtil.combineHash(this.badgeCircleOffsetY, result, 31);
        result = HashUtil.combineHash(this.badgePaddingLeft, result, 31);
        result = HashUtil.combineHash(this.badgePaddingRight, result, 31);
        result = HashUtil.combineHash(this.badgePaddingTop, result, 31);
        result = HashUtil.combineHash(this.badgePaddingBottom, result, 31);
        result = HashUtil.combineHash(this.badgeAnchorChildIndex, result, 31);
        result = HashUtil.combineHash(Boolean.hashCode(this.badgeIgnoreChildPadding), result, 31);
        result = HashUtil.combineHash(this.badgeMinHeight, result, 31);
        // The last field is added without multiplying. Because the other fields are mutable,
        // changing one after the object is stored as a hash key means later lookups will not find
        // it.
        return Integer.hashCode(this.badgeMinWidth) + result;
    }

    @Override
    public final String toString() {
        // A null text is printed as the word null by StringBuilder.
        StringBuilder sb = new StringBuilder();
        sb.append("TabBadgeConfig(badgeText=").append(this.badgeText)
          .append(", badgeAutoCircle=").append(this.badgeAutoCircle)
          .append(", badgeGravity=").append(this.badgeGravity)
          .append(", badgeSolidColor=").append(this.badgeSolidColor)
          .append(", badgeStrokeColor=").append(this.badgeStrokeColor)
          .append(", badgeStrokeWidth=").append(this.badgeStrokeWidth)
          .append(", badgeTextColor=").append(this.badgeTextColor)
          .append(", badgeTextSize=").append(this.badgeTextSize)
          .append(", badgeCircleRadius=").append(this.badgeCircleRadius)
          .append(", badgeRadius=").append(this.badgeRadius)
          .append(", badgeOffsetX=").append(this.badgeOffsetX)
          .append(", badgeOffsetY=").append(this.badgeOffsetY)
          .append(", badgeCircleOffsetX=").append(this.badgeCircleOffsetX)
          .append(", badgeCircleOffsetY=").append(this.badgeCircleOffsetY)
          .append(", badgePaddingLeft=").append(this.badgePaddingLeft)
          .append(", badgePaddingRight=").append(this.badgePaddingRight)
          .append(", badgePaddingTop=").append(this.badgePaddingTop)
          .append(", badgePaddingBottom=").append(this.badgePaddingBottom)
          .append(", badgeAnchorChildIndex=").append(this.badgeAnchorChildIndex)
          .append(", badgeIgnoreChildPadding=").append(this.badgeIgnoreChildPadding)
          .append(", badgeMinHeight=").append(this.badgeMinHeight)
          .append(", badgeMinWidth=").append(this.badgeMinWidth)
          .append(")");
        return sb.toString();
    }
}
