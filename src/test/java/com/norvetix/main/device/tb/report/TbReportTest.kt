/*
 * Follows one history record from query to upload to report page. A TB32A is registered through
 * the repository, and a simulated brush is advertised and connected. The report activity then
 * opens with the returned details. The test checks the query frame the screen wrote and hands the
 * brush a hand-built record as a notification. It then polls the backend until one history upload
 * arrives, checks its fields, and waits for the web view to load the report URL.
 */
package com.norvetix.main.device.tb.report

import android.app.Application
import android.content.Intent
import app.model.DeviceDetails
import app.repository.TbInformationRepository
import app.request.AddDevicesInformationRequest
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
 * TB32A/TB92: the brushing report asks the connected brush for its stored history, reads
 * the record it sends and uploads it (device/tb92History/insert).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TbReportTest {
    private val mac = "AA:BB:CC:DD:32:24"

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun registerTb32(phone: String): DeviceDetails = runBlocking {
        AccountTestSupport.signInByApi(phone)
        TbInformationRepository().addDevices(
            AddDevicesInformationRequest(null, "Brush", "TB32A", 0, 0, "2000-01-01", 0, "", "", mac, "", "V1.0.0", null, null, 0x1 or 0x1000 or 0x2000)
        )!!
    }

    private fun connect() {
        connectByScan(mac)
    }

    @Test
    fun reportReadsTheBrushHistoryAndUploadsIt() {
        val app = AccountTestSupport.setUp()
        val details = registerTb32("13800003224")
        val brush = BleDeviceSimulator.addDevice("LFTB02-Neo-0024", mac)
        connect()

        val intent = Intent(app, TbReportActivity::class.java).putExtra("deviceDetails", details)
        val screen = Robolectric.buildActivity(TbReportActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // AA 41 0B: the history query; the last byte is the XOR of the bytes before it.
        assertArrayEquals(byteArrayOf(0xAA.toByte(), 0x41, 0x0B, 0, 0, 0, 0xE0.toByte()), brush.lastWrittenFrame)

        // One record (byte 6), first of its batch (byte 7): 2025-03-04, mode 2, brushed 118 of 120 s.
        val record = ByteArray(37)
        // Byte 5 holds the payload length, 30, so 6 header bytes, 30 payload bytes and one final
        // byte make up the 37-byte array.
        record[0] = 0xAA.toByte(); record[1] = 0xC1.toByte(); record[2] = 0x0B; record[5] = 30
        // Bytes 8 and 9 carry the year, high byte first: 0x07 × 256 + 0xE9 = 1792 + 233 = 2025,
        // which the upload reports as its year.
        record[6] = 1; record[7] = 1; record[8] = 0x07; record[9] = 0xE9.toByte(); record[10] = 3; record[11] = 4
        // Byte 15 is the mode, and bytes 23 and 25 are the set and brushed seconds. The upload's
        // brushingDuration takes 118 from byte 25, not 120 from byte 23.
        record[15] = 2; record[23] = 120; record[25] = 118
        brush.sendNotification(record)
        // The upload happens asynchronously, so the test polls the backend until at least one has
        // arrived.
        AccountTestSupport.waitUntil { backend.tb92HistoryUploads().isNotEmpty() }

        // single() on both the uploads and their items means exactly one upload holding exactly
        // one item, or the test fails.
        val item = backend.tb92HistoryUploads().single().getAsJsonArray("items").single().asJsonObject
        assertEquals(2, item.get("mode").asInt)
        assertEquals(118, item.get("brushingDuration").asInt)
        assertEquals(2025, item.get("year").asInt)
        assertEquals(details.deviceMac, item.get("deviceMac").asString)

        // Once uploaded, the report page loads from the configured server (the backend stand-in).
        AccountTestSupport.waitUntil { shadowOf(screen.binding.webView).lastLoadedUrl != null }
        // The URL must begin with the backend's base URL, the report path and this brush's
        // deviceId. The trailing & means more query parameters follow, and those are not checked.
        assertTrue(shadowOf(screen.binding.webView).lastLoadedUrl.startsWith(backend.baseUrl() + "pages/brushingReport?deviceId=${details.deviceId}&"))
    }
}
