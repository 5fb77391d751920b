/*
 * Robolectric test of the add-device flow. It signs in and registers one device by API, grants the
 * Bluetooth permissions, and simulates three advertisers. It then opens MainActivity on the home
 * tab and waits for the bound device to load before tapping the title bar's add icon. The scan
 * screen is built from the intent MainActivity started. It must list only the supported, unbound
 * lamp, and tapping that lamp must start ConnectingActivity with its MAC and record its name in
 * DeviceCache.
 */
package com.norvetix.main.connect

import android.app.Application
import android.view.View
import android.content.Intent
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import com.norvetix.main.MainActivity
import com.norvetix.main.ui.home.HomeFragment
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import cache.DeviceCache
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The add-device screen lists the supported devices nearby that are not on the home list yet, and a tap connects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddDeviceScanTest {

    companion object {
        /**
         * ConnectingRouteTest's setUp reads and sets this flag, so ARouter.init runs once across
         * both classes.
         */
        var routerReady = false
    }

    @Before
    fun setUp() {
        AccountTestSupport.setUp()
    }

    @After
    fun tearDown() {
        // DeviceCache is shared state; its device list is cleared so the bound device does not
        // carry into another test.
        DeviceCache.devices.clear()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /** The home's add icon (shown once the user has a device) opens the add screen, whose rescan icon shows. */
    @Test
    fun listsUnboundSupportedDevicesAndATapOpensConnecting() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            AccountTestSupport.signInByApi("13800002301")
            BaseRepository().requestResponse {
                // Registers MAC AA:BB:CC:DD:EE:02 for this user, which makes the simulator's
                // second device count as already bound.
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Dryer", "HD51", 1, null, null,
                    1, "SN2", "NO2", "AA:BB:CC:DD:EE:02", "HD51", "1.0.0", null, null, 0))
            }
        }
        // Granted before any scan starts, so the scan is not stopped at the permission check.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_ADVERTISE")
        BleDeviceSimulator.addDevice("LFFL01-P-0001", "AA:BB:CC:DD:EE:01")   // a light, not bound
        BleDeviceSimulator.addDevice("LFHD04-SW-0002", "AA:BB:CC:DD:EE:02")  // bound: on the home list
        BleDeviceSimulator.addDevice("OTHER-0003", "AA:BB:CC:DD:EE:03")      // not a supported name
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 0)).setup().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The add icon shows only once the home holds the registered device.
        AccountTestSupport.waitUntil { home.deviceList.size == 1 }
        val add = home.mBinding!!.titleBar.rightImView
        Shots.tap(add)

        val activity = Robolectric.buildActivity(ScanningDevicesListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(Shots.onScreen(activity.binding.titleBar.rightImView))

        val found = activity.mAdapter.data.map { (it as BleDevice).mac }
        // Only :01 remains: :02 is dropped as bound and :03 for its unsupported name.
        assertEquals(listOf("AA:BB:CC:DD:EE:01"), found)

        Shots.tap(activity.binding.rsvAutoSearch.getChildAt(0))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ConnectingActivity::class.java.name, started.component!!.className)
        assertEquals("AA:BB:CC:DD:EE:01", started.getStringExtra("mac"))
        // The tap stores the picked device's name in DeviceCache as well as passing its MAC in the
        // intent.
        assertEquals("LFFL01-P-0001", DeviceCache.deviceName)
    }
}
