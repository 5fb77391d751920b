/*
 * Binds scene cards in a list and treats the last three positions as default scenes: each shows a
 * reset icon and never a delete icon. The other cards show a delete icon and a rotate animation
 * only while delete mode is on.
 */
package com.norvetix.main.connect.adapter

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.SceneBean
import com.norvetix.main.R

class VmSceneListAdapter :
    BaseQuickAdapter<SceneBean, BaseViewHolder>(R.layout.item_scene) {

    /**
     * Assigning this field directly does not redraw any rows; showDelete also refreshes the list.
     */
    var showDelete = false

    init {
        // Registering these view ids makes the base adapter forward their taps to its child click
        // listener.
        addChildClickViewIds(R.id.card_scene)
        addChildClickViewIds(R.id.imv_reset_scene)
        addChildClickViewIds(R.id.imv_del)
        addChildLongClickViewIds(R.id.card_scene)
    }

    override fun convert(holder: BaseViewHolder, item: SceneBean) {
        val ra: Animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.rotate)
        // The default rows are picked by position from the end of the list. With 5 items,
        // positions 2, 3 and 4 take this branch.
        when (holder.layoutPosition) {
            data.size - 1, data.size - 2, data.size - 3 -> {
                holder.setVisible(R.id.tv_default_scene, true)
                    .setVisible(R.id.imv_reset_scene, true)
                    .setVisible(R.id.imv_del, false)
                holder.itemView.clearAnimation()
            }
            else -> {
                holder.setVisible(R.id.tv_default_scene, false)
                    .setVisible(R.id.imv_reset_scene, false)
                    .setVisible(R.id.imv_del, showDelete)
                if (showDelete) {
                    holder.itemView.startAnimation(ra)
                } else {
                    holder.itemView.clearAnimation()
                }
            }
        }
        holder.setText(R.id.tv_scene_name, item.sceneName)
    }


    fun showDelete(showDelete: Boolean) {
        this.showDelete = showDelete
        // This rebinds every row, so the animations start or stop everywhere at once.
        notifyDataSetChanged()
    }
}
