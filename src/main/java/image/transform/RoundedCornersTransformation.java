/*
 * Glide bitmap transformation that first center-crops an image to the requested size. It then
 * redraws the image inside a path whose four corners are rounded independently with quadratic
 * curves. Each radius is a pixel length on the cropped bitmap. A radius of 0 or less gives a
 * square corner, and when all four are 0 or less no clipping happens. The cache key, equals and
 * hashCode all use the four radii. This lets Glide keep separate cached results for different
 * radius sets and reuse results when the radii are the same.
 */
package image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import kotlin.text.Charsets;

public final class RoundedCornersTransformation extends BitmapTransformation {
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;

    /**
     * All radii are 0, so transform only center-crops and copies onto a new bitmap.
     */
    public RoundedCornersTransformation() {
        this(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public RoundedCornersTransformation(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        super();
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * Returns the float's IEEE 754 bits in big-endian order; for example 1.0f has bits 0x3F800000
     * and gives {0x3F, 0x80, 0x00, 0x00}.
     */
    public static byte[] floatToBytes(float value) {
        int bits = Float.floatToIntBits(value);
        return new byte[]{(byte) (bits >> 24), (byte) (bits >> 16), (byte) (bits >> 8), (byte) bits};
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        byte[] bytes = "rounded_corners".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        messageDigest.update(bytes);
        messageDigest.update(floatToBytes(this.topLeft));
        messageDigest.update(floatToBytes(this.topRight));
        messageDigest.update(floatToBytes(this.bottomLeft));
        messageDigest.update(floatToBytes(this.bottomRight));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        // After the crop, the bitmap is exactly outWidth by outHeight, so the corner caps below
        // are measured against the requested size.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Flag value 3 is Paint.ANTI_ALIAS_FLAG (1) combined with Paint.FILTER_BITMAP_FLAG (2).
        Paint paint = new Paint(3);
        // A fresh ARGB_8888 bitmap starts fully transparent, so whatever the clip cuts away at the
        // corners stays transparent.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(result, "createBitmap(bitmap.widt\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(result);
        float topLeft = this.topLeft;
        float topRight = this.topRight;
        float bottomLeft = this.bottomLeft;
        float bottomRight = this.bottomRight;
        // Caps each radius at half the side it runs along. Example: on a 100x60 bitmap with
        // topRight 40, the top leg uses min(40, 50) = 40 and the side leg uses min(40, 30) = 30,
        // so the curve goes from (60,0) to (100,30).
        float divisor = 2;
        RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
        Path path = new Path();
        // Each radius is capped at half the width or half the height, depending on the direction it is drawn in
        if ((topLeft > 0.0f) || (topRight > 0.0f) || (bottomLeft > 0.0f) || (bottomRight > 0.0f)) {
            // The path starts on the top edge just past the top-left corner and runs clockwise:
            // top edge, right, bottom, left, then back to this point.
            path.moveTo(topLeft > rectF.width() / divisor ? rectF.width() / divisor : topLeft, 0.0f);
            if (topRight > 0.0f) {
                float right = rectF.right;
                path.lineTo(right - (topRight > rectF.width() / divisor ? rectF.width() / divisor : topRight), 0.0f);
                float right2 = rectF.right;
                // The control point is the sharp corner itself, which bends the curve toward the
                // corner without reaching it.
                path.quadTo(right2, 0.0f, right2, topRight > rectF.height() / divisor ? rectF.height() / divisor : topRight);
            } else {
                path.lineTo(rectF.right, 0.0f);
            }
            if (bottomRight > 0.0f) {
                float right = rectF.right;
                path.lineTo(right, rectF.bottom - (bottomRight > rectF.height() / divisor ? rectF.height() / divisor : bottomRight));
                float right2 = rectF.right;
                float bottom = rectF.bottom;
                // Ends on the bottom edge, inset from the right by the radius capped at half the
                // width.
                path.quadTo(right2, bottom, right2 - (bottomRight > rectF.width() / divisor ? rectF.width() / divisor : bottomRight), rectF.bottom);
            } else {
                path.lineTo(rectF.right, rectF.bottom);
            }
            if (bottomLeft > 0.0f) {
                // Only the horizontal leg of the bottom-left corner is capped by the width; the
                // reassignment below then caps the vertical leg by the height.
                path.lineTo(bottomLeft > rectF.width() / divisor ? rectF.width() / divisor : bottomLeft, rectF.bottom);
                float bottom = rectF.bottom;
                if (bottomLeft > rectF.height() / divisor) {
                    bottomLeft = rectF.height() / divisor;
                }
                path.quadTo(0.0f, bottom, 0.0f, bottom - bottomLeft);
            } else {
                path.lineTo(0.0f, rectF.bottom);
            }
            if (topLeft > 0.0f) {
                // Rises to the start of the top-left curve, and the following quadTo returns to
                // the starting point, closing the outline.
                path.lineTo(0.0f, topLeft > rectF.height() / divisor ? rectF.height() / divisor : topLeft);
                path.quadTo(0.0f, 0.0f, topLeft > rectF.width() / divisor ? rectF.width() / divisor : topLeft, 0.0f);
            } else {
                path.lineTo(0.0f, 0.0f);
            }
            path.close();
            // Applies the clip only on this branch, so when no radius is positive the bitmap is
            // drawn unclipped.
            canvas.clipPath(path);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation roundedCornersTransformation = (RoundedCornersTransformation) obj;
        // Compares radii with ==, so 0.0f and -0.0f count as equal while NaN never equals
        // anything, even itself.
        return this.topLeft == roundedCornersTransformation.topLeft && this.topRight == roundedCornersTransformation.topRight && this.bottomLeft == roundedCornersTransformation.bottomLeft && this.bottomRight == roundedCornersTransformation.bottomRight;
    }

    @Override
    public int hashCode() {
        // Computes ((h(topLeft)*31 + h(topRight))*31 + h(bottomLeft))*31 + h(bottomRight); with
        // all radii 0.0f the result is 0.
        int result = Float.hashCode(this.topLeft) * 31;
        result = (Float.hashCode(this.topRight) + result) * 31;
        result = (Float.hashCode(this.bottomLeft) + result) * 31;
        return Float.hashCode(this.bottomRight) + result;
    }
}
