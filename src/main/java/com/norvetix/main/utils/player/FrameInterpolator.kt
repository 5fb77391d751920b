/*
 * Generates in-between frames for two bitmaps, either by blending each ARGB channel pixel by pixel
 * or by first estimating one shared motion offset and then blending samples shifted along it. Both
 * public entry points work on the shared top-left region (the smaller width and smaller height of
 * the two), compute one blend weight per output frame and build each frame as a new ARGB_8888
 * bitmap from pixel arrays. The motion path runs estimateMotionVectors once per call, then reuses
 * its vector grid for every frame, sampling each source with bilinear filtering before the colour
 * blend. No state is kept between calls.
 */
package com.norvetix.main.utils.player

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.floor

/**
 * 帧插值算法实现
 */
class FrameInterpolator {
    
    /**
     * 在两张图片之间插入指定数量的插值帧
     * @param startBitmap 起始帧图片
     * @param endBitmap 结束帧图片
     * @param frameCount 要插入的帧数
     * @return 插值帧的Bitmap列表
     */
    fun interpolateFrames(
        startBitmap: Bitmap,
        endBitmap: Bitmap,
        frameCount: Int
    ): List<Bitmap> {
        // A zero or negative count returns an empty list without reading either bitmap.
        if (frameCount <= 0) {
            return emptyList()
        }
        
        val interpolatedFrames = mutableListOf<Bitmap>()
        
        // 确保两张图片尺寸一致
        val width = minOf(startBitmap.width, endBitmap.width)
        // Pixels are read only from the top-left width × height region, so the larger bitmap is
        // cropped rather than scaled.
        val height = minOf(startBitmap.height, endBitmap.height)
        
        // 生成插值帧
        for (i in 1..frameCount) {
            // The weight stays strictly between 0 and 1: with frameCount 3 it is 0.25, 0.5 and
            // 0.75, so neither input frame itself appears in the list.
            val alpha = i.toFloat() / (frameCount + 1)
            val interpolatedFrame = createInterpolatedFrame(
                startBitmap, endBitmap, width, height, alpha
            )
            interpolatedFrames.add(interpolatedFrame)
        }
        
        return interpolatedFrames
    }
    
    /**
     * 创建单个插值帧
     */
    private fun createInterpolatedFrame(
        startBitmap: Bitmap,
        endBitmap: Bitmap,
        width: Int,
        height: Int,
        alpha: Float
    ): Bitmap {
        // Each call allocates a new bitmap, so every entry in the returned list is separate from
        // the inputs and from the other entries.
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        
        // 获取像素数据进行插值
        val startPixels = IntArray(width * height)
        val endPixels = IntArray(width * height)
        
        // Both reads use stride width, so index y * width + x addresses the same point in both
        // arrays, which the per-index loop below relies on.
        startBitmap.getPixels(startPixels, 0, width, 0, 0, width, height)
        endBitmap.getPixels(endPixels, 0, width, 0, 0, width, height)
        
        val resultPixels = IntArray(width * height)
        
        // 对每个像素进行线性插值
        for (i in resultPixels.indices) {
            resultPixels[i] = interpolateColor(startPixels[i], endPixels[i], alpha)
        }
        
        resultBitmap.setPixels(resultPixels, 0, width, 0, 0, width, height)
        
        return resultBitmap
    }
    
    /**
     * 颜色线性插值
     */
    private fun interpolateColor(color1: Int, color2: Int, alpha: Float): Int {
        val a1 = Color.alpha(color1)
        val r1 = Color.red(color1)
        val g1 = Color.green(color1)
        val b1 = Color.blue(color1)
        
        val a2 = Color.alpha(color2)
        val r2 = Color.red(color2)
        val g2 = Color.green(color2)
        val b2 = Color.blue(color2)
        
        // Channels are blended separately and truncated: alpha channels 0 and 255 at weight 0.5
        // give 127.5, stored as 127; with weight in 0..1 every result stays in 0..255.
        val a = (a1 + (a2 - a1) * alpha).toInt()
        val r = (r1 + (r2 - r1) * alpha).toInt()
        val g = (g1 + (g2 - g1) * alpha).toInt()
        val b = (b1 + (b2 - b1) * alpha).toInt()
        
        return Color.argb(a, r, g, b)
    }
    
