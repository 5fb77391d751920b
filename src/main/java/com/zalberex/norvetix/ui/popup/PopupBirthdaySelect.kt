/*
 * Bottom popup holding a date wheel for picking a birthday, limited from 1 January 1970 to today
 * and starting at 1 January 1990. Cancel and submit buttons get listener objects holding this
 * popup. OnDateSelectedListener is the callback type for year, month and day, kept in
 * onClickListener.
 */
package com.zalberex.norvetix.ui.popup

import android.app.Activity
import android.view.View
import com.angcyo.tablayout.c_2
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.lxj.xpopup.core.BottomPopupView
import com.lorvinix.basics.mojito.BackClickListener
import com.zalberex.norvetix.R
import java.util.Calendar
import java.util.Date

class PopupBirthdaySelect (activity: Activity) : BottomPopupView(activity) {

    var ageLimit = 10
    var birthday = ""
    var onClickListener:OnDateSelectedListener ?=null
    private lateinit var wheelLayout:DateWheelLayout
    override fun getImplLayoutId(): Int {
        return R.layout.popup_birthday_select
    }

    /**
     * Returns the current time plus one hour.
     */
    private fun getDefTime(): Date {
      var  calendar: Calendar = Calendar.getInstance()
        calendar!!.setTime(Date())
        calendar!!.add(Calendar.HOUR, 1);
        var date: Date = calendar!!.getTime()
        return date
    }



    /**
     * Returns the current time plus 30 days.
     */
    private fun getEndDate(): Date {
       var calendar: Calendar = Calendar.getInstance()
        calendar!!.add(Calendar.DATE, 30)
        var date: Date = calendar!!.getTime()
        return date
    }
    /**
     * Adds zero hours, so the result is simply the current time.
     */
    private fun getStartDate(): Date {
        var calendar = Calendar.getInstance()
        calendar!!.setTime(Date())
        calendar!!.add(Calendar.HOUR, 0);
        var date: Date = calendar!!.getTime()
        return date
    }

    override fun onCreate() {
        super.onCreate()
        wheelLayout = findViewById(R.id.date_wheel_layout)
        var cancelButton: View = findViewById(R.id.cancelButton)
        var submitButton: View = findViewById(R.id.submitButton)

        var year = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so March reads 2, and the +1 turns it into 3 for
        // DateEntity.
        var month = Calendar.getInstance().get(Calendar.MONTH)+1
        var date = Calendar.getInstance().get(Calendar.DATE)

        // Arguments are start, end and default date. The end is today's date read from the device
        // clock.
        wheelLayout.setRange(  DateEntity.target(1970,1,1),   DateEntity.target(year,month ,date),DateEntity.target(1990,1,1) )
        cancelButton.setOnClickListener(BackClickListener(2, this))
        submitButton.setOnClickListener(c_2(5, this))




    }

    interface OnDateSelectedListener {
        fun onDateSelected(  year: Int,  month: Int,  day: Int)
    }
    companion object{
        const val DEFAULT_VALUE=0
    }
}
