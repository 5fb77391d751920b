/*
 * A centred popup showing one text view; setText changes it only after onCreate has looked up the
 * view, and earlier calls do nothing because of the null-safe call.
 */
package com.lorvinix.basics.popup

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lorvinix.basics.R

class PopupDownload(context: Context) : CenterPopupView(context) {

    private var tvShow: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_download
    }

    override fun onCreate() {
        super.onCreate()
        tvShow = findViewById(R.id.tv_show)
    }

    fun setText(string: String) {
        tvShow?.text = string
    }
}
