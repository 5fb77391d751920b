package com.norvetix.main.device.tb.tb91_tb31

import android.app.Application
import android.content.Intent
import app.ble2.BleHelper
import app.model.DeviceDetails
import app.repository.TbInformationRepository
import app.request.AddDevicesInformationRequest
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * TB31: on the device settings screen the power-mode tiles send the brush's constant-power
 * frame, and delete removes the device on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TbDeviceSettingTest {
    private val mac = "AA:BB:CC:DD:31:26"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun registerTb31(phone: String, serial: String = "LFTB02-S-0001"): DeviceDetails = runBlocking {
        AccountTestSupport.signInByApi(phone)
        TbInformationRepository().addDevices(
            AddDevicesInformationRequest(null, "Brush", "TB31", 0, 0, "2000-01-01", 0, "", serial, mac, "", "V1.0.0", null, null, 0x1 or 0x1000 or 0x2000)
        )!!
    }

    private fun connect() {
        connectByScan(mac)
    }

    /** The settings screen as the control screen's title-bar settings icon opens it. */
    private fun settings(app: Application, details: DeviceDetails): TbDeviceSettingActivity {
        val control = Robolectric.buildActivity(TbControlsActivity::class.java,
            Intent(app, TbControlsActivity::class.java).putExtra("deviceDetails", details)).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Shots.tap(control.binding.titleBar.rightImView)
        return Robolectric.buildActivity(TbDeviceSettingActivity::class.java, shadowOf(control).nextStartedActivity).setup().get()
    }

    /** The brush answers each frame at once (function bits 11, same command, result 0), as a real one does. */
    private fun SimDevice.answering() = setResponder { f ->
        val reply = byteArrayOf(0xAA.toByte(), (0xC0 or (f[1].toInt() and 0x3F)).toByte(), f[2], 0, 0, 1, 0)
        listOf(reply + reply.fold(0) { a, b -> a xor b.toInt() }.toByte())
    }

    @Test
    fun modeTileSendsTheFrameAndDeleteRemovesTheDevice() {
        val app = AccountTestSupport.setUp()
        val details = registerTb31("13800003126")
        val brush = BleDeviceSimulator.addDevice("LFTB01-SE-0026", mac).answering()
        connect()

        val screen = settings(app, details)
        ShadowLooper.idleMainLooper()

        Shots.tap(screen.binding.clCleanMode)
        ShadowLooper.idleMainLooper()
        // AA 02 07 .. 01 01: constant power on; the last byte is the XOR of the bytes before it.
        assertArrayEquals(byteArrayOf(0xAA.toByte(), 0x02, 0x07, 0, 0, 0x01, 0x01, 0xAF.toByte()), brush.lastWrittenFrame)

        TbDeviceSettingSyncListener(screen).onConfirm()
        AccountTestSupport.waitUntil { backend.devicesOf("13800003126").none { it.get("deviceMac").asString == mac } }
    }

    @Test
    fun openingAsksTheBrushForItsStatus() {
        val app = AccountTestSupport.setUp()
        val details = registerTb31("13800003127")
        val brush = BleDeviceSimulator.addDevice("LFTB01-SE-0027", mac).answering()
        connect()

        settings(app, details)
        brush.clearWritten() // the control screen's own queries
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // 500 ms after opening, the status query AA 41 03 00 00 00 E8 goes out (its reply fills
        // the power-mode tiles, battery and emergency switch).
        val query = byteArrayOf(0xAA.toByte(), 0x41, 0x03, 0, 0, 0, 0xE8.toByte())
        assertTrue(brush.writtenFrames.any { it.contentEquals(query) })
    }

    /** A 12-character serial number is shown as its first six and its last four characters. */
    @Test
    fun twelveCharacterSerialIsShownShortened() {
        val app = AccountTestSupport.setUp()
        val details = registerTb31("13800003128", "LFTB02S-0128")
        BleDeviceSimulator.addDevice("LFTB01-SE-0028", mac).answering()
        connect()

        val screen = settings(app, details)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertEquals("LFTB020128", screen.binding.tvDeviceNo.text.toString())
    }
}