    /**
     * 使用运动补偿的帧插值
     */
    fun interpolateFramesWithMotionEstimation(
        startBitmap: Bitmap,
        endBitmap: Bitmap,
        frameCount: Int
    ): List<Bitmap> {
        if (frameCount <= 0) {
            return emptyList()
        }
        
        val interpolatedFrames = mutableListOf<Bitmap>()
        val width = minOf(startBitmap.width, endBitmap.width)
        val height = minOf(startBitmap.height, endBitmap.height)
        
        // 简化的运动估计：计算块匹配
        val motionVectors = estimateMotionVectors(startBitmap, endBitmap, width, height)
        
        // 基于运动向量生成插值帧
        for (i in 1..frameCount) {
            val alpha = i.toFloat() / (frameCount + 1)
            val interpolatedFrame = createMotionCompensatedFrame(
                startBitmap, endBitmap, motionVectors, width, height, alpha
            )
            interpolatedFrames.add(interpolatedFrame)
        }
        
        return interpolatedFrames
    }
    
    /**
     * 简化的运动向量估计
     */
    private fun estimateMotionVectors(
        startBitmap: Bitmap,
        endBitmap: Bitmap,
        width: Int,
        height: Int
    ): Array<Array<PointF>> {
        // Samples are taken every 10 pixels, and each one is searched against 11 × 11 = 121
        // candidate offsets in the end frame.
        val blockSize = 10
        val searchRadius = 5
        
        // 获取像素数组
        val startPixels = IntArray(width * height)
        val endPixels = IntArray(width * height)
        startBitmap.getPixels(startPixels, 0, width, 0, 0, width, height)
        endBitmap.getPixels(endPixels, 0, width, 0, 0, width, height)
        
        // 简化实现：只估计整体运动向量
        var totalDx = 0f
        var totalDy = 0f
        var sampleCount = 0
        
        // 按固定间隔在整幅图像中采样
        for (y in 0 until height step blockSize) {
            for (x in 0 until width step blockSize) {
                val startIdx = y * width + x
                if (startIdx < startPixels.size) {
                    var bestX = x
                    var bestY = y
                    // Starting at Int.MAX_VALUE lets the first in-range candidate always win at
                    // first; the strict comparison then keeps the earliest minimum in scan order
                    // (dy, then dx, from -5), so a tie does not favour the zero offset.
                    var bestDiff = Int.MAX_VALUE
                    
                    // 在搜索半径内寻找像素值差最小的位置
                    for (dy in -searchRadius..searchRadius) {
                        for (dx in -searchRadius..searchRadius) {
                            val targetX = x + dx
                            val targetY = y + dy
                            
                            // Candidates outside the region are skipped, so near the edges fewer
                            // offsets are tried and the chosen one always stays inside the image.
                            if (targetX in 0 until width && targetY in 0 until height) {
                                val targetIdx = targetY * width + targetX
                                
                                if (targetIdx < startPixels.size) {
                                    // The difference is taken between whole packed ARGB integers,
                                    // not channel by channel.
                                    val diff = abs(startPixels[startIdx] - endPixels[targetIdx])
                                    if (diff < bestDiff) {
                                        bestDiff = diff
                                        bestX = targetX
                                        bestY = targetY
                                    }
                                }
                            }
                        }
                    }
                    
                    // Each sample's best offset is summed; two samples with offsets (3, 0) and (1,
                    // 2) average to a motion of (2, 1).
                    totalDx += (bestX - x).toFloat()
                    totalDy += (bestY - y).toFloat()
                    sampleCount++
                }
            }
        }
        
        // With no samples the motion falls back to zero in both directions.
        val avgDx = if (sampleCount > 0) totalDx / sampleCount else 0f
        val avgDy = if (sampleCount > 0) totalDy / sampleCount else 0f
        
        // 填充整个运动向量数组（简化：使用统一运动）
        return Array(height) { Array(width) { PointF(avgDx, avgDy) } }
    }
    
    /**
     * 基于运动向量创建补偿帧
     */
    private fun createMotionCompensatedFrame(
        startBitmap: Bitmap,
        endBitmap: Bitmap,
        motionVectors: Array<Array<PointF>>,
        width: Int,
        height: Int,
        alpha: Float
    ): Bitmap {
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        
        val startPixels = IntArray(width * height)
        val endPixels = IntArray(width * height)
        startBitmap.getPixels(startPixels, 0, width, 0, 0, width, height)
        endBitmap.getPixels(endPixels, 0, width, 0, 0, width, height)
        
        val resultPixels = IntArray(width * height)
        
        for (y in 0 until height) {
            for (x in 0 until width) {
                // The grid must be at least height × width, as estimateMotionVectors builds it.
                val motion = motionVectors[y][x]
                // The start frame is sampled at the point moved back by motion × alpha and the end
                // frame at the point moved forward by motion × (1 - alpha), clamped to the image.
                val startX = (x - motion.x * alpha).coerceIn(0f, (width - 1).toFloat())
                // With a motion of 4 along x and weight 0.25, the start sample is read at x - 1
                // and the end sample at x + 3; clamping makes pixels near the border repeat edge
                // values.
                val startY = (y - motion.y * alpha).coerceIn(0f, (height - 1).toFloat())
                val endX = (x + motion.x * (1 - alpha)).coerceIn(0f, (width - 1).toFloat())
                val endY = (y + motion.y * (1 - alpha)).coerceIn(0f, (height - 1).toFloat())
                
                // 双线性插值采样
                val startColor = bilinearInterpolation(
                    startPixels, startPixels, width, height, startX, startY, 0f
                )
                // Each call passes one array twice with a time weight of 0, so the result is that
                // array's bilinear sample at the fractional point.
                val endColor = bilinearInterpolation(
                    endPixels, endPixels, width, height, endX, endY, 0f
                )
                // The two motion-shifted samples are then blended with the frame's weight, as in
                // the plain path.
                val color = interpolateColor(startColor, endColor, alpha)
                
                resultPixels[y * width + x] = color
            }
        }
        
        resultBitmap.setPixels(resultPixels, 0, width, 0, 0, width, height)
        return resultBitmap
    }
    
