@file:JvmName("DisplayUtil")
@file:JvmMultifileClass

package com.norvetix.framework.utils

import android.content.Context
import android.util.TypedValue

import com.norvetix.framework.helper.NorveTixAppHelper

fun dpToPx(dpValue: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, NorveTixAppHelper.application.resources.displayMetrics)
}

fun dpToPx(dpValue: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(),
        NorveTixAppHelper.application.resources.displayMetrics
    ).toInt()
}


fun spToPx(spValue: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spValue, NorveTixAppHelper.application.resources.displayMetrics)
}

fun dpToPx(context: Context, dp: Int): Float {
   return  TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    )
}
