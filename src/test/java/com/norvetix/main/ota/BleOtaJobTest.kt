/*
 * Drives BleOtaActivity through two full firmware updates and one failed download. Each test adds
 * a simulated device, connects it by scanning, builds the activity from an intent with the device
 * fields and a BleUpdateInfo, and taps layoutContent to start. OtaRadio replaces
 * OTACore.transport, so every chunk the OTA core writes is collected in write order. The collected
 * bytes are then compared with the file served at the firmware URL. tearDown puts back the default
 * transport before it clears the BLE manager and the simulator.
 */
package com.norvetix.main.ota

import android.app.Application
import android.content.Intent
import android.view.View
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.repository2.MainRepository
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.galnodor.otalib.ble.OTACore
import com.norvetix.main.device.connectByScan
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * BLE OTA of an older model, started the way a toothbrush settings screen starts it (newer
 * firmware on the backend stand-in), the image carried by the vendor OTA core to the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BleOtaJobTest {

    private val mac = "AA:BB:CC:DD:EE:31"

    @After
    fun tearDown() {
        // The transport is set on OTACore itself, not on an instance, so without this reset later
        // tests would still write into this test's OtaRadio.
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
        // Publishes 2.0.0 as the newest T91 firmware, so the update check against 1.0.0 reports an
        // update.
        backend.setLatestFirmware("T91", 0, "2.0.0")
        // The info comes from the repository call, so its fileUrl points at a file the backend
        // serves. The !! fails the test if no update is reported.
        val info = runBlocking { MainRepository().checkFirmwareUpdateAsync("1.0.0", "T91-0001", "T91") }!!

        // The shadow adapter is switched on before connecting; the simulated device is reached
        // through it.
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        // The device is connected, as on the settings screen.
        BleDeviceSimulator.addDevice("T91-0001", mac)
        connectByScan(mac)

        // Installed after the connection and before the activity starts, so the OTA core scanning
        // from the screen is answered by OtaRadio with mac.
        val radio = OtaRadio(mac)
        OTACore.transport = radio
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(app, BleOtaActivity::class.java)
            .putExtra("mac", mac).putExtra("deviceNo", "T91-0001").putExtra("deviceId", "1")
            .putExtra("productCode", "T91").putExtra("deviceVersion", "1.0.0")
            .putExtra("bleUpdateInfo", info).putExtra("isOnlyDriver", false).putExtra("isReUpgrade", false)
        val activity = Robolectric.buildActivity(BleOtaActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // The tap starts the download, and then the flashing through the installed transport.
        Shots.tap(activity.binding.layoutContent)
        AccountTestSupport.waitUntil { activity.upgradeFinished == true }

        // The served file is fetched again, and it must equal the chunks joined in the order they
        // were written.
        val served = URL(info.firmware.fileUrl).readBytes()
        assertArrayEquals(served, radio.image.toByteArray())
        // The target version is the one the info reported as newest.
        assertEquals("2.0.0", activity.targetVersion)
    }

    /** An update whose firmware has no file URL: the tap shows the download as failed and gives back the screen. */
    @Test
    fun updateWithoutAFileUrlShowsTheDownloadFailed() {
        AccountTestSupport.setUp()
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        BleDeviceSimulator.addDevice("T91-0001", mac)
        connectByScan(mac)
        // Parsed by hand, so upgraded is true while fileUrl is empty.
        val info = com.google.gson.Gson().fromJson(
            "{\"upgraded\":true,\"firmware\":{\"version\":\"2.0.0\",\"fileUrl\":\"\"}}", BleUpdateInfo::class.java)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(app, BleOtaActivity::class.java)
            .putExtra("mac", mac).putExtra("deviceNo", "T91-0001").putExtra("deviceId", "1")
            .putExtra("productCode", "T91").putExtra("deviceVersion", "1.0.0")
            .putExtra("bleUpdateInfo", info).putExtra("isOnlyDriver", false).putExtra("isReUpgrade", false)
        val activity = Robolectric.buildActivity(BleOtaActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        Shots.tap(activity.binding.layoutContent)
        // Runs the failure handling that the tap posted to the main looper.
        ShadowLooper.idleMainLooper()
        Shots.shot(activity.window.decorView, "ble_ota_no_file_url")

        // After the failure the content is enabled again so it can be tapped once more, the back
        // control is visible, and the status text reads the re-download string.
        assertEquals(true, activity.binding.layoutContent.isEnabled)
        assertEquals(true, Shots.onScreen(activity.binding.titleBar.llBackLayer))
        assertEquals(app.getString(R.string.re_download), activity.binding.tvInfo6.text.toString())
    }

    /**
     * Recovery: an HD71 that doesn't answer while a device in its bootloader is near; the tip's
     * confirm opens this screen in re-upgrade mode, and its update tap sends the initial image to
     * that device.
     */
    @Test
    fun deviceInItsBootloaderGetsTheInitialImage() {
        val app = AccountTestSupport.setUp()
        runBlocking { AccountTestSupport.signInByApi("13800000054") }
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        // The bootloader device has its own address. The HD71 address below has no simulated
        // device, so only the bootloader device can answer.
        val bootloader = "AA:BB:CC:DD:71:0F"
        BleDeviceSimulator.addDevice("LFHD01-SA-OTA", bootloader)
        val details = DeviceDetails().apply { setDeviceMac("AA:BB:CC:DD:71:01"); setDeviceName("HD71") }
        val home = Intent(app, Hd71ControlsActivity::class.java).putExtra("deviceDetails", details)
        val control = Robolectric.buildActivity(Hd71ControlsActivity::class.java, home).setup().get()
        // Advances twelve seconds of main-looper time, so the control screen reaches the tip whose
        // confirm is tapped next.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)
        Shots.tapOnLatestDialog(R.id.tv_confirm)

        val radio = OtaRadio(bootloader)
        OTACore.transport = radio
        // The OTA screen is built from the intent that the confirm started, so it receives the
        // re-upgrade extras.
        val activity = Robolectric.buildActivity(BleOtaActivity::class.java, shadowOf(control).nextStartedActivity).setup().get()
        // No info is passed in this time. The screen loads bleUpdateInfo itself, so the test waits
        // for it before tapping.
        AccountTestSupport.waitUntil { activity.bleUpdateInfo != null }
        ShadowLooper.idleMainLooper()
        Shots.tap(activity.binding.layoutContent)
        AccountTestSupport.waitUntil { activity.upgradeFinished == true }

        // The image written must equal the file at the URL the screen loaded.
        assertArrayEquals(URL(activity.bleUpdateInfo!!.firmware.fileUrl).readBytes(), radio.image.toByteArray())
    }
}
