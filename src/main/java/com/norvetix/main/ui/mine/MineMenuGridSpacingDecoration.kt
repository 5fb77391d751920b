/*
 * Spreads fixed-width items across each GridLayoutManager row so the first touches the left edge,
 * the last touches the right edge, and the gaps between them are equal. calculateItemBorders
 * splits the padded width into columns, and getItemOffsets turns each item's target x into left
 * and right insets inside its column.
 */
package com.norvetix.main.ui.mine

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 均分[RecyclerView] 横向宽度，并根据 **`itemWidth` 真实宽度** 约束每一项 outRect，
 * 使中间列与首尾列的 **间距一致** 且整行 **两端对齐**。
 */
private class MineMenuGridSpacingDecoration(
    private val itemWidth: Int,
    private val rowSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) {
            return
        }
        // Cleared first so the early returns below leave no insets.
        outRect.set(0, 0, 0, 0)
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = manager.spanCount
        val available = parent.width - parent.paddingLeft - parent.paddingRight
        if (available <= 0 || spanCount <= 1) {
            return
        }
        // This assumes each item takes exactly one span.
        val span = pos % spanCount
        val borders = calculateItemBorders(available, spanCount)
        // Example: available 1000, spanCount 4, itemWidth 200. For span 1, desiredLeft is 266 and
        // the borders are 250 and 500, so the insets are left 16 and right 34.
        val desiredLeft = (available - itemWidth) * span / (spanCount - 1)
        outRect.left = (desiredLeft - borders[span]).coerceAtLeast(0)
        outRect.right = (borders[span + 1] - desiredLeft - itemWidth).coerceAtLeast(0)
        // Only rows after the first get top spacing.
        if (pos >= spanCount) {
            outRect.top = rowSpacing
        }
    }

    // 计算每个 span 的右边界，余数像素均匀分配到各列
    private fun calculateItemBorders(total: Int, spanCount: Int): IntArray {
        // borders[0] stays 0 and borders[spanCount] ends at total.
        val borders = IntArray(spanCount + 1)
        val spanSize = total / spanCount
        val sizeRemainder = total % spanCount
        run {
            var i = 1
            var cumulativePixels = 0
            var cumulativeRemainder = 0
            while (i <= spanCount) {
                cumulativeRemainder += sizeRemainder
                var itemSize = spanSize
                // A column gets an extra pixel once the remainder adds up past spanCount. For
                // example, total 10 and spanCount 3 give borders 0, 3, 6, 10.
                if (cumulativeRemainder > 0 && spanCount - cumulativeRemainder < sizeRemainder) {
                    itemSize++
                    cumulativeRemainder -= spanCount
                }
                cumulativePixels += itemSize
                borders[i] = cumulativePixels
                i++
            }
        }
        return borders
    }
}
