package com.norvetix.main

import app.ble2.BleHelper
import app.ui.listeners.EmptyBleCallback
import app.util2.ActivityStack
import com.norvetix.main.ota.dfu.DfuManager
import com.norvetix.main.ota.dfu.DfuOtaActivity

/**
 * MainActivity's firmware-update hook, kept in its own file: it needs the OTA screen and the DFU
 * manager, so it comes into the build with them (MainActivity itself does not wait for them).
 * delay: while the OTA screen is on top, scan briefly for the devices it may be flashing;
 * otherwise stop and release a running DFU.
 */
fun MainActivity.updateOtaState(delay: Boolean) {
    if (delay) {
        if (ActivityStack.activities.lastOrNull() is DfuOtaActivity) {
            val names = arrayOf(
                "LFTB01-P", "LFTB01-SE", "LFHD04", "LFTB02-S",
                "LFHD01", "LFTB01-C", "LFFL01-P", "LFMMM9-P"
            )
            BleHelper.SingletonHolder.INSTANCE.scanForNames(names, 1500L, EmptyBleCallback())
        }
    } else {
        if (DfuManager.instance == null) {
            synchronized(DfuManager::class.java) {
                if (DfuManager.instance == null) {
                    DfuManager.instance = DfuManager()
                }
            }
        }
        val manager = DfuManager.instance
        if (manager != null) {
            manager.dfuController?.pause()
            manager.dfuController?.abort()
        }
    }
}
