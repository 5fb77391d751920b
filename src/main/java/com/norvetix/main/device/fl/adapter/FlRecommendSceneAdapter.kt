/*
 * Shows recommended scenes with name, tip and icon, marking the row whose sort equals the stored
 * sceneId as selected and fading all three views to 40% opacity while the main switch is off; both
 * setters redraw every row.
 */
package com.norvetix.main.device.fl.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.FlSceneBean
import com.norvetix.main.R

class FlRecommendSceneAdapter : BaseQuickAdapter<FlSceneBean, BaseViewHolder>(R.layout.item_fl_recommend_scene) {

    private var sceneId = 0
    private var mainSwitch = true

    override fun convert(holder: BaseViewHolder, item: FlSceneBean) {
        // sceneIcon is used as a drawable resource id and asserted non-null, so a bean without an
        // icon throws NullPointerException during binding.
        holder.setText(R.id.tv_scene_name, item.sceneName)
            .setText(R.id.tv_scene_tip, item.sceneTip)
            .setImageResource(R.id.imv_scene, item.sceneIcon!!)
        holder.itemView.isSelected = item.sort == sceneId
        holder.getView<TextView>(R.id.tv_scene_name).alpha = if (mainSwitch) 1.0f else 0.4f
        holder.getView<TextView>(R.id.tv_scene_tip).alpha = if (mainSwitch) 1.0f else 0.4f
        holder.getView<ImageView>(R.id.imv_scene).alpha = if (mainSwitch) 1.0f else 0.4f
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
