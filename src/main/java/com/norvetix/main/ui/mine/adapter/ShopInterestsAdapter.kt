/*
 * Feeds a RecyclerView grid of menu tiles, each bound from a MallMenuItem with its name, icon, a
 * click callback and a count badge. Tiles are sized when their holder is created so that three fit
 * across the screen width. Badge numbers come from two separately stored count beans: mall counts
 * for ids 1 and 6 and rights counts for ids 7 to 9. Each setter stores its bean and rebinds every
 * row, so the counts may arrive in either order and after the list.
 */
package com.norvetix.main.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.MallCountBean
import com.norvetix.common.model.MallMenuItem
import com.norvetix.common.model.RightsCountBean
import com.norvetix.glide.setUrl
import com.norvetix.main.R

class ShopInterestsAdapter : BaseQuickAdapter<MallMenuItem, BaseViewHolder>(R.layout.item_interests) {
    private var rightsCountBean:RightsCountBean? = null
    private var mallCountBean:MallCountBean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_interests, parent, false)
        val parentWidth = parent.context.resources.displayMetrics.widthPixels
        // The side margin depends on the list size at the moment the holder is made: 56dp for
        // three or fewer items and 74dp otherwise. Holders that already exist keep the width they
        // were given.
        val widthSubtract = SizeUtils.dp2px(if(data.size <= 3 ) 56f else 74f)
        // Example: a 1080px screen at density 3 with four items gives (1080 - 222) / 3 = 286px per
        // tile.
        val itemWidth = (parentWidth - widthSubtract)/3
        val itemHeight = SizeUtils.dp2px(146f)
        val params = ViewGroup.LayoutParams(itemWidth,itemHeight)
        rootView.layoutParams = params
        return BaseViewHolder(rootView)
    }
    /**
     * Receives the tapped row view, its adapter position and its item; while this is null, taps do
     * nothing.
     */
    var onItemClickListener: ((View, Int, MallMenuItem) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MallMenuItem) {
        holder.setText(R.id.tv_interests_type,item.secMenusName)
        holder.getView<ImageView>(R.id.imv_interests).setUrl(item.iconUrl)

        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) { // 确保位置有效
                onItemClickListener?.let { listener ->
                    listener(holder.itemView, position, item)
                }
            }
        }
        // The badge is shown first on every bind, and only id 6 can hide it again, when its refund
        // count is zero or below.
        holder.setVisible(R.id.tv_interests_count, true)
        if (mallCountBean != null){
            when( item.secMenusId ){
                1->{
                    // Counts above 9999 show as "9999+", so 12000 displays as 9999+ and 42
                    // displays as 42.
                    holder.setText(
                        R.id.tv_interests_count,if(mallCountBean!!.couponCount>9999) "9999+" else mallCountBean!!.couponCount.toString()
                    )
                }

                6->{
                    holder.setText(R.id.tv_interests_count,if(mallCountBean!!.refundCount>9999) "9999+" else mallCountBean!!.refundCount.toString())
                    holder.setVisible(R.id.tv_interests_count,mallCountBean!!.refundCount > 0)
                }

                else->{

                }
            }
        }

        if (rightsCountBean != null){
            when(item.secMenusId){
                7->{
                    holder.setText(
                        R.id.tv_interests_count,
                        if (rightsCountBean!!.onlyChangeCount > 9999) "9999+" else rightsCountBean!!.onlyChangeCount.toString())
                }

                8->{
                    holder.setText(R.id.tv_interests_count,if(rightsCountBean!!.changeNewCount>9999) "9999+" else rightsCountBean!!.changeNewCount.toString())
                }

                9->{
                    holder.setText(R.id.tv_interests_count,if(rightsCountBean!!.equityPoint>9999) "9999+" else rightsCountBean!!.equityPoint.toString())
                }

                else ->{

                }
            }
        }
    }

    /**
     * Replaces the rights counts and rebinds all rows, since any row may carry ids 7 to 9.
     */
    fun setRightsCount(rightsCountBean: RightsCountBean){
        this.rightsCountBean = rightsCountBean
        notifyDataSetChanged()
    }
    fun setMallCount(mallCountBean: MallCountBean){
        this.mallCountBean = mallCountBean
        notifyDataSetChanged()
    }
}
