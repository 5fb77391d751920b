/*
 * Binds scene entries into a list and lets rows switch into an animated delete mode. Each bound
 * row checks its position: the last three rows show a default label and reset icon and never a
 * delete icon or animation. Other rows show the delete icon and run the rotate animation only
 * while showDelete is true. Taps on the card, reset and delete icons and long presses on the card
 * go to the adapter's child listeners.
 */
package com.norvetix.main.connect.adapter

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.SceneBean
import com.norvetix.main.R

class MmSceneListAdapter :
    BaseQuickAdapter<SceneBean, BaseViewHolder>(R.layout.item_scene, null) {

    var showDelete = false

    init {
        addChildClickViewIds(R.id.card_scene)
        addChildClickViewIds(R.id.imv_reset_scene)
        addChildClickViewIds(R.id.imv_del)
        addChildLongClickViewIds(R.id.card_scene)
    }

    override fun convert(holder: BaseViewHolder, item: SceneBean) {
        var animation: Animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.rotate)
        // With 5 items, positions 2, 3 and 4 take the else branch.
        if (holder.layoutPosition != data.size - 1 && holder.layoutPosition != data.size - 2 && holder.layoutPosition != data.size - 3) {
            holder
                .setVisible(R.id.tv_default_scene, false)
                .setVisible(R.id.imv_reset_scene, false)
                .setVisible(R.id.imv_del, showDelete)
            if (showDelete) {
                holder.itemView.startAnimation(animation)
            } else {
                holder.itemView.clearAnimation()
            }
        } else {
            holder
                .setVisible(R.id.tv_default_scene, true)
                .setVisible(R.id.imv_reset_scene, true)
                .setVisible(R.id.imv_del, false)
            holder.itemView.clearAnimation()
        }
        holder.setText(R.id.tv_scene_name, item.sceneName)
    }

    /**
     * Rebinds every row so rows already on screen pick up the new flag.
     */
    fun showDelete(showDelete: Boolean) {
        this.showDelete = showDelete
        this.notifyDataSetChanged()
    }
}
