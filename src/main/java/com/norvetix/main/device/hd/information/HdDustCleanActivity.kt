/*
 * Provides a static launcher for a screen whose view setup plays a bundled dust-cleaning GIF.
 */
package com.norvetix.main.device.hd.information

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.base2.BindingActivity as BaseDataBindActivity
import com.norvetix.glide.setUrlGif
import app.binding2.ActivityHdDustCleanBinding
class HdDustCleanActivity : BaseDataBindActivity<ActivityHdDustCleanBinding>() {

    companion object {
        fun start(context: Context) {
            Intent(context, HdDustCleanActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            imvHdDustClean.setUrlGif("file:///android_asset/hd_dust_clean.gif")
        }
    }
}
