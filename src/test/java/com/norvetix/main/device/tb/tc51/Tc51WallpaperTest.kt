/*
 * Checks that opening the wallpaper screen of a TC51 that has its display base fills the wallpaper
 * adapter with the backend's themes. The test signs in through the API, registers the brush
 * through FormViewModel and AddDevicesCoroutine, links the base to it as its slave, then scans for
 * and connects the base through the BleHelper singleton before starting the activity. The
 * connection has to be in place before the screen is built, and each BLE step is followed by
 * idling the main looper so the simulator's callbacks are delivered. tearDown destroys the
 * BleManager and resets the simulator after the test.
 */
package com.norvetix.main.device.tb.tc51

import android.app.Application
import android.content.Intent
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.model.DeviceSlaveBean
import app.model.Theme
import app.viewmodel2.AddDevicesCoroutine
import app.viewmodel2.FormViewModel
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The wallpaper screen of a TC51 with its display base lists the backend's wallpapers on opening
 * (the first load asks page 1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Tc51WallpaperTest {
    /**
     * The brush is registered under this address, but it is never scanned or connected.
     */
    private val mac = "AA:BB:CC:DD:51:31"
    /**
     * This base address is the one scanned and connected below, and it is also written into the
     * slave record.
     */
    private val baseMac = "AA:BB:CC:DD:51:B1"

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    @Test
    fun wallpapersAreListedOnOpening() {
        val app = AccountTestSupport.setUp()
        runBlocking {
            AccountTestSupport.signInByApi("13800005131")
        }
        val form = FormViewModel()
        form.emailValue.set("TC51")
        form.address.set(mac)
        form.version.set("V1.0.0")
        // launchUI runs the registration coroutine and ignores its error callback, so a failed
        // registration only shows as loadingState staying null.
        form.launchUI({ _, _ -> }) { AddDevicesCoroutine(form, "Brush", null).run() }
        AccountTestSupport.waitUntil { form.loadingState.value != null }
        val details = form.loadingState.value!!
        // Links baseMac to the brush's mac. The base name given here matches the name of the
        // simulated device added next.
        details.setDeviceSlave(DeviceSlaveBean(null, "TC51BB-0031", baseMac, mac, "V1.0.0"))

        val base = BleDeviceSimulator.addDevice("TC51BB-0031", baseMac)
        val found = mutableListOf<BleDevice?>()
        val helper = BleHelper.SingletonHolder.INSTANCE
        // The scan has a 2000 ms timeout and keeps only results reported with success, so single()
        // below fails unless exactly one device was found.
        helper.scanAndConnect(baseMac, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { if (success) found.add(device) }
            override fun onScanStart() {}
        })
        // Runs the scan callbacks posted to the main looper, so found is filled before it is read.
        ShadowLooper.idleMainLooper()
        helper.connectDevice(found.single(), object : BleConnectListener {
            override fun onConnectResult(device: BleDevice?, success: Boolean) {}
        })
        // Delivers the connect result before the activity is built, so the screen opens with the
        // base already connected.
        ShadowLooper.idleMainLooper()

        val intent = Intent(app, Tc51BaseWallpaperActivity::class.java).putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Tc51BaseWallpaperActivity::class.java, intent).setup().get()
        // The list loads when the pull-to-refresh started on opening has run its animation.
        AccountTestSupport.waitUntil {
            // Each check advances the main looper by 100 ms, which lets the delayed work of the
            // refresh animation run between checks.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            activity.wallpaperAdapter.data.isNotEmpty()
        }
        // The ids must come in this order. The cast fails if the adapter holds anything other than
        // Theme.
        assertEquals(listOf(1001L, 1002L, 1003L), activity.wallpaperAdapter.data.map { (it as Theme).id })
    }
}
