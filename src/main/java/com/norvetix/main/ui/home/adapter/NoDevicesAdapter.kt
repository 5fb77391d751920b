/*
 * Renders Banner items in the item_main_no_devices row layout, showing one image per row.
 */
package com.norvetix.main.ui.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.Banner
import com.norvetix.glide.setUrl
import com.norvetix.main.R

class NoDevicesAdapter : BaseQuickAdapter<Banner, BaseViewHolder>(R.layout.item_main_no_devices) {
    override fun convert(holder: BaseViewHolder, item: Banner) {
        // Only bannerImg is used: it is loaded into imv_consult_icon through the setUrl extension,
        // and no other Banner field reaches the row.
        holder.getView<ImageView>(R.id.imv_consult_icon).setUrl(item.bannerImg)
    }
}
