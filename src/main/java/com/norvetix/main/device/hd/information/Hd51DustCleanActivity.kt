/*
 * Shows an animated GIF loaded from the app's bundled assets on a data-binding screen; start opens
 * it from any Context with a plain Intent that carries no extras.
 */
package com.norvetix.main.device.hd.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base2.BindingActivity as BaseDataBindActivity
import com.norvetix.glide.setUrlGif
import com.norvetix.main.databinding.ActivityHd51DustCleanBinding

class Hd51DustCleanActivity :BaseDataBindActivity<ActivityHd51DustCleanBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, Hd51DustCleanActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.imvHdDustClean.setUrlGif("file:///android_asset/hd_dust_clean.gif")
    }

}
