package com.norvetix.main.device.tb.tb91_tb31

import android.app.Application
import android.content.Intent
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * TB31: the control screen sends the chosen gear with its three strength bars in the mode
 * frame (AA 01 09, mode, vibration, swing amplitude, swing speed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TbControlsTest {
    private val mac = "AA:BB:CC:DD:31:21"

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun registerTb31(phone: String): DeviceDetails = runBlocking {
        AccountTestSupport.signInByApi(phone)
        TbInformationRepository().addDevices(
            AddDevicesInformationRequest(null, "Brush", "TB31", 0, 0, "2000-01-01", 0, "", "LFTB01-SE-0021", mac, "", "V1.0.0", null, null, 0x1 or 0x1000 or 0x2000)
        )!!
    }

    private fun connect() {
        connectByScan(mac)
    }

    /** The brush answers each frame at once (function bits 11, same command, result 0), as a real one does. */
    private fun SimDevice.answering() = setResponder { f ->
        val reply = byteArrayOf(0xAA.toByte(), (0xC0 or (f[1].toInt() and 0x3F)).toByte(), f[2], 0, 0, 1, 0)
        listOf(reply + reply.fold(0) { a, b -> a xor b.toInt() }.toByte())
    }

    @Test
    fun strengthBarsGoOutInTheModeFrame() {
        val app = AccountTestSupport.setUp()
        val details = registerTb31("13800003121")
        val brush = BleDeviceSimulator.addDevice("LFTB01-SE-0021", mac).answering()
        connect()

        val intent = Intent(app, TbControlsActivity::class.java).putExtra("deviceDetails", details)
        val screen = Robolectric.buildActivity(TbControlsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // The three strength bars of the normal mode, as a user drags them.
        listOf(screen.binding.seekBarThird, screen.binding.seekBarMain, screen.binding.seekBarSecond).forEach { assertTrue(Shots.onScreen(it)) }
        screen.binding.seekBarThird.setProgress(3f)
        screen.binding.seekBarMain.setProgress(2f)
        screen.binding.seekBarSecond.setProgress(1f)
        // What releasing a strength bar does (its onStopTrackingTouch).
        screen.sendModeSettings(false, true)
        ShadowLooper.idleMainLooper()
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x01, 0x09, 0, 0, 0x04, 0, 3, 2, 1, 0xA6.toByte()),
            brush.lastWrittenFrame
        )
    }

    /** TB31: a stored brushing record the brush sends (command 10B) is uploaded to device/history/add. */
    @Test
    fun historyRecordIsUploaded() {
        val app = AccountTestSupport.setUp()
        val details = registerTb31("13800003124")
        val brush = BleDeviceSimulator.addDevice("LFTB01-SE-0024", mac).answering()
        connect()
        Robolectric.buildActivity(TbControlsActivity::class.java, Intent(app, TbControlsActivity::class.java).putExtra("deviceDetails", details)).setup()
        ShadowLooper.idleMainLooper()

        // One record (byte 6) of 2025-03-04 09:05, mode 2, gear 1/1/1, set 120 s, brushed 118 s, battery 80.
        val record = byteArrayOf(0xAA.toByte(), 0x81.toByte(), 0x0B, 0, 0, 18, 1, 0, 0x07, 0xE9.toByte(), 3, 4, 9, 5, 2, 1, 1, 1, 0, 120, 0, 118, 80, 0, 0)
        brush.sendNotification(record)
        // Records uploaded for this brush (a control screen left open by another test may upload too).
        fun uploaded() = backend.historyUploads().flatMap { it.getAsJsonArray("items").map { i -> i.asJsonObject } }
            .filter { it.get("deviceId").asString == details.deviceId }
        AccountTestSupport.waitUntil { uploaded().isNotEmpty() }
        val item = uploaded().single()
        assertEquals(2, item.get("mode").asInt)
        assertEquals("2025-3-4 9:5:00", item.get("useTime").asString)
    }

    /** TB31: a second history read on the same screen is uploaded too. */
    @Test
    fun secondHistoryReadIsUploadedToo() {
        val app = AccountTestSupport.setUp()
        val details = registerTb31("13800003125")
        val brush = BleDeviceSimulator.addDevice("LFTB01-SE-0025", mac).answering()
        connect()
        Robolectric.buildActivity(TbControlsActivity::class.java, Intent(app, TbControlsActivity::class.java).putExtra("deviceDetails", details)).setup()
        ShadowLooper.idleMainLooper()
        fun uploaded() = backend.historyUploads().flatMap { it.getAsJsonArray("items").map { i -> i.asJsonObject } }
            .filter { it.get("deviceId").asString == details.deviceId }

        // Two reads of one record each (byte 6), brushed at 09:05 and at 21:30; the second after the first is uploaded.
        listOf(intArrayOf(9, 5), intArrayOf(21, 30)).forEachIndexed { i, hourMinute ->
            val record = byteArrayOf(0xAA.toByte(), 0x81.toByte(), 0x0B, 0, 0, 18, 1, 0, 0x07, 0xE9.toByte(), 3, 4,
                hourMinute[0].toByte(), hourMinute[1].toByte(), 2, 1, 1, 1, 0, 120, 0, 118, 80, 0, 0)
            brush.sendNotification(record)
            AccountTestSupport.waitUntil { uploaded().size == i + 1 }
        }
        assertEquals(setOf("2025-3-4 9:5:00", "2025-3-4 21:30:00"), uploaded().map { it.get("useTime").asString }.toSet())
    }

    /** TB31: leaving the control screen fetches TB31's property list and reports the brush's last system info. */
    @Test
    fun leavingTheScreenReportsTheBrushProperties() {
        val app = AccountTestSupport.setUp()
        val details = registerTb31("13800003127")
        val brush = BleDeviceSimulator.addDevice("LFTB01-SE-0027", mac).answering()
        connect()
        val controller = Robolectric.buildActivity(TbControlsActivity::class.java, Intent(app, TbControlsActivity::class.java).putExtra("deviceDetails", details)).setup()
        ShadowLooper.idleMainLooper()

        // System info (AA 81 03, 29 payload bytes): mode 2 (byte 6), gear 1 time 120 s (byte 9), battery 80 (byte 20).
        val info = ByteArray(35).also { it[0] = 0xAA.toByte(); it[1] = 0x81.toByte(); it[2] = 3; it[5] = 29; it[6] = 2; it[9] = 120; it[20] = 80 }
        brush.sendNotification(info + info.fold(0) { a, b -> a xor b.toInt() }.toByte())
        ShadowLooper.idleMainLooper()
        controller.pause().stop()
        val id = details.deviceId!!.toLong()
        AccountTestSupport.waitUntil { backend.latestProperties(id).isNotEmpty() }
        assertEquals(mapOf("batteryLevel" to "80", "workingMode" to "2", "brushingDuration1" to "120"), backend.latestProperties(id))
    }
}
