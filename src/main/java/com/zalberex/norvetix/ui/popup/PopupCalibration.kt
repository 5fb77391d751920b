/*
 * Center popup that shows a message text, which setText writes once onCreate has found the view.
 */
package com.zalberex.norvetix.ui.popup

import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.zalberex.norvetix.R

class PopupCalibration protected constructor() : CenterPopupView(null) {

    private var messageView: TextView? = null

    override fun getImplLayoutId() = R.layout.popup_calibration
   override fun onCreate() {
        super.onCreate()

        messageView = findViewById(R.id.messageView)



    }

    fun setText(string: String) {
        // Before onCreate, messageView is null and the call does nothing.
        messageView?.text = string
    }
}
