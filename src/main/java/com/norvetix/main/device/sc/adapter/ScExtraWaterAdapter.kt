/*
 * Binds FlTimerBean rows to item_sc_extra_water. Each row's icon background is tinted with the
 * colour the provider returns, which is orange rgb(255, 159, 10) unless a provider is given. The
 * row's swipe layout is set to pull out its delete panel from the right edge.
 */
package com.norvetix.main.device.sc.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.swipe.SwipeLayout
import com.norvetix.common.model.FlTimerBean
import com.norvetix.main.R

class ScExtraWaterAdapter(
    private val iconBackgroundColorProvider: (FlTimerBean) -> Int = { DEFAULT_ICON_BACKGROUND_COLOR }
) : BaseQuickAdapter<FlTimerBean, BaseViewHolder>(R.layout.item_sc_extra_water) {

    override fun convert(holder: BaseViewHolder, item: FlTimerBean) {
        ViewCompat.setBackgroundTintList(
            holder.getView<View>(R.id.layout_liquid_icon),
            ColorStateList.valueOf(iconBackgroundColorProvider(item))
        )

        val swipeLayout = holder.getView<SwipeLayout>(R.id.layout_swipe)
        swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        swipeLayout.isSwipeEnabled = true
        // This runs on every bind, so a recycled view registers the right-edge drag again.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.layout_delete))
    }

    private companion object {
        private val DEFAULT_ICON_BACKGROUND_COLOR = Color.rgb(255, 159, 10)
    }
}
