/*
 * Decodes a PNG, from the app's assets or from a file path, and copies each pixel's red, green and
 * blue bytes into int arrays, dropping alpha. convertPngToRGBArray returns a nested
 * [height][width][3] array, while convertPngToRGBArray1D packs the same values row by row as R, G,
 * B triples. The assets 1D variant also thresholds each channel through adjustContrast. Every
 * variant recycles its bitmap after copying.
 */
package com.norvetix.main.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.JvmStatic

object ImageToRGB {
    /**
     * 从assets文件夹读取图片并转换为RGB数组
     * @param context 上下文
     * @param assetPath assets文件夹中的图片文件名
     * @return RGB数组，格式为[height][width][3]，每个元素为[R, G, B]
     */
    @JvmStatic
    fun convertPngToRGBArray(context: Context, assetPath: String): Array<Array<IntArray>> {
        // Assigned only after a successful decode; each failure path returns before the loops, so
        // they never see an unset bitmap.
        var bitmap: Bitmap
        try {
            // 从assets获取输入流
            val inputStream: InputStream = context.assets.open(assetPath)
            // 将输入流转换为Bitmap
            val decoded: Bitmap? = BitmapFactory.decodeStream(inputStream)
            // 关闭输入流
            inputStream.close()
            // A stream that BitmapFactory cannot decode yields null, and this variant then returns
            // an empty outer array, the same result as an IOException while opening the asset.
            bitmap = decoded ?: return Array(0) { Array(0) { IntArray(0) } }
        } catch (e: IOException) {
            e.printStackTrace()
            // 读取失败时返回空数组
            return Array(0) { Array(0) { IntArray(0) } }
        }

        val width = bitmap.width
        val height = bitmap.height
        // Indexed [y][x], so the outer dimension is rows: a 4-wide, 2-high image gives 2 rows of 4
        // pixels, each holding three ints.
        val rgbArray: Array<Array<IntArray>> = Array(height) { Array(width) { IntArray(3) } }

        for (y in 0 until height) {
            for (x in 0 until width) {
                // getPixel packs a colour as ARGB in one int; shifting and masking pulls out one
                // byte, so 0xFF336699 gives R 51, G 102 and B 153.
                val pixel = bitmap.getPixel(x, y)
                // 提取RGB通道（忽略Alpha通道）
                rgbArray[y][x][0] = (pixel shr 16) and 0xFF // Red
                rgbArray[y][x][1] = (pixel shr 8) and 0xFF // Green
                rgbArray[y][x][2] = pixel and 0xFF         // Blue
            }
        }

        // Frees the bitmap's pixel memory once every value has been copied out, so the bitmap must
        // not be read after this point.
        bitmap.recycle()
        return rgbArray
    }

    /**
     * 读取PNG图片并转换为RGB数组
     * @param imagePath 图片文件路径
     * @return RGB数组，格式为[height][width][3]，每个元素为[R, G, B]
     */
    fun convertPngToRGBArray(imagePath: String): Array<Array<IntArray>> {
        // A missing or undecodable file gives an empty result, as in the assets variant.
        val bitmap = BitmapFactory.decodeFile(imagePath)
            ?: return Array(0) { Array(0) { IntArray(0) } }
        val width = bitmap.width
        val height = bitmap.height
        val rgbArray: Array<Array<IntArray>> = Array(height) { Array(width) { IntArray(3) } }

        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = bitmap.getPixel(x, y)
                // 提取RGB通道（忽略Alpha通道）
                rgbArray[y][x][0] = (pixel shr 16) and 0xFF // Red
                rgbArray[y][x][1] = (pixel shr 8) and 0xFF // Green
                rgbArray[y][x][2] = pixel and 0xFF         // Blue
            }
        }
        bitmap.recycle()
        return rgbArray
    }

    /**
     * 读取PNG图片并转换为一维RGB数组
     * @param imagePath 图片文件路径
     * @return 一维RGB数组，格式为[R1, G1, B1, R2, G2, B2, ...]
     */
    fun convertPngToRGBArray1D(imagePath: String): IntArray {
        // A missing or undecodable file gives an empty array.
        val bitmap = BitmapFactory.decodeFile(imagePath)
            ?: return IntArray(0)
        val width = bitmap.width
        val height = bitmap.height
        val rgbArray = IntArray(width * height * 3)

        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = bitmap.getPixel(x, y)
                // Row-major offset of the pixel's triple: in a 4-wide image, x=1 and y=2 give
                // (2*4+1)*3 = 27, so R, G and B land at 27, 28 and 29.
                val index = (y * width + x) * 3
                rgbArray[index] = (pixel shr 16) and 0xFF // Red
                rgbArray[index + 1] = (pixel shr 8) and 0xFF // Green
                rgbArray[index + 2] = pixel and 0xFF         // Blue
            }
        }
        bitmap.recycle()
        return rgbArray
    }

    /**
     * 从assets文件夹读取图片并转换为一维RGB数组，各通道按阈值二值化为0或255
     * @param context 上下文
     * @param assetPath assets文件夹中的图片文件名
     * @return 一维RGB数组，格式为[R1, G1, B1, R2, G2, B2, ...]，读取失败时返回null
     */
    fun convertPngToRGBArray1D(context: Context, assetPath: String?): IntArray? {
        // assetPath must not be null, because the !! throws a NullPointerException that the
        // IOException handler below does not catch.
        var bitmap: Bitmap
        try {
            // 从assets获取输入流
            val inputStream: InputStream = context.assets.open(assetPath!!)
            // 将输入流转换为Bitmap
            val decoded: Bitmap? = BitmapFactory.decodeStream(inputStream)
            // 关闭输入流
            inputStream.close()
            // Unlike the nested assets variant, failures here return null rather than an empty
            // array, so callers must handle null.
            bitmap = decoded ?: return null
        } catch (e: IOException) {
            e.printStackTrace()
            // 读取失败时返回null
            return null
        }

        val width = bitmap.width
        val height = bitmap.height
        val rgbArray = IntArray(width * height * 3)

        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = bitmap.getPixel(x, y)
                val index = (y * width + x) * 3
                // 提取RGB通道（忽略Alpha通道）
                rgbArray[index] = adjustContrast((pixel shr 16) and 0xFF)     // Red
                rgbArray[index + 1] = adjustContrast((pixel shr 8) and 0xFF)// Green
                rgbArray[index + 2] =adjustContrast( pixel and 0xFF) // Blue
            }
        }
        bitmap.recycle()
        return rgbArray
    }
    /**
     * Thresholds one channel: values 0 to 127 become 0 and values 128 to 255 become 255, so 127
     * gives 0 and 128 gives 255.
     */
    private fun adjustContrast(value: Int): Int {
        // 简单的对比度调整：直接根据阈值设置为255或0
        return if (value < 128) 0 else 255
    }
}
