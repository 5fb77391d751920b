/*
 * Shrinks, tilts, fades and shifts ViewPager2 pages by their offset from the centre (0 centred, ±1
 * one page away) so neighbours overlap the current page. Each transformPage call derives
 * elevation, rotation, scale, translation and alpha from that offset, and the translation reuses
 * the scale computed just before it.
 */
package com.norvetix.banner.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.norvetix.framework.utils.DisplayUtil
import kotlin.math.abs
import kotlin.math.max

class OverlapPageTransformer(
    private val orientation: Int,
    private val minScale: Float = 0.0f,
    private val unSelectedItemRotation: Float = 0.0f,
    private val unSelectedItemAlpha: Float = 0.0f,
    private val itemGap: Float = 0.0f
) : ViewPager2.PageTransformer {

    private val scalingValue = 0.2f

    init {
        // Only minScale and unSelectedItemAlpha are range-checked here; orientation is rejected
        // only later, when transformPage runs.
        if (!(0.0f <= minScale && minScale <= 1.0f))
            throw IllegalArgumentException("minScale value should be between 1.0 to 0.0")
        if (!(0.0f <= unSelectedItemAlpha && unSelectedItemAlpha <= 1.0f))
            throw IllegalArgumentException("unSelectedItemAlpha value should be between 1.0 to 0.0")
    }

    override fun transformPage(page: View, position: Float) {
        // The centred page gets elevation 0 and every other page a negative one, so the current
        // page draws on top.
        page.elevation = -abs(position)
        // The factor bottoms out at 0.5, so rotation reaches at most half of
        // unSelectedItemRotation: offset 1 or more gives factor 0.5.
        val finalGapFactor = max(1f - abs(position * 0.5f), 0.5f)
        if (unSelectedItemRotation != 0.0f) {
            //Rotate around the y-axis per offset
            page.rotationY =
                (1 - finalGapFactor) * (if (position > 0) unSelectedItemRotation else -unSelectedItemRotation)
        }

        // Offset 1 gives 0.8 and offset 2 gives 0.6, unless minScale is higher.
        val pageScale = max(1f - abs(position * scalingValue), minScale)
        page.scaleX = pageScale
        page.scaleY = pageScale

        // Integer division drops the fraction: an itemGap of 15.7 becomes 15, then 7.
        val px = DisplayUtil.dpToPx((itemGap.toInt() / 2).toFloat())
        when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> {
                // Pulls the page toward the centre by the width lost to scaling, then adds the gap
                // per page of offset: offset 1, width 1000 and scale 0.8 give -200 + px.
                page.translationX =
                    ((1 - pageScale) * if (position > 0) -page.width else page.width) + (px * position)
            }
            ViewPager2.ORIENTATION_VERTICAL -> {
                page.translationY =
                    ((1 - pageScale) * if (position > 0) -page.height else page.height) + (px * position)
            }
            else -> {
                throw IllegalArgumentException("Gives correct orientation value, ViewPager2.ORIENTATION_HORIZONTAL or ViewPager2.ORIENTATION_VERTICAL")
            }
        }

        if (unSelectedItemAlpha != 1.0f) {
            // Both branches give 0.5 at offset ±1, so alpha stays continuous there, and offset 2
            // gives 0.125.
            page.alpha = if (position < -1 || position > 1) {
                0.5f / abs(position * position)
            } else {
                (1 - abs(position)) * 0.5f + 0.5f
            }
        }
    }
}
