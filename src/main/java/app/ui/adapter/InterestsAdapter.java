/*
 * Binds each mall menu entry to a grid cell showing its name, icon and a count badge, and routes
 * taps through a HolderClickListener built from the holder, this adapter and the item. Two count
 * sources, counts and badgeCounts, are public fields the owner sets; the entry's menu id decides
 * which one feeds a cell. New counts show only on the next bind, so the owner must refresh the
 * adapter after setting them.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;


import app.click.HolderClickListener;
import app.model.MallCountBean;
import app.model.MallMenuItem;
import app.model.RightsCountBean;

import kotlin.Unit;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalberex.norvetix.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class InterestsAdapter extends BaseQuickAdapter {
    /**
     * Counts for menu ids 7 to 9; while it is null, those cells get no count text from this
     * adapter.
     */
    public RightsCountBean badgeCounts;
    public MallCountBean counts;
    public Function3<? super View, ? super Integer, ? super MallMenuItem, Unit> itemClickListener;

    public InterestsAdapter() {
        super(R.layout.item_interests);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object defaultItem) {
        MallMenuItem defaultItem2 = (MallMenuItem) defaultItem;
        Intrinsics.checkNotNullParameter(defaultItem2, "item");
        holder.setText(R.id.tv_interests_type, defaultItem2.getSecMenusName());
        com.norvetix.glide.GlideExt.setUrl((ImageView) holder.getView(R.id.imv_interests), defaultItem2.getIconUrl());
        holder.itemView.setOnClickListener(new HolderClickListener(holder, this, defaultItem2));
        // Counts are capped at "9999+"
        holder.setVisible(R.id.tv_interests_count, true);
        if (this.counts != null) {
            switch (defaultItem2.getSecMenusId()) {
                case 1:
                    MallCountBean mallCountBean = this.counts;
                    Intrinsics.checkNotNull(mallCountBean);
                    // Example: 12000 coupons shows "9999+" and 9999 shows "9999".
                    holder.setText(R.id.tv_interests_count, mallCountBean.getCouponCount() > 9999 ? "9999+" : String.valueOf(mallCountBean.getCouponCount()));
                    break;
                case 6:
                    MallCountBean mallCountBean2 = this.counts;
                    Intrinsics.checkNotNull(mallCountBean2);
                    holder.setText(R.id.tv_interests_count, mallCountBean2.getRefundCount() > 9999 ? "9999+" : String.valueOf(mallCountBean2.getRefundCount()));
                    // Only the refund entry hides its badge at zero; the other ids keep showing
                    // "0".
                    holder.setVisible(R.id.tv_interests_count, mallCountBean2.getRefundCount() > 0);
                    break;
            }
        }
        // Checked separately from counts, so either source can be set alone.
        if (this.badgeCounts != null) {
            switch (defaultItem2.getSecMenusId()) {
                // These cases set only the text; the count view was made visible above.
                case 7:
                    RightsCountBean rightsCountBean = this.badgeCounts;
                    Intrinsics.checkNotNull(rightsCountBean);
                    holder.setText(R.id.tv_interests_count, rightsCountBean.getOnlyChangeCount() > 9999 ? "9999+" : String.valueOf(rightsCountBean.getOnlyChangeCount()));
                    break;
                case 8:
                    RightsCountBean rightsCountBean2 = this.badgeCounts;
                    Intrinsics.checkNotNull(rightsCountBean2);
                    holder.setText(R.id.tv_interests_count, rightsCountBean2.getChangeNewCount() > 9999 ? "9999+" : String.valueOf(rightsCountBean2.getChangeNewCount()));
                    break;
                case 9:
                    RightsCountBean rightsCountBean3 = this.badgeCounts;
                    Intrinsics.checkNotNull(rightsCountBean3);
                    holder.setText(R.id.tv_interests_count, rightsCountBean3.getEquityPoint() > 9999 ? "9999+" : String.valueOf(rightsCountBean3.getEquityPoint()));
                    break;
            }
        }
    }
}
