/*
 * Binds shop menu entries into rows, each showing a name, an icon and an optional count badge. Row
 * content comes from the adapter's data list. Badge numbers come from a separate counts object,
 * supplied through setMallCount, which rebinds every row. Each row picks its counter by the
 * entry's secMenusId and hides its divider when it is the last row.
 */
package com.norvetix.main.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.MallCountBean
import com.norvetix.common.model.MallMenuItem
import com.norvetix.glide.setUrl
import com.norvetix.main.R

class ShopDetailAdapter : BaseQuickAdapter<MallMenuItem, BaseViewHolder>(R.layout.item_shop_detail) {
    /**
     * Latest counts; it stays null until setMallCount runs, and while it is null, convert leaves
     * the badge view as it finds it.
     */
    private var mallCountBean: MallCountBean? = null

    /**
     * Rebinds every row, because any visible row's badge may read the new counts.
     */
    fun setMallCount(mallCountBean: MallCountBean) {
        this.mallCountBean = mallCountBean
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MallMenuItem) {
        holder.setText(R.id.tv_shop_mall_detail, item.secMenusName)
        holder.getView<ImageView>(R.id.imv_shop_mall_detail).setUrl(item.iconUrl)
        mallCountBean?.let {
            // Ids 0, 1, 3, 4, 5 and 6 map to the cart, coupon, unpaid, paid, consignment and
            // refund counts. Id 2 and any other id hide the badge.
            when (item.secMenusId) {
                0 -> {
                    // Counts above 99 show as "99+", so 150 displays "99+" while 42 shows "42". A
                    // count of zero or below is still written but the badge is hidden.
                    holder.setText(R.id.tv_shop_mall_detail_count, if (it.cartCount > 99) "99+" else it.cartCount.toString())
                    holder.setVisible(R.id.tv_shop_mall_detail_count, it.cartCount > 0)
                }

                1 -> {
                    holder.setText(R.id.tv_shop_mall_detail_count, if (it.couponCount > 99) "99+" else it.couponCount.toString())
                    holder.setVisible(R.id.tv_shop_mall_detail_count, it.couponCount > 0)
                }

                3 -> {
                    holder.setText(R.id.tv_shop_mall_detail_count, if (it.unPayCount > 99) "99+" else it.unPayCount.toString())
                    holder.setVisible(R.id.tv_shop_mall_detail_count, it.unPayCount > 0)
                }

                4 -> {
                    holder.setText(R.id.tv_shop_mall_detail_count, if (it.payedCount > 99) "99+" else it.payedCount.toString())
                    holder.setVisible(R.id.tv_shop_mall_detail_count, it.payedCount > 0)
                }

                5 -> {
                    holder.setText(R.id.tv_shop_mall_detail_count, if (it.consignmentCount > 99) "99+" else it.consignmentCount.toString())
                    holder.setVisible(R.id.tv_shop_mall_detail_count, it.consignmentCount > 0)
                }

                6 -> {
                    holder.setText(R.id.tv_shop_mall_detail_count, if (it.refundCount > 99) "99+" else it.refundCount.toString())
                    holder.setVisible(R.id.tv_shop_mall_detail_count, it.refundCount > 0)
                }

                else -> holder.setVisible(R.id.tv_shop_mall_detail_count, false)
            }
        }
        // No divider below the last item
        holder.setVisible(R.id.divider, holder.adapterPosition != data.size - 1)
    }
}
