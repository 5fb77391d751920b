/*
 * Center popup for a firmware upgrade started from DeviceConnectSecondActivity, showing a message,
 * an image and a progress bar. onCreate looks up the three views, and the setters change them
 * afterwards. Setters called before onCreate do nothing, since the fields are still null.
 */
package com.zalberex.norvetix.ui.popup

import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.zalberex.norvetix.R
import com.zalberex.norvetix.ui.activity.DeviceConnectSecondActivity

class PopupFirmwareListUpgrade(activity: DeviceConnectSecondActivity) : CenterPopupView(activity) {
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
    fun setProgress(progress: Int) {
        mProgress?.progress= progress
    }

    /**
     * Only 1 shows the bar. Any other value hides it with GONE, freeing its layout space.
     */
    fun setProgressVisibility(type:Int) {
        if(type==1) {
            mProgress?.visibility = VISIBLE
        }else{
            mProgress?.visibility = GONE
        }
    }
}
