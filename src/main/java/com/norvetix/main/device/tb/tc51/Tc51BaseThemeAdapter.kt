/*
 * Binds each theme item into a list row: it sets the name and description text, and loads the
 * preview image through the animated or the static loader depending on the URL suffix. The item's
 * upLoading flag then decides whether the row shows its apply label or a spinning loading icon.
 * The spin is started and stopped by the two private helpers.
 */
package com.norvetix.main.device.tb.tc51

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.glide.setUrl
import com.norvetix.glide.setUrlGif
import com.norvetix.main.R

class Tc51BaseThemeAdapter() :
    BaseQuickAdapter<Tc51ThemeBean, BaseViewHolder>(R.layout.item_tc51_base_theme) {
    override fun convert(holder: BaseViewHolder, item: Tc51ThemeBean) {
        holder.setText(R.id.tv_theme_name, item.wallpaperName)
            .setText(R.id.tv_theme_des, item.description)

        // Only the suffix is checked: "a.gif" goes to setUrlGif and "a.png" goes to setUrl.
        if (item.iconUrl.endsWith("gif")){
            holder.getView<ImageView>(R.id.imv_theme_preview).setUrlGif(item.iconUrl)
        } else {
            holder.getView<ImageView>(R.id.imv_theme_preview).setUrl(item.iconUrl)
        }

        // Both branches set the label and the loader, so a recycled row never keeps the previous
        // item's spinner or hidden label.
        if (item.upLoading) {
            holder.setGone(R.id.tv_theme_apply, true)
            startLoading(holder.getView<ImageView>(R.id.imv_loading))
        } else {
            holder.setGone(R.id.tv_theme_apply, false)
            stopLoading(holder.getView<ImageView>(R.id.imv_loading))
        }
    }

    private fun startLoading(view: ImageView) {
        // Pivots of 0.5 relative to self turn the icon about its own centre, one full turn per
        // 1000 ms, repeating until stopLoading runs.
        val rotate = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1000
        rotate.repeatCount = Animation.INFINITE
        view.startAnimation(rotate)
        view.visibility = android.view.View.VISIBLE
    }
    /**
     * Clearing the animation ends the infinite rotation that startLoading attached; hiding the
     * view alone would leave it attached.
     */
    private fun stopLoading(view: ImageView) {
        view.clearAnimation()
        view.visibility = android.view.View.GONE
    }
}
