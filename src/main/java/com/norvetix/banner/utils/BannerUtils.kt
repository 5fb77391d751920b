/*
 * Holds a process-wide debug flag that gates logging, plus dp conversion and the index maths for
 * an endlessly looping pager.
 */
package com.norvetix.banner.utils

import android.content.res.Resources
import android.util.Log

object BannerUtils {
    private const val TAG = "BVP"

    private var debugMode: Boolean = false

    fun setDebugMode(isDebug: Boolean) {
        debugMode = isDebug
    }

    fun isDebugMode() = debugMode

    /**
     * error tip
     */
    fun log(tag: String?, msg: String?) {
        // Writes at error level, and only in debug mode; a null msg is logged as an empty string.
        if (isDebugMode()) Log.e(tag, msg ?: "")
    }

    /**
     * error tip
     */
    fun log(msg: String?) {
        if (isDebugMode())
            log(TAG, msg)
    }

    fun dp2px(dpValue: Float): Int {
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel, using the
        // system density.
        return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 获取正确的index
     */
    fun getRealPosition(position: Int, pageSize: Int): Int {
        // Adding pageSize first keeps one step below zero in range: position -1 gives pageSize -
        // 1. A pageSize of 0 returns 0.
        return if (pageSize == 0) 0 else (position + pageSize) % pageSize
    }

    fun getOriginalPosition(pageSize: Int): Int {
        val middlePosition = Int.MAX_VALUE / 4
        // Rounds Int.MAX_VALUE / 4 down to a multiple of pageSize, so getRealPosition maps this
        // start position to index 0.
        return middlePosition - middlePosition % pageSize
    }
}
