/*
 * Exercises DfuOtaActivity in four ways: downloading a package and handing it to DfuService,
 * removing its listener when destroyed, resending an unanswered version query, and closing when
 * the driver check after an update is refused. Each test builds the activity from an intent with
 * the device fields, and only the first also passes a BleUpdateInfo. Where the BLE device matters,
 * a simulated TB92 is added and connected by scan before the screen is built. tearDown destroys
 * the BleManager and resets the simulator.
 */
package com.norvetix.main.ota

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.belvolix.DfuOtaMainTask
import app.ble.ConnectionListenerRegistry
import app.repository2.MainRepository
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.device.connectByScan
import com.norvetix.main.ota.dfu.DfuOtaActivity
import com.norvetix.main.ota.dfu.DfuService
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Firmware update through the DFU screen, as a TB92 settings screen starts it with a newer
 * firmware on the backend stand-in: the package is downloaded and handed to the Nordic DFU service
 * (which cannot reach the BLE device stand-in through the Android BLE layer here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DfuOtaJobTest {

    private val mac = "AA:BB:CC:DD:EE:52"

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    @Test
    fun tapOnUpdateDownloadsThePackageAndStartsTheDfuService() {
        val app = AccountTestSupport.setUp()
        val backend = AccountTestSupport.backend
        val phone = "13800000054"
        runBlocking {
            AccountTestSupport.signInByApi(phone)
        }
        // Publishes 3.0.0 as the newest TB92 firmware, so the check against 1.0.0 returns info
        // with a fileUrl the backend serves.
        backend.setLatestFirmware("TB92", 0, "3.0.0")
        val info = runBlocking { MainRepository().checkFirmwareUpdateAsync("1.0.0", "TB92-0001", "TB92") }!!

        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        BleDeviceSimulator.addDevice("TB92-0001", mac)
        connectByScan(mac)

        val intent = Intent(RuntimeEnvironment.getApplication(), DfuOtaActivity::class.java)
            .putExtra("mac", mac).putExtra("deviceNo", "TB92-0001").putExtra("deviceId", "1")
            .putExtra("productCode", "TB92").putExtra("deviceVersion", "1.0.0")
            .putExtra("bleUpdateInfo", info).putExtra("isOnlyDriver", false)
        val activity = Robolectric.buildActivity(DfuOtaActivity::class.java, intent).setup().get()
        // Runs the work posted during setup before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(activity.binding.layoutContent)
        // started is set again on every check. nextStartedService removes each intent it returns,
        // so other services are passed over until DfuService appears.
        var started: Intent? = null
        AccountTestSupport.waitUntil {
            started = shadowOf(app).nextStartedService
            started?.component?.className == DfuService::class.java.name
        }

        // The service gets the device's address and a file path. The file at that path must hold
        // exactly the bytes served at fileUrl.
        assertEquals(mac, started!!.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        val flashed = File(started!!.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)!!).readBytes()
        assertArrayEquals(URL(info.firmware.fileUrl).readBytes(), flashed)
    }

    @Test
    fun closingTheScreenRemovesItsVersionListener() {
        AccountTestSupport.setUp()
        val intent = Intent(RuntimeEnvironment.getApplication(), DfuOtaActivity::class.java)
            .putExtra("mac", mac).putExtra("deviceNo", "TB92-0001").putExtra("deviceId", "1")
            .putExtra("productCode", "TB92").putExtra("deviceVersion", "1.0.0")
        val controller = Robolectric.buildActivity(DfuOtaActivity::class.java, intent).setup()
        // infoListener is captured before destroy, so its registration under mac can be checked
        // afterwards.
        val listener = controller.get().infoListener
        controller.destroy()
        // orEmpty covers the case where nothing is registered under mac at all.
        assertFalse(ConnectionListenerRegistry.listenersByMac[mac].orEmpty().contains(listener))
    }

    @Test
    fun aVersionQueryLeftUnansweredIsSentAgain() {
        AccountTestSupport.setUp()
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        val device = BleDeviceSimulator.addDevice("TB92-0001", mac)
        connectByScan(mac)
        val intent = Intent(RuntimeEnvironment.getApplication(), DfuOtaActivity::class.java)
            .putExtra("mac", mac).putExtra("deviceNo", "TB92-0001").putExtra("deviceId", "1")
            .putExtra("productCode", "TB92").putExtra("deviceVersion", "1.0.0")
        val activity = Robolectric.buildActivity(DfuOtaActivity::class.java, intent).setup().get()
        // Counts the written frames whose second and third bytes are 0x41 and 0x04. The list is
        // read again on every call, so new writes are seen.
        val versionQueries = { device.writtenFrames.count { it[1] == 0x41.toByte() && it[2] == 0x04.toByte() } }
        // Sends the first query directly instead of waiting for the screen to send it.
        DfuOtaActivity.fetchDeviceInfo(activity)
        AccountTestSupport.waitUntil { versionQueries() == 1 }
        // With no reply, advancing the main looper 2000 ms lets the retry fire, so a second query
        // is written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        AccountTestSupport.waitUntil { versionQueries() == 2 }
    }

    @Test
    fun aFailedDriverCheckAfterTheFirmwareUpdateClosesTheScreen() {
        AccountTestSupport.setUp()
        val phone = "13800000055"
        runBlocking { AccountTestSupport.signInByApi(phone) }
        val intent = Intent(RuntimeEnvironment.getApplication(), DfuOtaActivity::class.java)
            .putExtra("mac", mac).putExtra("deviceNo", "TB92-0001").putExtra("deviceId", "1")
            .putExtra("productCode", "TB92").putExtra("deviceVersion", "1.0.0")
        val activity = Robolectric.buildActivity(DfuOtaActivity::class.java, intent).setup().get()
        // The session ends elsewhere, so the backend refuses the driver check.
        AccountTestSupport.backend.activeTokens(phone).forEach { AccountTestSupport.backend.invalidateToken(it) }
        // Runs the post-update task directly on the activity.
        DfuOtaMainTask(activity, 3).run()
        AccountTestSupport.waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
