/*
 * A home-screen banner pager that sets up looping autoplay and indicator styling at construction.
 * Banner lists enter through setData, and clicks on pages with a non-empty bannerHttp are
 * forwarded to a listener set from outside.
 */
package com.norvetix.main.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.norvetix.banner.BannerViewPager
import com.norvetix.common.holder.BannerImageHolder
import com.norvetix.common.model.Banner
import com.norvetix.framework.utils.DisplayUtil
import unnamed.HomeBannerAdapter

class HomeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerViewPager<Banner, BannerImageHolder>(context, attrs) {

    private val mAdapter = HomeBannerAdapter()
    var mListener: PageClickListener?=null

    init {
        setAdapter(mAdapter)
        // Pages advance every 4000 ms with a 500 ms scroll and wrap around, and the indicator uses
        // a half-transparent white and an opaque white.
        this.setAutoPlay(true)
            .setScrollDuration(500)
            .setCanLoop(true)
            .setInterval(4000)
            .setIndicatorSliderWidth(
                DisplayUtil.dpToPx(6)
            )
            .setIndicatorSliderColor(
                Color.parseColor("#80FFFFFF"),
                Color.parseColor("#FFFFFF")
            )
            .create()


        mAdapter.setPageClickListener(object : BannerViewPager.OnPageClickListener {
            override fun onPageClick(clickedView: View, position: Int) {
                // 获取当前点击位置的 Banner 数据对象
                val bannerData = mAdapter.getData()[position]

               // Pages without a link are ignored, and this check is what makes the !! below hold.
               if (!bannerData.bannerHttp.isNullOrEmpty()) {
                   mListener?.onPageClick(bannerData.bannerHttp!!)
               }
            }
        })


    }

    fun setData(bannerList: ArrayList<Banner>) {
         refreshData(bannerList)
    }


    /**
     * Until this runs, mListener is null and clicks are dropped by the safe call.
     */
    fun setOnPageClickListener(listener: PageClickListener) {
        mListener = listener
    }

    interface PageClickListener {
        fun onPageClick(url: String)
    }

}
