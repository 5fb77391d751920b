package com.norvetix.framework.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import app.context.AppContextHolder

/**
 * dp/sp to pixels with the app's display metrics (the system's before the app has a context).
 * Java and the Kotlin callers that import the class use [DisplayUtil]; others import the functions.
 */
object DisplayUtil {
    private fun metrics() =
        (runCatching { AppContextHolder.getContext()?.resources }.getOrNull() ?: Resources.getSystem()).displayMetrics

    @JvmStatic
    fun dpToPx(dpValue: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics())

    @JvmStatic
    fun dpToPx(dpValue: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(), metrics()).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun spToPx(spValue: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics())

    @JvmStatic
    fun pxToDp(px: Float): Float = px / metrics().density
}

fun dpToPx(dpValue: Float): Float = DisplayUtil.dpToPx(dpValue)

fun dpToPx(dpValue: Int): Int = DisplayUtil.dpToPx(dpValue)

fun spToPx(spValue: Float): Float = DisplayUtil.spToPx(spValue)

fun dpToPx(context: Context, dp: Int): Float = DisplayUtil.dpToPx(context, dp)
