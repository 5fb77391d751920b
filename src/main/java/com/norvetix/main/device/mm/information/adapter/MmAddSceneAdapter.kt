/*
 * Binds SceneBean items to item_add_scene rows in a BaseQuickAdapter list; convert sets no view,
 * so each row shows the layout as inflated.
 */
package com.norvetix.main.device.mm.information.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.SceneBean
import com.norvetix.main.R

class MmAddSceneAdapter : BaseQuickAdapter<SceneBean, BaseViewHolder>(R.layout.item_add_scene) {
    override fun convert(holder: BaseViewHolder, item: SceneBean) {

    }
}
