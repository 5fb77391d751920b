/*
 * Shows custom scenes, highlighting the row whose sort equals the stored sceneId and dimming every
 * row while the main switch is off; each setter stores its value and redraws all rows, so convert
 * always reads the current state.
 */
package com.norvetix.main.device.fl.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.FlSceneBean
import com.norvetix.main.R

class FlCustomSceneAdapter : BaseQuickAdapter<FlSceneBean, BaseViewHolder>(R.layout.item_fl_custom_scene) {

    /**
     * Compared against item.sort rather than any id field; at its start value of 0, a row with
     * sort 0 begins selected.
     */
    private var sceneId = 0
    private var mainSwitch = true

    override fun convert(holder: BaseViewHolder, item: FlSceneBean) {
        holder.setText(R.id.tv_scene_name, item.sceneName)
        holder.itemView.isSelected = item.sort == sceneId
        holder.setVisible(R.id.imv_edit, item.sort == sceneId)
        holder.getView<TextView>(R.id.tv_scene_name).alpha = if (mainSwitch) 1.0f else 0.4f
        holder.getView<ImageView>(R.id.imv_edit).alpha = if (mainSwitch) 1.0f else 0.4f
    }

    fun setSceneId(sceneId: Int) {
        this.sceneId = sceneId
        notifyDataSetChanged()
    }

    fun setMainSwitch(mainSwitch: Boolean) {
        this.mainSwitch = mainSwitch
        notifyDataSetChanged()
    }
}
