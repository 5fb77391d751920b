/*
 * Binds order-menu tiles from MallMenuItem rows, each with its name, its icon and a count badge
 * driven by a stored MallCountBean. Rows use the default holder inflated from item_order. Until
 * setMallCount has supplied counts, bind does not change the badge at all. setMallCount stores the
 * bean and rebinds every row so the badges pick up the new numbers.
 */
package com.norvetix.main.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.MallCountBean
import com.norvetix.common.model.MallMenuItem
import com.norvetix.glide.setUrl
import com.norvetix.main.R

class ShopOrderAdapter : BaseQuickAdapter<MallMenuItem, BaseViewHolder>(R.layout.item_order)  {
    /**
     * Null until setMallCount is called; convert checks it before reading any count.
     */
    private var mallCountBean: MallCountBean? = null

    override fun convert(holder: BaseViewHolder, item: MallMenuItem) {
        holder.setText(R.id.tv_order_type,item.secMenusName)
        holder.getView<ImageView>(R.id.imv_order).setUrl(item.iconUrl)
        if (mallCountBean != null){
            when( item.secMenusId ){
                // Counts above 99 show as "99+". The badge is hidden at zero or below. Ids 2 and
                // those above 6 hide the badge.
                0 -> {
                    // Example: a cartCount of 150 shows "99+" and stays visible, while a cartCount
                    // of 0 sets the text "0" but hides the badge.
                    holder.setText(R.id.tv_order_count,if(mallCountBean!!.cartCount>99) "99+" else mallCountBean!!.cartCount.toString())
                    holder.setVisible(R.id.tv_order_count,mallCountBean!!.cartCount > 0)
                }
                1->{
                    holder.setText(R.id.tv_order_count,if(mallCountBean!!.couponCount>99) "99+" else mallCountBean!!.couponCount.toString())
                    holder.setVisible(R.id.tv_order_count,mallCountBean!!.couponCount > 0)
                }
                3->{
                    holder.setText(R.id.tv_order_count,if(mallCountBean!!.unPayCount>99) "99+" else mallCountBean!!.unPayCount.toString())
                    holder.setVisible(R.id.tv_order_count,mallCountBean!!.unPayCount > 0)
                }
                4->{
                    holder.setText(R.id.tv_order_count,if(mallCountBean!!.payedCount>99) "99+" else mallCountBean!!.payedCount.toString())
                    holder.setVisible(R.id.tv_order_count,mallCountBean!!.payedCount > 0)
                }
                5->{
                    holder.setText(R.id.tv_order_count,if(mallCountBean!!.consignmentCount>99) "99+" else mallCountBean!!.consignmentCount.toString())
                    holder.setVisible(R.id.tv_order_count,mallCountBean!!.consignmentCount > 0)
                }
                6->{
                    holder.setText(R.id.tv_order_count,if(mallCountBean!!.refundCount>99) "99+" else mallCountBean!!.refundCount.toString())
                    holder.setVisible(R.id.tv_order_count,mallCountBean!!.refundCount > 0)
                }
                else->{
                    holder.setVisible(R.id.tv_order_count,false)
                }
            }
        }
    }

    /**
     * Stores the counts and rebinds all rows, since each id reads a different field of the same
     * bean.
     */
    fun setMallCount(mallCountBean: MallCountBean){
        this.mallCountBean = mallCountBean
        notifyDataSetChanged()
    }

}
