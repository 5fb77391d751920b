package com.norvetix.main.ota

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.galnodor.otalib.ble.OTACore
import com.galnodor.otalib.model.PhyDevice
import java.io.ByteArrayOutputStream

/** The radio as the vendor OTA core sees it: the scan finds the device at mac, every chunk is kept. */
class OtaRadio(private val mac: String) : OTACore.Transport {
    val image = ByteArrayOutputStream()
    override fun startScan(callback: ScanCallback): Boolean {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        callback.onScanResult(1, ScanResult(device, null, -50, 0L))
        return true
    }
    override fun stopScan(callback: ScanCallback) {}
    override fun connect(device: PhyDevice) = true
    override fun write(device: PhyDevice, chunk: ByteArray, offset: Int): Boolean {
        image.write(chunk)
        return true
    }
    override fun disconnect(device: PhyDevice) {}
}
