/*
 * Same upgrade popup layout as the list variant, but built from any Context. onCreate finds the
 * message, image and progress views, and the setters update them through null-safe calls, so calls
 * before onCreate are ignored.
 */
package com.zalberex.norvetix.ui.popup

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.zalberex.norvetix.R

class PopupFirmwareUpgrade(context: Context) : CenterPopupView(context) {

    private var messageView: TextView? = null
    var mProgress: ProgressBar? = null
    private var imageView: QMUIRadiusImageView2? = null

    override fun getImplLayoutId() = R.layout.popup_firmware_upgrade


    override fun onCreate() {
        super.onCreate()

        messageView = findViewById(R.id.messageView)
        mProgress = findViewById(R.id.firmwareUpgradeProgress)
        imageView = findViewById(R.id.imageView)



    }

    fun setText(string: String) {
        messageView?.text = string
    }
    fun setImv(image: Int) {
        imageView?.setImageResource(image)
    }
    /**
     * The value goes straight to ProgressBar.progress, which clamps it to the bar's range.
     */
    fun setProgress(progress: Int) {
        mProgress?.progress= progress
    }

    /**
     * Type 1 shows the bar, while 0 or any other value hides it.
     */
    fun setProgressVisibility(type:Int) {
        if(type==1) {
            mProgress?.visibility = VISIBLE
        }else{
            mProgress?.visibility = GONE
        }
    }

}
