package com.norvetix.main.device.tb.tc51

import android.app.Application
import android.content.Intent
import app.model.DeviceDetails
import app.viewmodel2.AddDevicesCoroutine
import app.viewmodel2.FormViewModel
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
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

/**
 * The TC51 report asks the connected brush for its stored history, reads the records the
 * brush sends, uploads them to the backend (device/tc51History/insert) and loads the report page
 * from the configured server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Tc51ReportTest {
    private val mac = "AA:BB:CC:DD:51:29"

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun login(phone: String) = runBlocking {
        AccountTestSupport.signInByApi(phone)
    }

    private fun registerTc51(): DeviceDetails {
        val form = FormViewModel()
        form.emailValue.set("TC51")
        form.address.set(mac)
        form.version.set("V1.0.0")
        form.launchUI({ _, _ -> }) { AddDevicesCoroutine(form, "Brush", null).run() }
        AccountTestSupport.waitUntil { form.loadingState.value != null }
        return form.loadingState.value!!
    }

    private fun connect() {
        connectByScan(mac)
    }

    @Test
    fun reportReadsTheBrushHistoryUploadsItAndLoadsThePageFromTheServer() {
        val app = AccountTestSupport.setUp()
        login("13800005129")
        val details = registerTc51()
        val brush = BleDeviceSimulator.addDevice("LFTB01-C-0029", mac)
        connect()

        val intent = Intent(app, Tc51ReportActivity::class.java).putExtra("deviceDetails", details)
        val screen = Robolectric.buildActivity(Tc51ReportActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // AA 41 0B: the history query; the last byte is the XOR of the bytes before it.
        assertArrayEquals(byteArrayOf(0xAA.toByte(), 0x41, 0x0B, 0, 0, 0, 0xE0.toByte()), brush.lastWrittenFrame)

        // One record left (byte 6), mode 2, brushed 118 of 120 s.
        val record = ByteArray(43)
        record[0] = 0xAA.toByte(); record[1] = 0xC1.toByte(); record[2] = 0x0B; record[5] = 37
        record[6] = 1; record[7] = 1; record[8] = 0x07; record[9] = 0xE9.toByte(); record[10] = 3; record[11] = 4
        record[15] = 2; record[20] = 120; record[22] = 118
        brush.sendNotification(record)
        AccountTestSupport.waitUntil { backend.tc51HistoryUploads().isNotEmpty() }

        val item = backend.tc51HistoryUploads().single().getAsJsonArray("items").single().asJsonObject
        assertEquals(2, item.get("mode").asInt)
        assertEquals(118, item.get("brushingDuration").asInt)
        assertEquals(2025, item.get("year").asInt)

        // Once uploaded, the report page loads from the configured server (the backend stand-in).
        AccountTestSupport.waitUntil { shadowOf(screen.binding.webView).lastLoadedUrl != null }
        assertTrue(shadowOf(screen.binding.webView).lastLoadedUrl.startsWith(backend.baseUrl() + "pages/brushingReport?deviceId=${details.deviceId}&"))
    }
}
