/*
 * Bottom popup showing the given strings on a single option wheel. Wheel selections go to an
 * OptionWheelListener holding this popup, and the cancel and submit buttons get their own listener
 * objects. onClickListener holds the callback for a chosen option.
 */
package com.zalberex.norvetix.ui.popup

import android.app.Activity
import android.view.View
import com.angcyo.tablayout.c_2
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.lxj.xpopup.core.BottomPopupView
import com.lorvinix.basics.base.OptionWheelListener
import com.zalberex.norvetix.R
import listener.PopupClickListener
import java.util.ArrayList

class PopupOptionWheelSelect (activity: Activity,private val options: ArrayList<String>) : BottomPopupView(activity) {

    var onClickListener:OnOptionSelectedListener ?=null
    private lateinit var wheelLayout: OptionWheelLayout
    /**
     * Starts at "1 min" until something else sets it.
     */
    var checkedDuration: String = "1 min"
    override fun getImplLayoutId(): Int {
        return R.layout.popup_option_wheel_select
    }

    override fun onCreate() {
        super.onCreate()

        wheelLayout = findViewById(R.id.wheel_layout)
        var cancelButton: View = findViewById(R.id.cancelButton)
        var submitButton: View = findViewById(R.id.submitButton)

        // The options list from the constructor is handed to the wheel as is.
        wheelLayout.setData(options)
        wheelLayout.setOnOptionSelectedListener(OptionWheelListener(this))
        cancelButton.setOnClickListener(c_2(6, this))
        submitButton.setOnClickListener(PopupClickListener(2,this))

    }

    interface OnOptionSelectedListener{
        fun onOptionSelected( option: String)
    }
    companion object{
        const val DEFAULT_VALUE=0
    }
}
