/*
 * Center popup shown for a failed firmware upgrade, with confirm and cancel buttons. The confirm
 * button gets a NoOpClickListener, and the cancel button a PopupClickListener built with code 1
 * and this popup.
 */
package com.zalberex.norvetix.ui.popup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.zalberex.norvetix.R
import listener.NoOpClickListener
import listener.PopupClickListener

class PopupFirmwareUpgradeFailed(context: Context) : CenterPopupView(context) {

    private var confirmButton: QMUIRoundButton? = null
    private var cancelButton: QMUIRoundButton? = null
    override fun getImplLayoutId() = R.layout.popup_firmware_upgrade_failed


    override fun onCreate() {
        super.onCreate()

        // Buttons are looked up in onCreate, after the layout from getImplLayoutId is in place.
        confirmButton = findViewById(R.id.confirmButton)

        cancelButton = findViewById(R.id.cancelButton)
        confirmButton?.setOnClickListener(NoOpClickListener())
        cancelButton?.setOnClickListener(PopupClickListener(1,this))

    }
    companion object{
        const val DEFAULT_VALUE=0
    }

}
