/*
 * Binds Banner items to a single AppCompatImageView through BaseViewHolder, adding nothing of its
 * own.
 */
package com.norvetix.common.holder

import androidx.appcompat.widget.AppCompatImageView
import com.norvetix.banner.base.BaseViewHolder
import com.norvetix.common.model.Banner

class BannerImageHolder(val imageView: AppCompatImageView) : BaseViewHolder<Banner>(imageView) {

}
