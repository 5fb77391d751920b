/*
 * Converts dp to pixels and finds slider centres for an indicator, spacing the centres by
 * normalSliderWidth plus sliderGap.
 */
package com.norvetix.banner.utils

import android.content.res.Resources
import com.norvetix.banner.options.IndicatorOptions

object IndicatorUtils {

    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun getCoordinateX(indicatorOptions: IndicatorOptions, maxDiameter: Float, index: Int): Float {
        // Index 2 with maxDiameter 10, width 8 and gap 4 gives 5 + 24 = 29.
        return maxDiameter / 2 + (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap) * index
    }

    fun getCoordinateY(maxDiameter: Float): Float {
        return maxDiameter / 2
    }
}