    /**
     * 双线性插值
     */
    private fun bilinearInterpolation(
        startPixels: IntArray,
        endPixels: IntArray,
        width: Int,
        height: Int,
        x: Float,
        y: Float,
        alpha: Float
    ): Int {
        // For x = 2.3 the corners are columns 2 and 3 with fraction 0.3; on the last column x2 is
        // clamped to x1, so that column is read twice.
        val x1 = floor(x).toInt()
        val y1 = floor(y).toInt()
        val x2 = minOf(x1 + 1, width - 1)
        val y2 = minOf(y1 + 1, height - 1)
        
        // A corner origin outside the region yields opaque black instead of an index error.
        if (x1 < 0 || x1 >= width || y1 < 0 || y1 >= height) {
            return Color.BLACK
        }
        
        // 获取四个角的像素值
        val idx1 = y1 * width + x1
        val idx2 = y1 * width + x2
        val idx3 = y2 * width + x1
        val idx4 = y2 * width + x2
        
        // Any corner index past the array length also yields black.
        if (idx1 >= startPixels.size || idx2 >= startPixels.size || 
            idx3 >= startPixels.size || idx4 >= startPixels.size) {
            return Color.BLACK
        }
        
        // 在两个时间点进行双线性插值
        val startColor = interpolateBilinear(
            startPixels[idx1], startPixels[idx2], startPixels[idx3], startPixels[idx4],
            x - x1, y - y1
        )
        
        // The same four corners and fractions are used on the second array, so both spatial
        // samples refer to the same point.
        val endColor = interpolateBilinear(
            endPixels[idx1], endPixels[idx2], endPixels[idx3], endPixels[idx4],
            x - x1, y - y1
        )
        
        // 在时间维度上插值
        return interpolateColor(startColor, endColor, alpha)
    }
    
    /**
     * 双线性插值辅助方法
     */
    private fun interpolateBilinear(c1: Int, c2: Int, c3: Int, c4: Int, dx: Float, dy: Float): Int {
        // Each channel is blended along x on the top row (c1 to c2) and on the bottom row (c3 to
        // c4), then along y; red values 0, 100, 100, 200 at dx = dy = 0.5 give 50 and 150, then
        // 100.
        val r = interpolate1D(
            interpolate1D(Color.red(c1).toFloat(), Color.red(c2).toFloat(), dx),
            interpolate1D(Color.red(c3).toFloat(), Color.red(c4).toFloat(), dx),
            dy
        ).toInt()
        
        val g = interpolate1D(
            interpolate1D(Color.green(c1).toFloat(), Color.green(c2).toFloat(), dx),
            interpolate1D(Color.green(c3).toFloat(), Color.green(c4).toFloat(), dx),
            dy
        ).toInt()
        
        val b = interpolate1D(
            interpolate1D(Color.blue(c1).toFloat(), Color.blue(c2).toFloat(), dx),
            interpolate1D(Color.blue(c3).toFloat(), Color.blue(c4).toFloat(), dx),
            dy
        ).toInt()
        
        val a = interpolate1D(
            interpolate1D(Color.alpha(c1).toFloat(), Color.alpha(c2).toFloat(), dx),
            interpolate1D(Color.alpha(c3).toFloat(), Color.alpha(c4).toFloat(), dx),
            dy
        ).toInt()
        
        return Color.argb(a, r, g, b)
    }
    
    /**
     * 一维线性插值
     */
    private fun interpolate1D(v1: Float, v2: Float, t: Float): Float {
        // t of 0 returns v1 and t of 1 returns v2; values in between are proportional.
        return v1 + (v2 - v1) * t
    }
}
