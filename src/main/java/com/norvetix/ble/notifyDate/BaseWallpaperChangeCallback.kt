/*
 * Keeps a device and a raw frame, and when invoked sends byte 6 to onBaseWallpaperChange, so the
 * frame must hold seven bytes.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.listen.TbBleCallBack

/**
 * 基座壁纸变化回调
 */
internal class BaseWallpaperChangeCallback(
    private val device: BleDevice,
    private val data:ByteArray
) : (TbBleCallBack) -> Unit {

    override fun invoke(it: TbBleCallBack) {
        it.onBaseWallpaperChange(device,data[6])
    }
}
