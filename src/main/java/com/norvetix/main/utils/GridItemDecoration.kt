/*
 * Sets grid item offsets for spanCount columns: view type 0 items get no side offsets, other items
 * split space across their column, and unless onlyHorizontal is set every item gets bottom space
 * and items after the first row also get top space.
 */
package com.norvetix.main.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/*RecyclerView 的网格布局分割线
* 网格布局分割线
* 具体参数求解请仔细推敲
* */
class GridItemDecoration(
    //行列数
    val spanCount:Int = 2,
    //间距
    val space:Int = SizeUtils.dp2px(13F),
    //是否仅设置左右间距
    val onlyHorizontal:Boolean = false
) :RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val currentPosition = parent.getChildAdapterPosition(view)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return
        }
        val viewType = parent.adapter?.getItemViewType(currentPosition) ?: -1
        if (viewType == 0) {
            //类型为0的条目不设左右边距
            outRect.left = 0
            outRect.right = 0
        }else{
            //按所在列均分左右边距
            val column = currentPosition % spanCount
            outRect.left  = space * column/spanCount
            // Each item's left and right together total the same, and adjacent columns meet with a
            // gap of exactly space; with spanCount 3 and space 30, columns 0, 1 and 2 get left 0,
            // 10, 20 and right 20, 10, 0.
            outRect.right = space - (column + 1) * space / spanCount
        }

        if(!onlyHorizontal){
            if(currentPosition >= spanCount){
                outRect.top = space
            }
            outRect.bottom = space
        }

    }
}
