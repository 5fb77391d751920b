package com.norvetix.main.ota

import app.ota.task.OtaActionRunnable

/**
 * Timer body of the TB31 path of the OTA screen: one second after the device was told to enter its
 * OTA mode, the screen is locked into the download state and the image is fetched
 * (OtaActionRunnable step 0).
 */
class ResetUiAction(private val activity: BleOtaActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread(OtaActionRunnable(activity, 0))
    }
}
