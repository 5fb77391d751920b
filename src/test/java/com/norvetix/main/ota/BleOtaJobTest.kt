package com.norvetix.main.ota

import android.app.Application
import android.os.Looper
import app.ble2.BleHelper
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.repository2.MainRepository
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.galnodor.otalib.ble.OTACore
import com.norvetix.mlogin.AccountTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * J53: BLE OTA of an older model, started the way a toothbrush settings screen starts it (newer
 * firmware on the backend stand-in), the image carried by the vendor OTA core to the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleOtaJobTest {

    private val mac = "AA:BB:CC:DD:EE:31"

    @After
    fun tearDown() {
        OTACore.transport = OTACore.DefaultTransport()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    @Test
    fun tapOnUpdateDownloadsAndFlashesTheImage() {
        AccountTestSupport.setUp()
        val backend = AccountTestSupport.backend
        val phone = "13800000053"
        runBlocking {
            AccountTestSupport.signInByApi(phone)
        }
        backend.setLatestFirmware("T91", 0, "2.0.0")
        val info = runBlocking { MainRepository().checkFirmwareUpdateAsync("1.0.0", "T91-0001", "T91") }!!

        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        // The device is connected, as on the settings screen.
        BleDeviceSimulator.addDevice("T91-0001", mac)
        val helper = BleHelper.Provider.getInstance()
        val found = mutableListOf<BleDevice?>()
        helper.scanAndConnect(mac, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { if (success) found.add(device) }
            override fun onScanStart() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        helper.connectDevice(found.single(), BleConnectListener { _, _ -> })
        shadowOf(Looper.getMainLooper()).idle()

        val radio = OtaRadio(mac)
        OTACore.transport = radio
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(app, BleOtaActivity::class.java)
            .putExtra("mac", mac).putExtra("deviceNo", "T91-0001").putExtra("deviceId", "1")
            .putExtra("productCode", "T91").putExtra("deviceVersion", "1.0.0")
            .putExtra("bleUpdateInfo", info).putExtra("isOnlyDriver", false).putExtra("isReUpgrade", false)
        val activity = Robolectric.buildActivity(BleOtaActivity::class.java, intent).setup().get()

        activity.binding.layoutContent.performClick()
        AccountTestSupport.waitUntil { activity.upgradeFinished == true }

        val served = URL(info.firmware.fileUrl).readBytes()
        assertArrayEquals(served, radio.image.toByteArray())
        assertEquals("2.0.0", activity.targetVersion)
    }
}
