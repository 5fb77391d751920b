/*
 * A FrameLayout that hands the same window insets to every child, and asks for insets again
 * whenever a child is added through the single-argument addView.
 */
package com.norvetix.main.navigator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 *    desc   :  屏幕边衬区域
 */
class WindowFrameLayout (
    context: Context,
    attributeSet: AttributeSet? =null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    override fun addView(child: View?) {
        super.addView(child)
        requestApplyInsets()
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        var result: WindowInsets? = super.dispatchApplyWindowInsets(insets)
        // Null or already consumed insets return the parent's dispatch result as is.
        if (insets == null || insets.isConsumed) {
            return result!!
        }
        val count: Int = childCount
        var i = 0
        // Each child receives the original insets, not what an earlier child returned; the value
        // returned is the last child's result.
        while (i < count) {
            result = getChildAt(i).dispatchApplyWindowInsets(insets)
            i++
        }
        return result!!
    }

}
