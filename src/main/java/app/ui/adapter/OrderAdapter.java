/*
 * Binds order-menu entries to cells with a name, an icon and a count badge taken from the shared
 * counts bean, with the count field chosen by menu id. No click listener is attached here, and
 * visibility is set in each case rather than reset up front. The owner assigns counts and then
 * refreshes the adapter; until then the badge text and visibility are not touched.
 */
package app.ui.adapter;

import android.widget.ImageView;


import app.model.MallCountBean;
import app.model.MallMenuItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalberex.norvetix.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class OrderAdapter extends BaseQuickAdapter {
    /**
     * Null skips the whole badge block; once it is set, every bind sets the count view's
     * visibility.
     */
    public MallCountBean counts;

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object defaultItem) {
        // The cast fails with ClassCastException if the data list holds anything other than
        // MallMenuItem.
        MallMenuItem defaultItem2 = (MallMenuItem) defaultItem;
        // Throws on a null item before any view is touched.
        Intrinsics.checkNotNullParameter(defaultItem2, "item");
        holder.setText(R.id.tv_order_type, defaultItem2.getSecMenusName());
        com.norvetix.glide.GlideExt.setUrl((ImageView) holder.getView(R.id.imv_order), defaultItem2.getIconUrl());
        // Badge count per menu entry, capped at "99+" and hidden when zero
        if (this.counts != null) {
            // Only ids 0, 1 and 3 to 6 show a count. Id 2 and any other id hide the count view.
            switch (defaultItem2.getSecMenusId()) {
                case 0:
                    MallCountBean mallCountBean = this.counts;
                    Intrinsics.checkNotNull(mallCountBean);
                    // Example: 100 shows "99+", 99 shows "99", and 0 writes "0", which the next
                    // line then hides.
                    holder.setText(R.id.tv_order_count, mallCountBean.getCartCount() <= 99 ? String.valueOf(mallCountBean.getCartCount()) : "99+");
                    // A negative count also hides the badge, since only values above zero are
                    // shown.
                    holder.setVisible(R.id.tv_order_count, mallCountBean.getCartCount() > 0);
                    break;
                case 1:
                    MallCountBean mallCountBean2 = this.counts;
                    Intrinsics.checkNotNull(mallCountBean2);
                    holder.setText(R.id.tv_order_count, mallCountBean2.getCouponCount() <= 99 ? String.valueOf(mallCountBean2.getCouponCount()) : "99+");
                    holder.setVisible(R.id.tv_order_count, mallCountBean2.getCouponCount() > 0);
                    break;
                case 3:
                    MallCountBean mallCountBean3 = this.counts;
                    Intrinsics.checkNotNull(mallCountBean3);
                    // Ids 3 to 6 follow the same pattern with getUnPayCount, getPayedCount,
                    // getConsignmentCount and getRefundCount.
                    holder.setText(R.id.tv_order_count, mallCountBean3.getUnPayCount() <= 99 ? String.valueOf(mallCountBean3.getUnPayCount()) : "99+");
                    holder.setVisible(R.id.tv_order_count, mallCountBean3.getUnPayCount() > 0);
                    break;
                case 4:
                    MallCountBean mallCountBean4 = this.counts;
                    Intrinsics.checkNotNull(mallCountBean4);
                    holder.setText(R.id.tv_order_count, mallCountBean4.getPayedCount() <= 99 ? String.valueOf(mallCountBean4.getPayedCount()) : "99+");
                    holder.setVisible(R.id.tv_order_count, mallCountBean4.getPayedCount() > 0);
                    break;
                case 5:
                    MallCountBean mallCountBean5 = this.counts;
                    Intrinsics.checkNotNull(mallCountBean5);
                    holder.setText(R.id.tv_order_count, mallCountBean5.getConsignmentCount() <= 99 ? String.valueOf(mallCountBean5.getConsignmentCount()) : "99+");
                    holder.setVisible(R.id.tv_order_count, mallCountBean5.getConsignmentCount() > 0);
                    break;
                case 6:
                    MallCountBean mallCountBean6 = this.counts;
                    Intrinsics.checkNotNull(mallCountBean6);
                    holder.setText(R.id.tv_order_count, mallCountBean6.getRefundCount() <= 99 ? String.valueOf(mallCountBean6.getRefundCount()) : "99+");
                    holder.setVisible(R.id.tv_order_count, mallCountBean6.getRefundCount() > 0);
                    break;
                default:
                    // Hiding here keeps a recycled holder from showing a badge left over from an
                    // entry with a counted id.
                    holder.setVisible(R.id.tv_order_count, false);
                    break;
            }
        }
    }
}
