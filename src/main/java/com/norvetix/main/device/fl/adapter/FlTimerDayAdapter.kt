/*
 * Draws one weekday item per bean, setting the selected state on both the row and its name text
 * when that day is enabled, so any selected-state styling on either view follows the flag.
 */
package com.norvetix.main.device.fl.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.FlTimerDayBean
import com.norvetix.main.R

class FlTimerDayAdapter : BaseQuickAdapter<FlTimerDayBean, BaseViewHolder>(R.layout.item_fl_timer_day) {

    override fun convert(holder: BaseViewHolder, item: FlTimerDayBean) {
        holder.setText(R.id.tv_day_name, item.shortName)
        holder.itemView.isSelected = item.enable
        holder.getView<TextView>(R.id.tv_day_name).isSelected = item.enable
    }
}
