/*
 * Shows Banner items in a pager built on BannerViewPager with BannerImageHolder, and on each page
 * selection looks up the Banner at the selected position in data.
 */
package com.norvetix.common.banner

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import com.norvetix.banner.BannerViewPager
import com.norvetix.common.holder.BannerImageHolder
import com.norvetix.common.model.Banner

class BannerImageViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        BannerViewPager<Banner, BannerImageHolder>(context, attrs) {

    init {
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The cast throws ClassCastException if the item at position is not a Banner.
                val banner: Banner = data[position] as Banner
            }
        })
    }
}
