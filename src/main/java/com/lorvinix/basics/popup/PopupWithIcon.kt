/*
 * A centred popup that shows content with the icon above the text and closes itself two seconds
 * after onCreate, through a main-thread handler.
 */
package com.lorvinix.basics.popup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lorvinix.basics.R

class PopupWithIcon(context: Context, icon:Int, val content:String)
    : CenterPopupView(context) {

    private val icon:Int

    init {
        this.icon=icon
    }
    override fun getImplLayoutId():Int {
        return R.layout.popup_with_icon
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = content
        // The second slot of the relative compound drawables is the top one, and zero leaves the
        // other three empty.
        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0)
        Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 2000)
    }
}
