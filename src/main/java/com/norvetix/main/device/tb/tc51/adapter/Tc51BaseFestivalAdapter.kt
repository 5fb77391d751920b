/*
 * Binds each festival bean to a list row: the name, a date line, a date arrow, an enable checkbox
 * and an animated preview read from the app's assets. Rows stay tied to festivals across data
 * changes because stable ids come from each bean's id. The preview view's tag stores the GIF name
 * it last loaded, so binding the same festival again skips a reload.
 */
package com.norvetix.main.device.tb.tc51.adapter

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.Tc51FestivalBean
import com.norvetix.glide.setUrlGif
import com.norvetix.main.R

class Tc51BaseFestivalAdapter :
    BaseQuickAdapter<Tc51FestivalBean, BaseViewHolder>(R.layout.item_tc51_base_festival) {
    init {
        // 启用稳定ID支持
        setHasStableIds(true)
    }
    
    /**
     * Stable ids only work if no two festivals in the list share an id; position must be a valid
     * index into data.
     */
    override fun getItemId(position: Int): Long {
        // 使用节日ID作为稳定ID
        return data[position].id.toLong()
    }
    override fun convert(holder: BaseViewHolder, item: Tc51FestivalBean) {
        holder
            .setText(R.id.tv_festival_name, item.name)
            .setText(
                R.id.tv_festival_date,
                context.getString(
                    R.string.tb_base_festival_date,
                    item.year,
                    item.month,
                    item.day
                )
            )
        
        // tv_festival_date:节日自定义时间(下面有个箭头),已知的节日不可自定义,所以箭头不显示并且setSelect(false)
        if (item.isCustomizable) {  //可以自定义的 (箭头显示)
            holder.setVisible(R.id.imv_festival_date_arrow, true)
            // Selected is set true here and false in the other branch, so a recycled row never
            // keeps the state of the festival it showed before.
            holder.getView<TextView>(R.id.tv_festival_date).isSelected = true

            // 如果设置了日期,tv_festival_date更新日期
            if (item.isSetting) {
                // With a saved custom date the usual year/month/day format stays; without one, the
                // hint text replaces the date.
                holder.setText(
                    R.id.tv_festival_date,
                    context.getString(
                        R.string.tb_base_festival_date,
                        item.year, item.month, item.day
                    )
                )
            } else {
                // 没有设置日期,就显示设置提示
                holder.setText(R.id.tv_festival_date, context.getString(R.string.tb_base_festival_date_setting))
            }
        } else {//不可以自定义的
            // Fixed festivals hide the arrow and clear the selected state.
            holder.setVisible(R.id.imv_festival_date_arrow, false)
                .getView<TextView>(R.id.tv_festival_date).isSelected = false

        }

        holder
            .getView<CheckBox>(R.id.cb_festival_open)
            .isChecked = item.enable

        val imvFestivalPreview = holder.getView<ImageView>(R.id.imv_festival_preview)
        val gifUrl = "file:///android_asset/${item.gifName}"
        
        // 避免重复设置相同的GIF，提高性能
        val tag = imvFestivalPreview.tag
        // Both checks must pass: a view whose tag matches but that has no drawable yet loads
        // again.
        if (tag == item.gifName && imvFestivalPreview.drawable != null) {
            return // 如果已经设置过相同的GIF，直接返回
        }
        
        // The tag is set before the load starts, so the next bind of this view can compare against
        // it.
        imvFestivalPreview.tag = item.gifName
        setUrlGif(
            imvFestivalPreview, gifUrl
        )
    }
}
