/*
 * Center-crops an image to the requested size with Glide, then redraws it into a fresh ARGB_8888
 * bitmap clipped to a path with a separate rounded corner radius for each corner. The secondary
 * constructors fill the four radii either all alike or as a top pair and a bottom pair. Equality,
 * hash code and disk cache key are all built from the same four radii, so results made with
 * different radii are cached apart.
 */
package com.norvetix.glide.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class RoundedCornersTransform(
    private val topLeftRadius: Float = 0f,
    private val topRightRadius: Float = 0f,
    private val bottomLeftRadius: Float = 0f,
    private val bottomRightRadius: Float = 0f
) : BitmapTransformation() {

    // 提供统一圆角半径的构造函数
    constructor(allRadius: Float) : this(allRadius, allRadius, allRadius, allRadius)

    // 提供单独设置上、下圆角半径的快捷方式
    constructor(topRadius: Float, bottomRadius: Float) :
            this(topRadius, topRadius, bottomRadius, bottomRadius)

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Cropping first gives a bitmap exactly outWidth by outHeight, so the corners are cut on
        // the edges that will actually be shown.
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return applyRoundedCorners(bitmap)
    }

    private fun applyRoundedCorners(bitmap: Bitmap): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // The result is a new bitmap rather than one taken from the pool; pixels outside the clip
        // path stay transparent.
        val output = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val path = Path()

        // 如果所有圆角半径都不大于0，则直接绘制原始图像
        if (!(topLeftRadius > 0) && !(topRightRadius > 0) &&
            !(bottomLeftRadius > 0) && !(bottomRightRadius > 0)) {
            // A zero, negative or NaN radius fails the greater-than-zero test, so when every
            // radius fails it the image is copied without any clipping.
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return output
        }

        // 从左上角开始
        path.moveTo(topLeftRadius.coerceAtMost(rect.width() / 2), 0f)

        // 上边
        if (topRightRadius > 0) {
            // Each radius is capped at half the width or half the height. For example, with width
            // 100 and a top-right radius of 80, the edge stops at x = 50. The corner is a
            // quadratic curve whose control point is the rectangle's corner, not a circular arc.
            path.lineTo(rect.right - topRightRadius.coerceAtMost(rect.width() / 2), 0f)
            path.quadTo(rect.right, 0f, rect.right, topRightRadius.coerceAtMost(rect.height() / 2))
        } else {
            // A radius of zero or less gives a square corner: the edge runs straight to the
            // rectangle's corner.
            path.lineTo(rect.right, 0f)
        }

        // 右边
        if (bottomRightRadius > 0) {
            path.lineTo(rect.right, rect.bottom - bottomRightRadius.coerceAtMost(rect.height() / 2))
            path.quadTo(
                rect.right, rect.bottom,
                rect.right - bottomRightRadius.coerceAtMost(rect.width() / 2), rect.bottom
            )
        } else {
            path.lineTo(rect.right, rect.bottom)
        }

        // 底边
        if (bottomLeftRadius > 0) {
            path.lineTo(bottomLeftRadius.coerceAtMost(rect.width() / 2), rect.bottom)
            path.quadTo(
                0f, rect.bottom,
                0f, rect.bottom - bottomLeftRadius.coerceAtMost(rect.height() / 2)
            )
        } else {
            path.lineTo(0f, rect.bottom)
        }

        // 左边
        if (topLeftRadius > 0) {
            path.lineTo(0f, topLeftRadius.coerceAtMost(rect.height() / 2))
            // This curve ends at the point the path started from, so the outline closes without a
            // gap.
            path.quadTo(0f, 0f, topLeftRadius.coerceAtMost(rect.width() / 2), 0f)
        } else {
            path.lineTo(0f, 0f)
        }

        path.close()
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        return output
    }

    override fun equals(other: Any?): Boolean {
        // Equality must match the disk cache key, because Glide uses both to decide whether a
        // cached result can be reused.
        return other is RoundedCornersTransform &&
                topLeftRadius == other.topLeftRadius &&
                topRightRadius == other.topRightRadius &&
                bottomLeftRadius == other.bottomLeftRadius &&
                bottomRightRadius == other.bottomRightRadius
    }

    override fun hashCode(): Int {
        // The radii are combined in a fixed order with the 31 multiplier, so swapping two corners'
        // radii usually changes the hash.
        var result = topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The fixed label is hashed before the sixteen radius bytes, so this key is distinct from
        // keys built from the same numbers by other code.
        messageDigest.update("rounded_corners".toByteArray())
        messageDigest.update(floatToBytes(topLeftRadius))
        messageDigest.update(floatToBytes(topRightRadius))
        messageDigest.update(floatToBytes(bottomLeftRadius))
        messageDigest.update(floatToBytes(bottomRightRadius))
    }

    private fun floatToBytes(float: Float): ByteArray {
        // The float's raw bits are written in big-endian order; for example, 1.0f has bits
        // 0x3F800000 and becomes bytes 3F 80 00 00.
        val intValue = java.lang.Float.floatToIntBits(float)
        return byteArrayOf(
            (intValue shr 24).toByte(),
            (intValue shr 16).toByte(),
            (intValue shr 8).toByte(),
            intValue.toByte()
        )
    }
}
