/*
 * Binds wallpaper rows: name, description, a preview loaded as a gif or a still image depending on
 * its URL, a lock mask while uploading, a selected state and a progress percent.
 */
package app.ui.adapter3;

import android.widget.ImageView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import app.model.Theme;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalberex.norvetix.R;
import kotlin.text.StringsKt;


/**
 * 壁纸item的adapter
 */
public final class WallpaperAdapter extends BaseQuickAdapter {

    /**
     * Matched against each item's wallpaper code to mark the selected row.
     */
    public int selectedWallpaperId;

    public WallpaperAdapter() {
        super(R.layout.item_tc51_base_wallpaper);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        Theme item = (Theme) o;
        holder.setText(R.id.tv_wallpaper_name, item.getWallpaperName())
                .setText(R.id.tv_wallpaper_des, item.getDescription());

        // The check is case-sensitive, so a URL ending in "GIF" goes down the still-image path.
        if (StringsKt.endsWith(item.getIconUrl(), "gif", false)) {
            com.norvetix.glide.GlideExt.setUrlGif((ImageView) holder.getView(R.id.imv_wallpaper_preview), item.getIconUrl());
        } else {
            com.norvetix.glide.GlideExt.setUrl((ImageView) holder.getView(R.id.imv_wallpaper_preview), item.getIconUrl());
        }
        holder.setVisible(R.id.layout_lock_mask, false);
        if (!item.isUpLoading()) {//未在上传中
            holder.setVisible(R.id.layout_lock_mask, false);
        } else {
            holder.setVisible(R.id.layout_lock_mask, true);
        }
        // Only a row whose code equals selectedWallpaperId is selected.
        holder.itemView.setSelected(item.getWallpaperCode() == selectedWallpaperId);
        holder.setText(R.id.tv_progress, item.getProgress() + "%");
    }
}
