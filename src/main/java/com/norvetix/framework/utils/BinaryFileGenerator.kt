/*
 * Serialises arrays into files under the app's internal files directory, overwriting any file of
 * the same name. Int data is packed into a ByteBuffer as 4-byte little-endian values, and the
 * whole backing array is written in one call; byte arrays are written unchanged.
 */
package com.norvetix.framework.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 二进制文件生成工具类
 */
object BinaryFileGenerator {

    /**
     * 保存一维整数数组到二进制文件
     * @param context 上下文，用于获取文件存储路径
     * @param data 要保存的一维整数数组
     * @param fileName 文件名（含后缀，如 data.bin）
     */
    @Throws(IOException::class)
    fun saveIntArrayAsBinary(context: Context, data: IntArray, fileName: String) {
        // 获取应用内部存储路径，无需额外权限
        val file = File(context.filesDir, fileName)

        // 使用 ByteBuffer
        val buffer = ByteBuffer.allocate(data.size * 4) // int 占 4 字节
        // Little-endian puts the low byte first: 1 becomes bytes 01 00 00 00, so readers must use
        // the same order.
        buffer.order(ByteOrder.LITTLE_ENDIAN) // 小端序（常用），如需大端序可改为 ByteOrder.BIG_ENDIAN
        data.forEach { buffer.putInt(it) }

        // use closes the stream even when write throws; the exception then reaches the caller, as
        // @Throws declares.
        FileOutputStream(file).use { fos ->
            fos.write(buffer.array())
        }
    }

    /**
     * 保存三维整数数组到二进制文件
     */
    @Throws(IOException::class)
    fun save2DIntArrayAsBinary(context: Context, data: Array<Array<IntArray>>, fileName: String) {
        val file = File(context.filesDir, fileName)

        // 计算总元素数量
        val totalSize = data.sumOf { it.sumOf { row -> row.size } }
        // Elements are flattened from outer to inner with no sizes stored, so a reader must
        // already know every dimension. For example, 2 blocks of 3 rows of 4 give 24 ints, or 96
        // bytes.
        val buffer = ByteBuffer.allocate(totalSize * 4) // 每个 int 4 字节
        buffer.order(ByteOrder.LITTLE_ENDIAN) // 可根据需求调整字节序

        // 按顺序写入数组元素（行优先顺序）
        data.forEach { dim2 ->
            dim2.forEach { dim1 ->
                dim1.forEach { value ->
                    buffer.putInt(value)
                }
            }
        }

        FileOutputStream(file).use { fos ->
            fos.write(buffer.array())
        }
    }

    /**
     * 保存字节数组到二进制文件
     * @param context 上下文，用于获取文件存储路径
     * @param data 要保存的一维字节数组
     * @param fileName 文件名（含后缀，如 data.bin）
     */
    fun saveByteArrayAsBinary(context: Context, data: ByteArray, fileName: String) {
        // 获取应用内部存储路径，无需额外权限
        val file = File(context.filesDir, fileName)
        // 直接写入字节数组
        FileOutputStream(file).use { fos ->
            fos.write(data)
        }
    }

    /** 
     * 保存自定义数据结构到二进制文件（例如：元数据 + 数据）
     */
    @Throws(IOException::class)
    fun saveCustomDataAsBinary(context: Context, header: String, data: IntArray, fileName: String) {
        val file = File(context.filesDir, fileName)

        // 写入头部信息（字符串）- 需要先转换为字节
        val headerBytes = header.toByteArray(Charsets.UTF_8)
        // The layout is a 4-byte length, then the UTF-8 header, then the ints. The length counts
        // bytes, not characters, so header "ab" with data [7] gives 4 + 2 + 4 = 10 bytes.
        val totalSize = headerBytes.size + Int.SIZE_BYTES + data.size * Int.SIZE_BYTES

        val buffer = ByteBuffer.allocate(totalSize)
        buffer.order(ByteOrder.LITTLE_ENDIAN) // 小端序，如需大端序可改为 ByteOrder.BIG_ENDIAN

        // 写入头部字节长度（固定 4 字节）
        buffer.putInt(headerBytes.size)
        // 写入头部字节数据
        buffer.put(headerBytes)
        // 写入数据数组
        data.forEach { buffer.putInt(it) }

        FileOutputStream(file).use { fos ->
            fos.write(buffer.array())
        }
    }
}
