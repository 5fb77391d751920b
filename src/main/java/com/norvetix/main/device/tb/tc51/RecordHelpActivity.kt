package com.norvetix.main.device.tb.tc51

import android.content.Context
import android.content.Intent
import app.model.DeviceDetails

/**
 * Opens the base's voice recording screen once the recording agreement is accepted, handing on
 * what the help page was started with.
 */
object RecordHelpActivity {
    @JvmStatic
    fun start(context: Context, type: String?, deviceDetails: DeviceDetails?, wakeupType: Int) {
        val intent = Intent(context, Tc51BaseRecordActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("deviceDetails", deviceDetails)
        intent.putExtra("wakeupType", wakeupType)
        context.startActivity(intent)
    }
}
