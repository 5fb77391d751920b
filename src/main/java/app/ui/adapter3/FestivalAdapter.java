/*
 * Binds festival rows: a name, a date built from the item's year, month and day, an enabled
 * checkbox, and an animated preview loaded from the app's assets. Customizable items also get an
 * arrow and a selected date label, which reads as a prompt until the user has set a date. Stable
 * ids come from each item's id, so the RecyclerView can match rows across data changes. The
 * preview skips reloading when a recycled view already shows the same animation.
 */
package app.ui.adapter3;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import app.model.Tc51FestivalBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 节日Item的adapter
 */
public final class FestivalAdapter extends BaseQuickAdapter {

    public FestivalAdapter() {
        super(R.layout.item_tc51_base_festival);
        // stable ids can only be switched on while no observer is registered
        if (hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        setHasStableIds(true);
    }


    @Override
    public final long getItemId(int position) {
        // With stable ids switched on, each item's id must be unique in the list, or rows get
        // mixed up on updates.
        return ((Tc51FestivalBean) getData().get(position)).getId();
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        Tc51FestivalBean item = (Tc51FestivalBean) o;
        holder.setText(R.id.tv_festival_name, item.getName())
                .setText(R.id.tv_festival_date,
                        getContext().getString(R.string.tb_base_festival_date, item.getYear(), item.getMonth(), item.getDay()));
        // For items that are not customizable, the date label set just above stays as it is.
        if (item.isCustomizable()) {
            holder.setVisible(R.id.imv_festival_date_arrow, true);
            ((TextView) holder.getView(R.id.tv_festival_date)).setSelected(true);
            // Once a date has been set, the label shows the date; until then it shows the setting
            // prompt.
            if (item.isSetting()) {
                holder.setText(R.id.tv_festival_date,
                        getContext().getString(R.string.tb_base_festival_date, item.getYear(), item.getMonth(), item.getDay()));
            } else {
                holder.setText(R.id.tv_festival_date, getContext().getString(R.string.tb_base_festival_date_setting));
            }
        } else {
            holder.setVisible(R.id.imv_festival_date_arrow, false);
            ((TextView) holder.getView(R.id.tv_festival_date)).setSelected(false);
        }
        ((CheckBox) holder.getView(R.id.cb_festival_open)).setChecked(item.isEnable());
        ImageView imageView = holder.getView(R.id.imv_festival_preview);
        String imageUrl = "file:///android_asset/" + item.getGifName();
        Object tag = imageView.getTag();
        // The previous tag is read before the new one is written, so the check below compares the
        // gif this view last showed with the one this item needs.
        String tagStr = tag instanceof String ? (String) tag : null;
        imageView.setTag(item.getGifName());
        // Loading is skipped only when the same gif is already drawn, so a recycled view with no
        // drawable still loads.
        if (Intrinsics.areEqual(tagStr, item.getGifName()) && imageView.getDrawable() != null) {
        } else {
            com.norvetix.glide.GlideExt.setUrlGif(imageView, imageUrl);
        }
    }
}
