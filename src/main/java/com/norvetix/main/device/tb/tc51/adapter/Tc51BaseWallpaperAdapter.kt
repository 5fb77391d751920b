/*
 * Binds wallpaper beans to rows showing name, description, preview, an upload mask and a progress
 * percentage. The preview uses the GIF loader or the static image loader depending on the URL
 * ending. A row is drawn selected when its wallpaperCode equals the adapter's wallpaperId. That id
 * is the only stored value whose setter also refreshes every row.
 */
package com.norvetix.main.device.tb.tc51.adapter

import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.glide.setUrl
import com.norvetix.glide.setUrlGif
import com.norvetix.main.R

class Tc51BaseWallpaperAdapter :
    BaseQuickAdapter<Tc51ThemeBean, BaseViewHolder>(R.layout.item_tc51_base_wallpaper) {
    private var wallpaperCount = 0// 总数
    private var unlockCount = 0 // 解锁数量
    private var wallpaperId: Int = 0

    override fun convert(holder: BaseViewHolder, item: Tc51ThemeBean) {
        holder.setText(R.id.tv_wallpaper_name, item.wallpaperName)
            .setText(R.id.tv_wallpaper_des, item.description)

        // 显示图片
        val url = item.iconUrl
        // The check is case-sensitive, so a URL ending in "GIF" goes to the static loader.
        if (url.endsWith("gif")) {
            setUrlGif(holder.getView(R.id.imv_wallpaper_preview), item.iconUrl)
        } else {
            setUrl(holder.getView(R.id.imv_wallpaper_preview), item.iconUrl)
        }

        // 设置遮罩
        holder.setVisible(R.id.layout_lock_mask, false)
        // The mask is visible only while this wallpaper is being sent.
        if (item.upLoading) {//如果壁纸正在发送，就显示遮罩
            holder.setVisible(R.id.layout_lock_mask, true)
        } else {
            holder.setVisible(R.id.layout_lock_mask, false)
        }

        // Marks the whole row. For example, with wallpaperId 5 only rows whose wallpaperCode is 5
        // are selected; the id starts at 0.
        holder.itemView.isSelected = item.wallpaperCode == this.wallpaperId

        // Update progress text
        holder.setText(R.id.tv_progress, "${item.progress}%")
    }

    /**
     * Rotates about the view's centre, 1000 ms per turn, without end.
     */
    private fun startLoading(view: ImageView) {
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
        }
        view.startAnimation(rotateAnimation)
        view.visibility = View.VISIBLE
    }

    private fun stopLoading(view: ImageView) {
        view.clearAnimation()
        view.visibility = View.GONE
    }

    /**
     * Stores the value only; no row is rebound.
     */
    fun setWallpaperCount(wallpaperCount: Int) {
        this.wallpaperCount = wallpaperCount
    }

    /**
     * Stores the value only; no row is rebound.
     */
    fun setUnlockCount(unlockCount: Int) {
        this.unlockCount = unlockCount
    }

    fun setWallpaperId(wallpaperId: Int) {
        Log.i("Test", "setWallpaperId: $wallpaperId")
        this.wallpaperId = wallpaperId
        // Rebinds every row, so the previously selected row is cleared and the new one is marked.
        notifyDataSetChanged()
    }

}
