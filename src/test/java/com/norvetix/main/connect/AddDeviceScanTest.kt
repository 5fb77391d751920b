package com.norvetix.main.connect

import android.app.Application
import android.view.View
import app.context.AppContextHolder
import app.model.DeviceDetails
import cache.DeviceCache
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J17: the add-device screen lists the supported devices nearby that are not bound yet, and a tap connects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddDeviceScanTest {

    companion object {
        var routerReady = false
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        MMKV.initialize(app)
        if (!routerReady) { ARouter.init(app); routerReady = true }
    }

    @After
    fun tearDown() {
        DeviceCache.devices.clear()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    @Test
    fun listsUnboundSupportedDevicesAndATapOpensConnecting() {
        BleDeviceSimulator.addDevice("LFFL01-P-0001", "AA:BB:CC:DD:EE:01")   // a light, not bound
        BleDeviceSimulator.addDevice("LFHD04-SW-0002", "AA:BB:CC:DD:EE:02")  // bound below
        BleDeviceSimulator.addDevice("OTHER-0003", "AA:BB:CC:DD:EE:03")      // not a supported name
        DeviceCache.devices.add(DeviceDetails().apply { setDeviceMac("AA:BB:CC:DD:EE:02") })

        val activity = Robolectric.buildActivity(ScanningDevicesListActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val found = activity.mAdapter.data.map { (it as BleDevice).mac }
        assertEquals(listOf("AA:BB:CC:DD:EE:01"), found)

        activity.mAdapter.getOnItemClickListener()!!.onItemClick(activity.mAdapter, View(activity), 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ConnectingActivity::class.java.name, started.component!!.className)
        assertEquals("AA:BB:CC:DD:EE:01", started.getStringExtra("mac"))
        assertEquals("LFFL01-P-0001", DeviceCache.deviceName)
    }
}
